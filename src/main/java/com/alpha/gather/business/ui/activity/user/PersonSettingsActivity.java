/*
 * Personal settings screen that shows the saved user's profile and drives avatar upload, ID-card
 * binding, and WeChat and Alipay account binding. Profile texts come from
 * SharedPreferenceManager's saved user and are refreshed in initWidget and on each resume. Three
 * presenters report back through the view interfaces this class implements. Success callbacks save
 * the returned data and update the labels, while failure and intercept callbacks close the waiting
 * dialog. WeChat binding returns as a WechatLoginEvent on the EventBus, so the activity stays
 * registered from initWidget until onDestroy.
 */
package com.alpha.gather.business.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.PersonalCenter;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.WechatLoginEvent;
import com.alpha.gather.business.entity.pay.AuthResult;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.BindAlipayContract;
import com.alpha.gather.business.mvp.contract.PersonSettingContract;
import com.alpha.gather.business.mvp.contract.login.BindWechatContract;
import com.alpha.gather.business.mvp.presenter.BindAlipayPresenter;
import com.alpha.gather.business.mvp.presenter.BindWechatPresenter;
import com.alpha.gather.business.mvp.presenter.PersonSettingPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.alpha.gather.business.wxapi.WXUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three view contracts so one activity receives the callbacks of all three presenters;
 * the view fields below are assigned by PersonSettingsActivity$$ViewInjector.
 */
public class PersonSettingsActivity extends BaseToolBarActivity implements PersonSettingContract.View, BindAlipayContract.View, BindWechatContract.View {

    CircleImageView portraitView;
    TextView userNameView;
    TextView shopKeeperView;
    TextView phoneView;
    CircleImageView portraitSmallView;
    TextView smalNameView;
    TextView smalPhoneView;
    View llUsernameView;
    View llPhoneView;
    View llIdcardView;
    View llsetPayPasswordView;
    View llReceiveAddressView;
    LinearLayout llWXView;
    TextView bindVxTextView;
    LinearLayout llAlipayView;
    TextView bindAlipayTextView;
    TextView bindIdcardView;

    /**
     * Each presenter is created in initWidget with this activity as its view, and each is null
     * before that.
     */
    PersonSettingPresenter personSettingPresenter;
    BindAlipayPresenter bindAlipayPresenter;
    BindWechatPresenter bindWechatPresenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PersonSettingsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registration here pairs with the unregister in onDestroy; getUserInfo receives WeChat
        // codes only while the activity is registered.
        EventBus.getDefault().register(this);

