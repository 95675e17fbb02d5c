/*
 * Lets the merchant pay the webstore management fee, showing the cost saved in
 * SharedPreferenceManager. payViewClick asks SettledFeePresenter for an order. On success the
 * activity registers as the app's pay callback and launches WeChat pay with the unified order. The
 * result arrives in call. Unlike the agreement screen, the waiting dialog closes as soon as the
 * payment is launched. A paid result posts WebstoreSettlePayEvent, opens the success screen and
 * finishes.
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
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.alpha.gather.business.wxapi.WXUtils;

import org.greenrobot.eventbus.EventBus;

public class WebstoreSettledFeeActivity extends BaseToolBarActivity
        implements SettledFeeContract.View, WXUtils.PayCallback {

    TextView costView;
    SettledFeePresenter settledFeePresenter;

    public static void start(Activity activity) {

        activity.startActivity(new Intent(activity,WebstoreSettledFeeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webstore_settled_fee;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("支付网店管理费");

        // The presenter is created before the cost is shown, so it exists before any click can
        // reach payViewClick.
        settledFeePresenter = new SettledFeePresenter(this);
        costView.setText(SharedPreferenceManager.getWebstoreCost());
    }

    public void payViewClick() {

        showWaitingDialog("支付中...",false);
        settledFeePresenter.buyOnlineMerchant();
    }

    public void cancelViewClick() {

        finish();
    }

    @Override
    public void buyOnlineMerchantSuccess(SettledFeeWResonpse resonpse) {

        // Registration comes before toWxpay so the result callback has a target.
        App.getContext().registerPayCallback(this);
        WXUtils.toWxpay(resonpse.getUnified());
        // The dialog closes once the payment is handed off. call closes it again, a second close
        // of the dialog.
        closeWaitingDialog();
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

        // Unregisters first, so a registration yields at most one handled result.
        App.getContext().unRegisterPayCallback(this);
        // Zero is treated as success. Other codes leave the screen open for another attempt.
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

        // Drops the pay callback if the screen is destroyed before a result comes back.
        App.getContext().unRegisterPayCallback(this);
        settledFeePresenter.destroy();
        super.onDestroy();
    }
}
