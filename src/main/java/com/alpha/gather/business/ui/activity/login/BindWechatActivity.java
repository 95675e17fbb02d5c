/*
 * Screen that binds a WeChat account to the current user. Tapping bind checks that the WeChat
 * client is installed and starts a WeChat login. The resulting authorization code arrives later as
 * a WechatLoginEvent on the EventBus, which triggers BindWechatPresenter.bindWx behind a waiting
 * dialog. The presenter answers with bindWxSuccess or bindWxFail. On success the user is stored
 * and the flow moves on to recommender binding or the main screen.
 */
package com.alpha.gather.business.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.WechatLoginEvent;
import com.alpha.gather.business.mvp.contract.login.BindWechatContract;
import com.alpha.gather.business.mvp.presenter.BindWechatPresenter;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.alpha.gather.business.wxapi.WXUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @explain 用户绑定微信
 */
public class BindWechatActivity extends BaseToolBarActivity implements BindWechatContract.View {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BindWechatActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    BindWechatPresenter bindWechatPresenter;


    @Override
    protected void initWidget() {
        super.initWidget();
        // Registering here lets getUserInfo receive login events for as long as the screen exists,
        // and onDestroy unregisters to stop delivery.
        EventBus.getDefault().register(this);
        bindWechatPresenter = new BindWechatPresenter(this);
        setTitle("绑定微信");
    }


    @Override
    protected void onResume() {
        onPageStart(BindWechatActivity.class.getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        onPageEnd(BindWechatActivity.class.getSimpleName());
        super.onPause();
    }

    @Override
    public void back() {
        // Reopens the login screen before the base back handling, and the system back key takes
        // the same path.
        LoginActivity.start(this);
        super.back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public void bindWecht() {
        // The installed check comes first, so no login is started when the client is missing.
        if (!App.api.isWXAppInstalled()) {
            XToastUtil.showToast(this, "您还未安装微信客户端");
        } else {
            WXUtils.wxLogin();
        }
    }

    /**
     * Delivered on the main thread, so the dialog and the presenter call are both made from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(WechatLoginEvent event) {
        String code = event.getCode();
        showWaitingDialog("加载中...", false);
        bindWechatPresenter.bindWx(code);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void bindWxSuccess(User user) {
        closeWaitingDialog();
        // A null user means the bind failed: a toast is shown and the screen stays for another
        // try.
        if(user==null){
            XToastUtil.showToast(this,"绑定失败");
            return;
        }
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        // Same routing as phone binding: a null or empty pid goes to BindRecommenderActivity,
        // anything else to MainActivity, and finish then removes this screen.
        if(TextUtils.isEmpty(user.getPid())){
            BindRecommenderActivity.start(this);
        }else {
            MainActivity.launch(this);
        }
        finish();
    }

    @Override
    public void bindWxFail() {
       closeWaitingDialog();
    }
}
