/*
 * Verifies the signed-in user's phone by SMS code before the payment password can be set. The
 * request button asks VerifyCodePresenter to send a code and starts a one-minute countdown that
 * disables the button. The save button sends the typed code to CheckVerifyCodePresenter. The
 * success callback opens SettingPayPasswordActivity and closes this screen. Both presenters and
 * the timer are released in onDestroy.
 */
package com.alpha.gather.business.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.mvp.contract.login.VerifyCodeContract;
import com.alpha.gather.business.mvp.presenter.CheckVerifyCodeContract;
import com.alpha.gather.business.mvp.presenter.CheckVerifyCodePresenter;
import com.alpha.gather.business.mvp.presenter.verifycode.VerifyCodePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.PhoneUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;

public class VerifyCodeActivity extends BaseToolBarActivity implements VerifyCodeContract.View, CheckVerifyCodeContract.View {

    TextView saveBtn;

    TextView phoneView;

    EditText inputVeriCodeView;

    TextView getVeriCodeView;

    VerifyCodePresenter verifyCodePresenter;
    CheckVerifyCodePresenter checkVerifyCodePresenter;
    /**
     * Loaded from the stored user in initWidget and reused for sending, for checking and for the
     * masked prompt text.
     */
    String phone = "";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VerifyCodeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        verifyCodePresenter = new VerifyCodePresenter(this);
        checkVerifyCodePresenter = new CheckVerifyCodePresenter(this);
        setTitle("设置支付密码");
        saveBtn.setText("确定");
        phone = SharedPreferenceManager.getUser().getPhoneNum();
        phoneView.setText("向手机号码" + PhoneUtil.hidePhone(phone) + "发送验证码");
    }

    public void save() {
        String verifyCode = inputVeriCodeView.getText().toString().trim();
        // Input is trimmed first, so a code made only of spaces counts as empty, and neither a
        // request nor a waiting dialog is started.
        if (TextUtils.isEmpty(verifyCode)) {
            XToastUtil.showToast(this, "请输入验证码");
        } else {
            showWaitingDialog("校验中...", false);
            checkVerifyCodePresenter.checkVerifyCode(phone, verifyCode);
        }
    }

    public void gtVeriCodeVClick() {
        phoneView.setText("已向手机号码" + PhoneUtil.hidePhone(phone) + "发送验证码");
        verifyCodePresenter.getVerifyCode(phone);
        startCountDown();
    }

    private CountDownTimer timer;

    private void startCountDown() {
        // The 60500 ms total with 1000 ms ticks makes the first tick read (60 s) rather than (59
        // s). 60500/1000 truncates to 60 in long division, and the +0.1 before the int cast leaves
        // the whole number unchanged.
        timer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String remindTime = "(" + (int) (((double) (millisUntilFinished / 1000)) + 0.1) + " s)";
                getVeriCodeView.setText(remindTime);
            }

            @Override
            public void onFinish() {
                enableVerifCode();
            }
        };
        timer.start();
        getVeriCodeView.setEnabled(false);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void enableVerifCode() {
        // The timer may finish after the activity is flagged destroyed, so the button is only
        // touched while the activity is still alive.
        if (!mIsDestroy) {
            getVeriCodeView.setText("重新获取验证码");
            getVeriCodeView.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        verifyCodePresenter.destroy();
        checkVerifyCodePresenter.destroy();
        // Cancelling here stops later ticks and onFinish from updating the views after teardown.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void checkVerifyCodeSucess(String phone) {
        closeWaitingDialog();
        SettingPayPasswordActivity.start(this);
        finish();
    }

    @Override
    public void checkVerifyCodeFail() {
        // On failure only the dialog is closed. The typed code is left in place, so the user can
        // correct it and retry.
        closeWaitingDialog();
    }
}
