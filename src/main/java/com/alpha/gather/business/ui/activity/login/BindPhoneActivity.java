/*
 * Screen where a user enters a phone number and an SMS verification code to bind the phone to
 * their account. Tapping the code row validates the number, asks VerifyCodePresenter for a code
 * and starts a countdown that disables the row. Tapping bind validates both inputs, shows a
 * waiting dialog and hands them to BindPhonePresenter. The presenter answers through bindSuccess
 * or bindFail, which close the dialog. On success the user is saved and the flow moves to
 * recommender binding or the main screen, while leaving by back reopens LoginActivity.
 */
package com.alpha.gather.business.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.contract.login.BindPhoneContract;
import com.alpha.gather.business.mvp.contract.login.VerifyCodeContract;
import com.alpha.gather.business.mvp.presenter.BindPhonePresenter;
import com.alpha.gather.business.mvp.presenter.verifycode.VerifyCodePresenter;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;

/**
 * @explain 用户绑定手机号
 */
public class BindPhoneActivity extends BaseToolBarActivity implements BindPhoneContract.View, VerifyCodeContract.View {
    /**
     * These view fields are package-visible because the view injector fills them; they become null
     * again after its reset.
     */
    EditText phoneView;
    EditText inputVeriCodeView;
    LinearLayout llVerifCodeView;
    TextView getVeriCodeView;
    /**
     * Held so onDestroy can cancel a running countdown; it stays null until the first code
     * request.
     */
    private CountDownTimer timer;
    VerifyCodePresenter verifyCodePresenter;
    BindPhonePresenter bindPhonePresenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("绑定手机号");
        // Both presenters take this activity as their view, and each is destroyed in onDestroy.
        verifyCodePresenter = new VerifyCodePresenter(this);
        bindPhonePresenter = new BindPhonePresenter(this);
    }


    @Override
    protected void onResume() {
        onPageStart(BindPhoneActivity.class.getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        onPageEnd(BindPhoneActivity.class.getSimpleName());
        super.onPause();
    }

    @Override
    public void back() {
        // The login screen is started before the base back handling runs, so leaving here always
        // reopens login.
        LoginActivity.start(this);
        super.back();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through back() so it also reopens the login screen.
        back();
    }


    /**
     * Checks stop at the first failure: an empty phone or one not exactly 11 characters shows the
     * phone prompt, then an empty code shows the code prompt. Only after both pass is the dialog
     * shown and the request made; for example "1380000" (7 characters) stops at the length check.
     */
    public void bindPhoneClick() {
        String phone = phoneView.getText().toString().trim();
        String veriCode = inputVeriCodeView.getText().toString().trim();
        if (phone != null && !phone.equals("")) {
            if (phone.length() != 11) {
                XToastUtil.showToast(this, "请输入11位手机号");
                return;
            }
        } else {
            XToastUtil.showToast(this, "请输入11位手机号");
            return;
        }
        if (veriCode != null && !veriCode.equals("")) {
        } else {
            XToastUtil.showToast(this, "请输入验证码");
            return;
        }
        // The dialog is not cancelable, so only bindSuccess or bindFail close it.
        showWaitingDialog("加载中...", false);
        bindPhonePresenter.bindPhoneNum(phone, veriCode);
    }

    /**
     * A code is requested only for an 11-character number, and the wrong-length and empty cases
     * show the same toast. The countdown starts as soon as the request is sent, without waiting
     * for its result.
     */
    public void clickerifCodeView() {
        String phone = phoneView.getText().toString().trim();
        if (phone != null && !phone.equals("")) {
            if (phone.length() != 11) {
                XToastUtil.showToast(this, "请输入11位手机号");
            } else {
               verifyCodePresenter.getVerifyCode(phone);
                startCountDown();
            }
            return;
        } else {
            XToastUtil.showToast(this, "请输入11位手机号");
            return;
        }
    }
    /**
     * Runs a countdown of 60500 ms that ticks every 1000 ms and writes the remaining seconds into
     * getVeriCodeView until onFinish restores the label.
     */
    private void startCountDown() {
        //此处的60500为countdowntimer 的一个属性：倒计时的总时间;此处的1000 为该时间的间隔值为1000（也就是一秒）
        timer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 is integer division on a long. For example, 59480 ms
                // gives 59, then 59 + 0.1 = 59.1, which the cast turns back into 59, shown as "(59
                // s)".
                String text = "(" + (int) (millisUntilFinished / 1000 + 0.1) + " s)";
                getVeriCodeView.setText(text);
            }

            @Override
            public void onFinish() {
                enableVerifCode();//当倒计时为0时，调用此方法。
            }
        }.start();//此处调用的是countdowntimer中的start() 方法，该方法能运行我们需要写的倒计时效果。
        // Disabling the row blocks repeat requests while the countdown runs, and only
        // enableVerifCode turns it back on.
        llVerifCodeView.setEnabled(false);
    }

    private void cancelTimer() {
        if (timer != null)
            timer.cancel();
    }

    private void enableVerifCode() {
        // mIsDestroy guards the view updates, so a late onFinish after destruction changes
        // nothing.
        if (!mIsDestroy) {
            getVeriCodeView.setText("获取验证码");
            llVerifCodeView.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first, so no further onTick or onFinish reaches views being
        // released.
        cancelTimer();
        // Each presenter is destroyed here so it stops calling back into this view.
        if(verifyCodePresenter!=null){
            verifyCodePresenter.destroy();
        }
        if(bindPhonePresenter!=null){
            bindPhonePresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void bindSuccess(User user) {
        closeWaitingDialog();
        // A null user counts as failure: a toast is shown and the screen stays open for another
        // attempt.
        if(user==null){
            XToastUtil.showToast(this,"绑定手机失败");
            return;
        }
        // The id, token and full user are stored before navigating, so the next screen can read
        // them from SharedPreferenceManager.
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        // TextUtils.isEmpty treats both null and "" as empty, and either sends the user to
        // BindRecommenderActivity; any other pid goes straight to MainActivity.
        if(TextUtils.isEmpty(user.getPid())){
            BindRecommenderActivity.start(this);
        }else {
            MainActivity.launch(this);
        }
        // Finishing removes this screen, so back from the next screen does not return here.
        finish();
    }

    @Override
    public void bindFail() {
       // Only the dialog is closed; the inputs and any running countdown are left as they were.
       closeWaitingDialog();
    }
}
