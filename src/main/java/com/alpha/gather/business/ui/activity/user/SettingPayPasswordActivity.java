/*
 * Runs a two-entry flow for setting a payment password: completing the first code box reveals the
 * confirmation box, and when both entries match the value is sent through PasswordModel. Four
 * containers act as stages: first entry, second entry, success and error. A mismatch and each
 * server result show only one of them. firstPassword carries the first entry between the two
 * completion callbacks, which initPass registers from initWidget.
 */
package com.alpha.gather.business.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.model.PasswordModel;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.view.VerificationCodeInput;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;

import rx.Observer;

public class SettingPayPasswordActivity extends BaseToolBarActivity {

    LinearLayout llFirstBoxView;

    LinearLayout llSecondBoxView;

    VerificationCodeInput input;

    VerificationCodeInput confirmPasswordView;

    LinearLayout llConfirmView;

    LinearLayout llInerroView;

    /**
     * Both start empty so the equals check never sees null. firstPassword is overwritten each time
     * the first box completes.
     */
    String firstPassword = "";
    String secondPassword = "";
    PasswordModel passwordModel = new PasswordModel();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingPayPasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pay_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("设置支付密码");
        initPass();
    }

    /**
     * Bound to the confirm button; it only closes the screen and submits nothing itself.
     */
    public void confirm() {
        finish();
    }

    /**
     * Returns to the first stage from any state. Both inputs are emptied so stale digits cannot
     * complete again, and only the first box is shown. firstPassword keeps its old value until the
     * first box completes again.
     */
    public void reInputClick() {
        input.clear();
        confirmPasswordView.clear();
        llFirstBoxView.setVisibility(View.VISIBLE);
        llSecondBoxView.setVisibility(View.GONE);
        llConfirmView.setVisibility(View.GONE);
        llInerroView.setVisibility(View.GONE);
    }

    private void initPass() {
        input.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                firstPassword = content;
                llFirstBoxView.setVisibility(View.GONE);
                llSecondBoxView.setVisibility(View.VISIBLE);
            }
        });
        confirmPasswordView.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                secondPassword = content;
                // A mismatch goes straight to the error stage without contacting the server, and
                // reInputClick is the way back from there.
                if (!firstPassword.equals(secondPassword)) {
                    llFirstBoxView.setVisibility(View.GONE);
                    llSecondBoxView.setVisibility(View.GONE);
                    llConfirmView.setVisibility(View.GONE);
                    llInerroView.setVisibility(View.VISIBLE);
                } else {
                    passwordModel.setPayPassword(secondPassword, new Observer<BaseResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The callback may arrive after the screen is gone, so it returns
                            // early instead of touching the views.
                            if (mIsDestroy) {
                                return;
                            }
                            XToastUtil.showToast(SettingPayPasswordActivity.this, "密码设置出错");
                            llFirstBoxView.setVisibility(View.GONE);
                            llSecondBoxView.setVisibility(View.GONE);
                            llConfirmView.setVisibility(View.GONE);
                            llInerroView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(BaseResponse<String> stringBaseResponse) {
                            if (mIsDestroy) {
                                return;
                            }
                            // Only status 200 counts as success; any other status, like a
                            // transport error, lands on the error stage. The success case also
                            // records locally that a payment password now exists.
                            if (stringBaseResponse.getStatus() == 200) {
                                llFirstBoxView.setVisibility(View.GONE);
                                llSecondBoxView.setVisibility(View.GONE);
                                llConfirmView.setVisibility(View.VISIBLE);
                                llInerroView.setVisibility(View.GONE);

                                SharedPreferenceManager.setPayPassword(true);
                            } else {
                                llFirstBoxView.setVisibility(View.GONE);
                                llSecondBoxView.setVisibility(View.GONE);
                                llConfirmView.setVisibility(View.GONE);
                                llInerroView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        });
    }


}
