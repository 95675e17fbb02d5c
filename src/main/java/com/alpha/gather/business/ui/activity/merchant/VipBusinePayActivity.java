/*
 * Lets the user pay a VIP amount by WeChat or Alipay, then moves on to a success screen. The
 * amount and a "from" tag arrive as intent extras, and the radio group sets payMethod. The pay
 * button asks BusinessCirclePayPresenter for a unified order, and its reply picks either
 * AlipayPayPresenter or WXUtils. Results come back through alipayResult, alipayResultFail or call.
 * On success either route opens VipPaySuccessActivity; on failure it closes the waiting dialog and
 * shows a toast.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.BusinessCircleOrderInfoEntity;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.entity.index.PlaceOrderResponse;
import com.alpha.gather.business.entity.pay.PayResult;
import com.alpha.gather.business.entity.pay.WechatPayReq;
import com.alpha.gather.business.mvp.contract.AlipayPayContract;
import com.alpha.gather.business.mvp.presenter.BusinessCirclePayContract;
import com.alpha.gather.business.mvp.presenter.BusinessCirclePayPresenter;
import com.alpha.gather.business.mvp.presenter.pay.AlipayPayPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.alpha.gather.business.wxapi.WXUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VipBusinePayActivity extends BaseToolBarActivity implements View.OnClickListener
        , RadioGroup.OnCheckedChangeListener, WXUtils.PayCallback, BusinessCirclePayContract.View, AlipayPayContract.View {


    protected TextView tvMoney;
    protected RadioGroup radioGroup;
    protected TextView btPay;
    private String payMoney;
    /**
     * Defaults to WeChat, so tapping pay before any radio change sends "WX".
     */
    private String payMethod = "WX";
    private String from;
    private BusinessCirclePayPresenter businessCirclePayPresenter;
    private AlipayPayPresenter alipayPayPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_buiness_pay;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("选择支付方式");
        initView();
    }


    private void initView() {
        tvMoney = findViewById(R.id.tv_money);
        radioGroup = findViewById(R.id.radioGroup);
        btPay = findViewById(R.id.bt_pay);
        btPay.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);

        // The amount is shown after the currency string and later passed on to the success screen.
        // A missing extra would display as "null" through string concatenation.
        payMoney = getIntent().getStringExtra("money");

        from = getIntent().getStringExtra("from");

        tvMoney.setText(getString(R.string.money_code)+payMoney);

        businessCirclePayPresenter = new BusinessCirclePayPresenter(this);

        alipayPayPresenter = new AlipayPayPresenter(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pay:
                // Sends the stored merchant id and the current payMethod. The reply arrives in
                // unifiedVipOfflineMerchantOrder.
                businessCirclePayPresenter.unifiedVipOfflineMerchantOrder(SharedPreferenceManager.getMerchantId(), payMethod);
                Log.i("ppp","pay: "+SharedPreferenceManager.getMerchantId());
                break;
        }

    }

    @Override
    public void getPayStartMsg(PlaceOrderResponse response) {

    }

    @Override
    public void getPayStartFail() {

    }

    @Override
    public void orderInfo(BusinessCircleOrderInfoEntity businessCircleOrderInfoEntity) {

    }

    @Override
    public void orderInfoFail() {

    }

    @Override
    public void unifiedVipOfflineMerchantOrder(PlaceOrderResponse placeOrderResponse) {

        WechatPayReq unified = placeOrderResponse.getUnified();
        String body = unified.getBody();
        // Alipay is used when the unified response has a non-empty body or when payMethod is not
        // "WX". WeChat is used only when the body is empty and "WX" is selected. For example, with
        // "WX" selected and a non-empty body, the Alipay route is still taken.
        if (!TextUtils.isEmpty(body) || !TextUtils.equals(payMethod, "WX")) {
            alipayPayPresenter.alipay(this, body);
        } else {

            // The callback is registered before WeChat is launched, so the app can deliver the
            // result to call, which unregisters it.
            App.getContext().registerPayCallback(this);
            WXUtils.toWxpay(unified);

        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Any other id leaves payMethod as it was.
        switch (checkedId) {
            case R.id.rb_wx:
                payMethod = "WX";
                break;

            case R.id.rb_appliy:
                payMethod = "ALI";
                break;
        }

    }

    @Override
    public void call(int code) {
        // Unregistered first, so this screen receives no further payment results whatever the
        // code.
        App.getContext().unRegisterPayCallback(this);
        //支付成功跳转到成功支付效果页面
        if (code == 0) {
            jumpPaySucess();
        } else {

            closeWaitingDialog();
            XToastUtil.showToast(this, "支付失败");
        }
    }

    @Override
    public void alipayResult(Map<String,String> result) {

        PayResult pResult = new PayResult(result);
        /**
         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
         */
        String resultInfo = pResult.getResult();// 同步返回需要验证的信息
        // Only the status "9000" counts as success. Every other status, including a missing one,
        // takes the failure branch.
        String resultStatus = pResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {

            //支付成功跳转到成功支付效果页面
            jumpPaySucess();

        } else {

            closeWaitingDialog();
            XToastUtil.showToast(this, "支付失败");
        }

    }

    private void jumpPaySucess() {

        // Posts an IndexTabMsgEntity event on the default EventBus before leaving this screen.
        EventBus.getDefault().post(new IndexTabMsgEntity());

        Bundle bundle = new Bundle();
        bundle.putString("money", payMoney);
        bundle.putString("from",from);
        IntentUtil.redirectToNextActivity(this, VipPaySuccessActivity.class, bundle);

        // finish removes the payment screen, so going back from the success page does not return
        // here.
        finish();

    }

    @Override
    public void alipayResultFail() {
        closeWaitingDialog();

        XToastUtil.showToast(this, "支付失败");
    }


}
