/*
 * Shows the agreement text handed in by the caller and, on agreement, runs the settlement payment.
 * agreeClick asks SettledFeePresenter for an order, and the presenter answers through one of the
 * three buyOnlineMerchant callbacks. On success the activity registers itself as the app's pay
 * callback and hands the unified order to WXUtils. The WeChat result then arrives in call. The
 * waiting dialog opened in agreeClick stays up until a failure, an intercept or that result. A
 * paid result posts WebstoreSettlePayEvent, opens the success screen and closes this one.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.webstore.WebstoreSettlePayEvent;
import com.alpha.gather.business.entity.pay.SettledFeeWResonpse;
import com.alpha.gather.business.mvp.contract.SettledFeeContract;
import com.alpha.gather.business.mvp.presenter.webstore.SettledFeePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.XToastUtil;
import com.alpha.gather.business.wxapi.WXUtils;

import org.greenrobot.eventbus.EventBus;

public class WebstoreResidenceAgreementActivity extends BaseToolBarActivity
        implements SettledFeeContract.View, WXUtils.PayCallback {

    TextView protocolView;
    SettledFeePresenter settledFeePresenter;
    String protocol;

    /**
     * The text travels in the "protocol" extra, which initWidget reads back into the view.
     */
    public static void start(Activity activity, String protocol) {

        Intent intent = new Intent(activity,WebstoreResidenceAgreementActivity.class);
        intent.putExtra("protocol",protocol);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_residence_agreement_webstore;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("入驻协议");
        protocol = getIntent().getStringExtra("protocol");

        protocolView.setText(protocol);

        // Created after the views are bound. onDestroy releases it.
        settledFeePresenter = new SettledFeePresenter(this);
    }

    public void agreeClick() {

        showWaitingDialog("支付中...",false);
        settledFeePresenter.buyOnlineMerchant();
    }

    public void disagreeClick() {

        finish();
    }

    @Override
    public void buyOnlineMerchantSuccess(SettledFeeWResonpse resonpse) {

        // Registers before launching the payment so the result can reach call.
        App.getContext().registerPayCallback(this);
        WXUtils.toWxpay(resonpse.getUnified());
    }

    @Override
    public void buyOnlineMerchantFail() {

        XToastUtil.showToast(this,"支付失败");
        closeWaitingDialog();
    }

    @Override
    public void buyOnlineMerchantIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void call(int errCode) {

        // Unregisters before handling the result, so each registration delivers at most one result
        // here.
        App.getContext().unRegisterPayCallback(this);
        // Zero is taken as a completed payment. Any other code keeps the screen open so the user
        // can retry.
        if (errCode == 0) {

            EventBus.getDefault().post(new WebstoreSettlePayEvent());
            WebstorePaySuccessActivity.start(this);
            closeWaitingDialog();
            finish();
        }else {

            closeWaitingDialog();
            XToastUtil.showToast(this,"支付失败");
        }
    }

    @Override
    protected void onDestroy() {

        // Also drops the pay callback in case the screen closes before a result arrives.
        App.getContext().unRegisterPayCallback(this);
        settledFeePresenter.destroy();
        super.onDestroy();
    }
}
