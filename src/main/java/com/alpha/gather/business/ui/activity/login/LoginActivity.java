/*
 * Runs the merchant login screen, which offers two ways in: phone plus SMS code, or a WeChat
 * authorization. The phone path checks the number, asks VerifyCodePresenter for a code while a
 * 60-second countdown locks the request button, then calls LoginPresenter.login, which answers
 * through showLogin or loginFail. The WeChat path hands off to WXUtils and waits for a
 * WechatLoginEvent on the EventBus; the code it carries goes to loginByWx, which answers through
 * showWxUser or wxloginFail. After a successful login the user is saved to SharedPreferenceManager
 * and sent to a binding screen or to MainActivity, and this activity finishes.
 */
package com.alpha.gather.business.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.Constant;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.WechatLoginEvent;
import com.alpha.gather.business.mvp.contract.login.LoginContract;
import com.alpha.gather.business.mvp.contract.login.VerifyCodeContract;
import com.alpha.gather.business.mvp.presenter.LoginPresenter;
import com.alpha.gather.business.mvp.presenter.verifycode.VerifyCodePresenter;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.activity.home.WebActivity;
import com.alpha.gather.business.utils.PhoneUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.ViewsUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.alpha.gather.business.wxapi.WXUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseToolBarActivity implements LoginContract.View, VerifyCodeContract.View {

    View backView;

    EditText phoneView;
    EditText inputVeriCodeView;
    LinearLayout llVerifCodeView;
    TextView getVeriCodeView;
    View wechatLoginView;

    View linXieyi;

    private CountDownTimer timer;

    LoginPresenter loginPresenter;

    VerifyCodePresenter verifyCodePresenter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context such as the
     * application.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {
        // Registered before anything else here so the WechatLoginEvent subscriber is live;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.initWidget();

        backView.setVisibility(View.GONE);

        setTitle("商家端登录");

        loginPresenter = new LoginPresenter(this);

        verifyCodePresenter = new VerifyCodePresenter(this);

        // Pre-fills the last phone number stored in preferences, if there is one.
        if (!TextUtils.isEmpty(SharedPreferenceManager.getPhone())) {
            phoneView.setText(SharedPreferenceManager.getPhone());
        }
    }

    @Override
    protected void onResume() {
        // Page start here pairs with page end in onPause, both keyed by the class's simple name.
        onPageStart(LoginActivity.class.getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        onPageEnd(LoginActivity.class.getSimpleName());
        super.onPause();
    }

    public void loginClick() {
        ViewsUtil.closeSoftInput(this);
        String phone = phoneView.getText().toString().trim();
        String veriCode = inputVeriCodeView.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty, then not exactly 11 characters
        // (both show the same toast), then PhoneUtil's format check, then an empty code.
        if (phone == null || phone.equals("")) {
            XToastUtil.showToast(this, "请输入11位手机号");
            return;
        }
        if (phone.length() != 11) {
            XToastUtil.showToast(this, "请输入11位手机号");
            return;
        }
        if (!PhoneUtil.isMobileNO(phone)) {
            XToastUtil.showToast(this, "手机号码格式不正确");
            return;
        }

        if (veriCode == null || veriCode.equals("")) {
            XToastUtil.showToast(this, "请输入验证码");
            return;
        }
        // The waiting dialog cannot be cancelled; showLogin or loginFail must close it.
        showWaitingDialog("登录中...", false);
        loginPresenter.login(phone, veriCode);
    }

    public void loginWechat() {
        if (!App.api.isWXAppInstalled()) {
            XToastUtil.showToast(this, "您还未安装微信客户端");
            return;
        }
        // Disabled so a second tap cannot start another authorization; showWxUser and wxloginFail
        // enable it again.
        wechatLoginView.setEnabled(false);
        WXUtils.wxLogin();
    }

    @Override
    public void showLogin(User user) {
        closeWaitingDialog();
        if (user == null) {
            XToastUtil.showToast(this, "登录失败");
            return;
        }

        // The id, the token and the whole user are saved before navigating, so the next screen can
        // read them.
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);

        // Routing: with no openId the user goes to BindWechatActivity; with an openId and an empty
        // pid, to BindRecommenderActivity; otherwise to MainActivity.
        if (!TextUtils.isEmpty(user.getOpenId())) {
                if (TextUtils.isEmpty(user.getPid())) {
                    BindRecommenderActivity.start(this);
                } else {
                    MainActivity.launch(this);
                }
            } else {
                BindWechatActivity.start(this);
            }

            finish();

    }

    @Override
    public void loginFail() {
        closeWaitingDialog();
    }

    @Override
    public void showWxUser(User user) {
        wechatLoginView.setEnabled(true);
        closeWaitingDialog();
        if (user == null) {
            XToastUtil.showToast(this, "微信登录失败");
            return;
        }
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);

        // Same routing as showLogin, but it turns on the phone number instead: a user without one
        // must first bind a phone.
        if (!TextUtils.isEmpty(user.getPhoneNum())) {
            if (TextUtils.isEmpty(user.getPid())) {
                BindRecommenderActivity.start(this);
            } else {
                MainActivity.launch(this);
            }
        } else {
            BindPhoneActivity.start(this);
        }

        finish();
    }


    @Override
    public void wxloginFail() {
        wechatLoginView.setEnabled(true);
        closeWaitingDialog();
    }

    /**
     * Delivered on the main thread, so the presenter call and the dialog run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(WechatLoginEvent wechatLoginEvent) {
        String code = wechatLoginEvent.getCode();
        loginPresenter.loginByWx(code);
        showWaitingDialog("登录中...", false);
    }

    public void clickerifCodeView() {
        String phone = phoneView.getText().toString().trim();
        if (phone == null || phone.equals("")) {
            XToastUtil.showToast(this, "请输入11位手机号");
            return;
        }
        if (phone.length() != 11) {
            XToastUtil.showToast(this, "请输入11位手机号");
            return;
        }
        if (!PhoneUtil.isMobileNO(phone)) {
            XToastUtil.showToast(this, "手机号码格式不正确");
            return;
        }
        // The countdown starts as soon as the request is sent, without waiting for its result.
        verifyCodePresenter.getVerifyCode(phone);
        startCountDown();
    }


    private void startCountDown() {
        // It runs for 60500 ms and ticks each 1000 ms. The first tick comes at about 60500 ms
        // left: 60500 / 1000 = 60, shown as "(60 s)". The extra 500 ms lets the label start at 60
        // instead of 59.
        timer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division already drops the fraction; adding .1 and casting back to int
                // leaves the whole seconds, e.g. 59980 ms gives "(59 s)".
                String time = "(" + (int) ((millisUntilFinished / 1000) + .1) + " s)";
                getVeriCodeView.setText(time);
            }

            @Override
            public void onFinish() {
                enableVerifCode();
            }
        };
        timer.start();
        // Disabling the row stops it taking clicks, so no new code can be requested until onFinish
        // enables it again.
        llVerifCodeView.setEnabled(false);
    }

    private void cancelTimer() {
        // timer stays null until the first code request, so the check guards the onDestroy call.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void enableVerifCode() {
        // mIsDestroy comes from the base class; if it is set, the views are left untouched when
        // the timer finishes.
        if (!mIsDestroy) {
            getVeriCodeView.setText("获取验证码");
            llVerifCodeView.setEnabled(true);
        }
    }


    /**
     * Switches to the clerk login and removes this screen from the back stack.
     */
    public void clerkLoginClick() {
        ClerkLoginActivity.start(this);
        finish();
    }



    public void clerkXiYeClick() {
        WebActivity.start(this, "商户入驻协议", Constant.XEIYI_URL);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops a running countdown so it does not tick after the screen is gone.
        cancelTimer();
        // Null checks cover a teardown that comes before initWidget has created the presenters.
        if (loginPresenter != null) {
            loginPresenter.destroy();
        }
        if (verifyCodePresenter != null) {
            verifyCodePresenter.destroy();
        }

        super.onDestroy();
    }
}
