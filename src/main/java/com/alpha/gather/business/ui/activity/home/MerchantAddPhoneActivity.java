/*
 * Collects a new merchant's phone number and SMS code, checks them with the server, and moves on
 * to the merchant application form. The code button asks VerifyCodePresenter for a code and starts
 * a countdown that keeps the button disabled. The submit button shows a waiting dialog and calls
 * CheckNewPhonePresenter. Its callbacks close the dialog and then either open
 * ApplyMerchantInfoActivity with the phone or show a failure toast. The screen also closes on any
 * MerchantStatus event from the default EventBus; registration in initWidget is paired with
 * unregistration in onDestroy.
 */
package com.alpha.gather.business.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.MerchantStatus;
import com.alpha.gather.business.mvp.contract.CheckNewPhoneContract;
import com.alpha.gather.business.mvp.contract.login.VerifyCodeContract;
import com.alpha.gather.business.mvp.presenter.CheckNewPhonePresenter;
import com.alpha.gather.business.mvp.presenter.verifycode.VerifyCodePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.business.ui.activity.merchant.ApplyMerchantInfoActivity;
import com.alpha.gather.business.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 输入商家手机号码界面
 */
public class MerchantAddPhoneActivity extends BaseToolBar2Activity implements VerifyCodeContract.View,
        CheckNewPhoneContract.View {
    EditText phoneView;
    EditText inputVeriCodeView;
    TextView getVeriCodeView;

    VerifyCodePresenter verifyCodePresenter;
    CheckNewPhonePresenter checkNewPhonePresenter;

    /**
     * Holds the current countdown so that onDestroy can cancel it.
     */
    private CountDownTimer timer;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MerchantAddPhoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_add_phone;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        EventBus.getDefault().register(this);
        setTitle("输入新商家手机号码");

        verifyCodePresenter = new VerifyCodePresenter(this);
        checkNewPhonePresenter = new CheckNewPhonePresenter(this);
    }

    /**
     * Empty input stops here with a toast. Otherwise the countdown and the sent toast start right
     * after the request, before any server reply, so the button is locked for the full countdown
     * whatever the reply.
     */
    public void getVeriCodeViewlick() {
        String phone = phoneView.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            XToastUtil.showToast(this, "请输入手机号");
            return;
        }
        verifyCodePresenter.getVerifyCode(phone);

        startCountDown();

        XToastUtil.showToast(this, "验证码已发送");
    }

    public void commitViewClick() {
        String phone = phoneView.getText().toString().trim();
        String verifiCode = inputVeriCodeView.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            XToastUtil.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verifiCode)) {
            XToastUtil.showToast(this, "请输入验证码");
            return;
        }
        // Whichever of the three presenter callbacks answers closes this dialog.
        showWaitingDialog("提交中...", false);
        checkNewPhonePresenter.checkNewPhone(phone, verifiCode);
    }

    @Override
    public void checkPhoneSuccess(JSONObject object) {
        closeWaitingDialog();
        // Reads the phone from the field again, so any edit made while waiting is what gets passed
        // on.
        ApplyMerchantInfoActivity.start(this, phoneView.getText().toString().trim(), "");
        finish();
    }

    @Override
    public void checkPhoneFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "提交失败");
    }

    /**
     * An intercepted request only closes the dialog and shows no toast.
     */
    @Override
    public void checkIsIntercept() {
        closeWaitingDialog();
    }

    private void startCountDown() {
        // Runs for 60.5 s with 1 s ticks, and the extra half second makes the first tick show 60
        // rather than 59. Example: with 60480 ms left, 60480 / 1000 = 60, adding 0.1 and casting
        // to int gives 60, shown as "(60 s)".
        timer = new CountDownTimer(1000 * 60 + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                StringBuffer buffer = new StringBuffer();
                buffer.append("(").append((int) (((double) (millisUntilFinished / 1000L)) + 0.1)).append(" s").
                        append(")");
                getVeriCodeView.setText(buffer.toString());
            }

            @Override
            public void onFinish() {
                enableVerifCode();
            }
        };
        timer.start();
        // The button stays disabled until onFinish re-enables it.
        getVeriCodeView.setEnabled(false);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void enableVerifCode() {
        // Skips the view updates once the base class marks the screen as destroyed.
        if (mIsDestroy) return;
        getVeriCodeView.setText("重新获取验证码");
        getVeriCodeView.setEnabled(true);
    }

    /**
     * 收到商家状态事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MerchantStatus event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled here, before the presenters are released and the base
        // teardown runs, so no later tick updates the screen.
        EventBus.getDefault().unregister(this);
        cancelTimer();
        verifyCodePresenter.destroy();
        checkNewPhonePresenter.destroy();
        super.onDestroy();
    }
}
