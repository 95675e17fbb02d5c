/*
 * Screen for adding a clerk to a merchant. It takes the merchant id from the launching intent and
 * lets the user request a verification code for an 11-digit phone number. It then sends phone,
 * password and code to ClerkAddPresenter. The code row stays disabled during a 60-second countdown
 * and is re-enabled when the countdown ends. A successful add returns RESULT_OK to the caller and
 * closes the screen; a failure shows a toast. The timer and both presenters are released in
 * onDestroy.
 */
package com.alpha.gather.business.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.mvp.contract.clerk.ClerkAddContract;
import com.alpha.gather.business.mvp.contract.login.VerifyCodeContract;
import com.alpha.gather.business.mvp.presenter.ClerkAddPresenter;
import com.alpha.gather.business.mvp.presenter.verifycode.VerifyCodePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.XToastUtil;

public class ClerkAddActivity extends BaseToolBarActivity implements VerifyCodeContract.View, ClerkAddContract.View {
    public static final String TYPE = "OFFLINE";

    EditText clerkPhoneView;
    EditText passwordView;
    EditText confirmPasswordView;
    EditText inputVeriCodeView;
    View llVerifCodeView;
    TextView getVeriCodeView;

    VerifyCodePresenter verifyCodePresenter;
    ClerkAddPresenter clerkAddPresenter;
    private CountDownTimer timer;
    String merchantId;

    /**
     * Started for a result so the caller can react to RESULT_OK. The merchant id travels as the
     * "merchantId" extra, which initWidget reads back.
     */
    public static void start(Activity activity, String merchantId, int requestCode) {
        Intent intent = new Intent(activity, ClerkAddActivity.class);
        intent.putExtra("merchantId", merchantId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("添加店员");
        // merchantId is null if the extra was not set, and it is passed to addClerk as it is.
        merchantId = getIntent().getStringExtra("merchantId");
        verifyCodePresenter = new VerifyCodePresenter(this);
        clerkAddPresenter = new ClerkAddPresenter(this);
    }

    /**
     * Checks only emptiness and length, so "1380000" (7 characters) is rejected while any
     * 11-character entry passes. The countdown starts as soon as the request is sent, without
     * waiting for a reply.
     */
    public void clickerifCodeView() {
        String phoneNum = clerkPhoneView.getText().toString().trim();

        if (phoneNum == null || phoneNum.equals("")) {
            XToastUtil.showToast(this, "请输入11位手机号");
            return;
        }
        if (phoneNum.length() != 11) {
            XToastUtil.showToast(this, "请输入11位手机号");
            return;
        }
        verifyCodePresenter.getVerifyCode(phoneNum);
        this.startCountDown();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with its own toast. The
     * password must exactly equal the confirmation after trimming.
     */
    public void confirmViewClick() {
        String phoneNum = clerkPhoneView.getText().toString().trim();
        String password = passwordView.getText().toString().trim();
        String confirmPassword = confirmPasswordView.getText().toString().trim();
        String verifyCode = inputVeriCodeView.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNum)) {
            XToastUtil.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            XToastUtil.showToast(this, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            XToastUtil.showToast(this, "请输入确认密码");
            return;
        }
        if (!password.equals(confirmPassword)) {
            XToastUtil.showToast(this, "两次密码输入不一致");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            XToastUtil.showToast(this, "请输入验证码");
            return;
        }
        // This waiting dialog cannot be cancelled; it stays up until addClerkList or addClerkFail
        // closes it.
        showWaitingDialog("加载中...",false);
        clerkAddPresenter.addClerk(merchantId, phoneNum, password, verifyCode);

    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        final long count = 60L;
        // The extra 500 ms means the first tick reports about 60500 ms, which divides down to 60,
        // so the label starts at 60 rather than 59.
        timer = new CountDownTimer(count * 1000L + 500L, 1000L) {
            @Override
            public void onTick(long l) {
                // This is long division done before widening to double, so 59500 ms gives 59.0 and
                // the label reads "(59 s)".
                double seconds = l / 1000L;
                String timerText = "(" + (int) (seconds + 0.1) + " s)";
                getVeriCodeView.setText(timerText);
            }

            @Override
            public void onFinish() {
                enableVerifCode();
            }
        };
        timer.start();
        // Disabling the row blocks a second code request until onFinish re-enables it.
        llVerifCodeView.setEnabled(false);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void enableVerifCode() {

        // The label and row are reset only while mIsDestroy is false.
        if (!mIsDestroy) {
            getVeriCodeView.setText("获取验证码");
            llVerifCodeView.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer first stops any further tick or finish callback from touching views
        // during teardown.
        this.cancelTimer();
        verifyCodePresenter.destroy();
        clerkAddPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clerk_add;
    }

    @Override
    public void addClerkList(String s) {
        closeWaitingDialog();
        // ClerkManagerActivity checks for RESULT_OK to decide whether to reload its clerk list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addClerkFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this,"添加店员失败");
    }
}