        personSettingPresenter = new PersonSettingPresenter(this);
        bindAlipayPresenter = new BindAlipayPresenter(this);
        bindWechatPresenter = new BindWechatPresenter(this);
        setTitle("个人设置");
        refreshUserView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes to the saved user that were made while
        // another screen was in front.
        refreshUserView();
    }

    public void llPhotoClick() {
        // The picker runs in single-selection mode with a square crop, so even though maxSelectNum
        // is 9, onActivityResult normally receives one image under CHOOSE_REQUEST.
        PictureSelector.create(PersonSettingsActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void changeUsername() {
        Intent intent = new Intent(this, ChangeUsernameActivity.class);
        startActivity(intent);
    }

    public void changePhone() {

    }

    /**
     * With no saved user the click does nothing. An already bound ID card only shows a toast
     * instead of opening BindIdCardActivity.
     */
    public void bindIdCard() {
        User user = SharedPreferenceManager.getUser();
        if (user == null)
            return;

        if (user.isBindIdCard()) {
            XToastUtil.showToast(this, "身份证已绑定");
        } else {
            Intent intent = new Intent(this, BindIdCardActivity.class);
            startActivity(intent);
        }
    }

    public void payPasswordClick() {
        VerifyCodeActivity.start(this);
    }

    public void receiveAddress() {

    }

    public void exitApp() {
        App.getContext().logOut(this);
        finish();
    }

    @Override
    public void showPersonalCenter(PersonalCenter personalCenter) {
    }

    /**
     * Fills both the large and the small header from the saved user. With no user, the texts are
     * blanked, only the large view gets the default portrait, and the shop-keeper label is hidden.
     * In that case the three binding labels keep whatever text they already had.
     */
    protected void refreshUserView() {
        User user = SharedPreferenceManager.getUser();
        if (user == null) {
            portraitView.setImageResource(R.mipmap.ic_portrait);
            userNameView.setText("");
            phoneView.setText("");
            shopKeeperView.setVisibility(View.GONE);

            smalNameView.setText("");
            smalPhoneView.setText("");
        } else {
            userNameView.setText(user.getUsername());
            phoneView.setText(user.getPhoneNum());

            smalNameView.setText(user.getUsername());
            smalPhoneView.setText(user.getPhoneNum());
            // The shop-keeper label is visible only when isOnlineUser returns true.
            if (user.isOnlineUser()) {
                shopKeeperView.setVisibility(View.VISIBLE);
            } else {
                shopKeeperView.setVisibility(View.GONE);
            }
            GlideUtil.showImgDef(user.getProfilePic(), R.mipmap.ic_portrait, portraitView);
            GlideUtil.showImgDef(user.getProfilePic(), R.mipmap.ic_portrait, portraitSmallView);

            // A non-empty openId marks WeChat as bound and a non-empty aliUserId marks Alipay as
            // bound; the same tests guard llWXViewClick and llAlipayViewClick.
            if (!TextUtils.isEmpty(user.getOpenId())) {
                bindVxTextView.setText("已绑定");
            } else {
                bindVxTextView.setText("未绑定");
            }

            if (!TextUtils.isEmpty(user.getAliUserId())) {
                bindAlipayTextView.setText("已绑定");
            } else {
                bindAlipayTextView.setText("未绑定");
            }

            if (user.isBindIdCard()) {
                bindIdcardView.setText("已绑定");
            } else {
                bindIdcardView.setText("点击绑定");
            }
        }
    }

    /**
     * An already bound user only gets a toast. Otherwise a waiting dialog opens and wxLogin
     * starts; the result comes back later as a WechatLoginEvent in getUserInfo. bindWxSuccess or
     * bindWxFail then closes the dialog.
     */
    public void llWXViewClick() {
        User user = SharedPreferenceManager.getUser();
        if (!TextUtils.isEmpty(user.getOpenId())) {
            XToastUtil.showToast(this, "已绑定微信号");
            return;
        }

        showWaitingDialog("绑定中...", false);

        // If WeChat is not installed, the dialog that was just opened is closed before returning
        // so it does not stay on screen.
        if (!App.api.isWXAppInstalled()) {
            closeWaitingDialog();
            XToastUtil.showToast(this, "您还未安装微信客户端");
            return;
        }
        WXUtils.wxLogin();
    }

    /**
     * Alipay binding is a chain of calls. getAliAuthInfoStr leads to getAliAuthInfoStrSuccess,
     * which passes the auth string to auth. authResult then sends the auth code to bindAlipay,
     * which ends in showAlipayUser. Each failure or intercept callback along the way closes the
     * waiting dialog opened here.
     */
    public void llAlipayViewClick() {
        User user = SharedPreferenceManager.getUser();
        if (!TextUtils.isEmpty(user.getAliUserId())) {
            XToastUtil.showToast(this, "已绑定支付宝账号");
            return;
        }

        showWaitingDialog("绑定中...", false);
        bindAlipayPresenter.getAliAuthInfoStr();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's CHOOSE_REQUEST is handled; cancelled picks and
        // other requests are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) {
                File file = null;
                // The compressed file is preferred, then the cropped one, then the original path,
                // so the most processed version available is the one uploaded.
                if (localMedia.isCompressed()) {
                    file = new File(localMedia.getCompressPath());
                } else if (localMedia.isCut()) {
                    file = new File(localMedia.getCutPath());
                } else {
                    file = new File(localMedia.getPath());
                }
                // One upload starts for each selected item, and showProfilePic or
                // setProfilePicFail answers it. In single-selection mode that is a single call.
                personSettingPresenter.editProfilePic(file);
                showWaitingDialog("头像上传中..", false);
            }
        }
    }

    @Override
    public void showProfilePic(ValueItem response) {
        closeWaitingDialog();
        // A null response or an empty value is treated as a failed upload, the same as
        // setProfilePicFail.
        if (response == null || TextUtils.isEmpty(response.getValue())) {
            XToastUtil.showToast(this, "头像上传失败");
            return;
        }
        String profilePic = response.getValue();
        // The returned picture value is written into the saved user so later refreshes keep
        // showing it. With no saved user, only the two portrait views are updated.
        User user = SharedPreferenceManager.getUser();
        if (user != null) {
            user.setProfilePic(response.getValue());
            SharedPreferenceManager.saveUser(user);
        }
        GlideUtil.showImgDef(profilePic, R.mipmap.ic_portrait, portraitView);
        GlideUtil.showImgDef(profilePic, R.mipmap.ic_portrait, portraitSmallView);

        XToastUtil.showToast(this, "头像上传成功");
    }

    @Override
    public void setProfilePicFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "头像上传失败");
    }

    @Override
    public void getAliAuthInfoStrSuccess(ValueItem response) {
        bindAlipayPresenter.auth(this, response.getValue());
    }

    @Override
    public void getAliAuthInfoStrIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void getAliAuthInfoStrFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "绑定失败");
    }

    @Override
    public void authResult(Map<String, String> result) {
        AuthResult authResult = new AuthResult(result, true);
        String resultStatus = authResult.getResultStatus();
        // resultStatus 为“9000”且 result_code 为“200”则代表授权成功
        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
            String authCode = authResult.getAuthCode();

            // On success the waiting dialog stays open. The outcome of bindAlipay closes it
            // through showAlipayUser, alipayBindIntercept or alipayBindFail.
            bindAlipayPresenter.bindAlipay(authCode);
        } else {
            closeWaitingDialog();
        }
    }

    @Override
    public void authResultFail() {
        closeWaitingDialog();
    }

    @Override
    public void showAlipayUser(User user) {
        // The returned user replaces the stored self id, token and user, so later requests and
        // refreshUserView use the bound account's data.
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        bindAlipayTextView.setText("已绑定");
        XToastUtil.showToast(this, "支付宝绑定成功");
        closeWaitingDialog();
    }

    @Override
    public void alipayBindIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void alipayBindFail() {
        XToastUtil.showToast(this, "支付宝绑定失败");
        closeWaitingDialog();
    }

    @Override

    public void bindWxSuccess(User user) {
        closeWaitingDialog();
        // The dialog is closed before the null check, so both outcomes dismiss it; a null user is
        // treated as a failed bind.
        if (user == null) {
            XToastUtil.showToast(this, "绑定失败");
            return;
        }
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        bindVxTextView.setText("已绑定");
        XToastUtil.showToast(this, "微信绑定成功");
    }

    @Override
    public void bindWxFail() {
        closeWaitingDialog();
    }

    /**
     * This runs on the main thread because the bind callbacks it triggers update views. The
     * event's code is passed straight to bindWx.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(WechatLoginEvent event) {
        String code = event.getCode();
        bindWechatPresenter.bindWx(code);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any further WechatLoginEvent from reaching
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
