/*
 * Lets the user pick WeChat Pay or Alipay for an amount passed in the launching intent, then asks
 * BusinessCirclePayPresenter for a payment order and hands the returned payload to the matching
 * payment route. The radio group keeps payMethod current, the pay button sends it to the
 * presenter, and getPayStartMsg picks the route. Alipay outcomes come back through alipayResult or
 * alipayResultFail. WeChat outcomes come back through call, after this activity registers itself
 * as the app-wide pay callback. Both success paths open PaySuccessActivity, and every failure path
 * shows the same failure toast.
 */
package com.alpha.gather.business.ui.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.BusinessCircleOrderInfoEntity;
import com.alpha.gather.business.entity.index.PlaceOrderResponse;
import com.alpha.gather.business.entity.pay.PayResult;
import com.alpha.gather.business.entity.pay.WechatPayReq;
import com.alpha.gather.business.mvp.contract.AlipayPayContract;
import com.alpha.gather.business.mvp.presenter.BusinessCirclePayContract;
import com.alpha.gather.business.mvp.presenter.BusinessCirclePayPresenter;
import com.alpha.gather.business.mvp.presenter.pay.AlipayPayPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.alpha.gather.business.wxapi.WXUtils;

import java.util.Map;

public class BusinessPayActivity extends BaseToolBarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, WXUtils.PayCallback, BusinessCirclePayContract.View, AlipayPayContract.View {
    private String payMoney;
    /**
     * Starts as "ALI", so pressing pay before touching the radio group requests an Alipay order.
     */
    private String payMethod = "ALI";

    protected TextView tvMoney;
    protected RadioGroup radioGroup;
    protected TextView btPay;
    private BusinessCirclePayPresenter businessCirclePayPresenter;

    private AlipayPayPresenter alipayPayPresenter;

    private String orderId;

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

        // The amount is only displayed here; the pay request sends the method alone.
        payMoney = getIntent().getStringExtra("money");
        tvMoney.setText(payMoney);

        businessCirclePayPresenter = new BusinessCirclePayPresenter(this);
        alipayPayPresenter = new AlipayPayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buiness_pay;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pay: {
                // Sends only the current payMethod, and the reply arrives in getPayStartMsg or
                // getPayStartFail.
                businessCirclePayPresenter.getPayStartMsg(payMethod);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the two buttons leaves payMethod unchanged.
        switch (checkedId) {
            case R.id.rb_wx: {
                payMethod = "WX";
                break;
            }
            case R.id.rb_appliy: {
                payMethod = "ALI";
                break;
            }
        }
    }

    @Override
    public void call(int code) {
        // Unregisters first, so a later WeChat result cannot reach this activity again; it was
        // registered just before toWxpay. Code 0 counts as success, and any other value, negative
        // or positive, shows the failure toast.
        App.getContext().unRegisterPayCallback(this);
        if (code == 0) {
            IntentUtil.redirectToNextActivity(BusinessPayActivity.this, PaySuccessActivity.class);
        } else {
            closeWaitingDialog();
            XToastUtil.showToast(this, "支付失败");
        }
    }

    @Override
    public void getPayStartFail() {

    }

    @Override
    public void getPayStartMsg(PlaceOrderResponse response) {
        orderId = response.getId();
        WechatPayReq unified = response.getUnified();
        String orderString = unified.getBody();
        // Alipay is taken whenever the body is non-empty or the method is not "WX". WeChat is
        // taken only when the body is empty and the method is "WX".
        if (!TextUtils.isEmpty(orderString) || !TextUtils.equals(payMethod, "WX")) {
            alipayPayPresenter.alipay(this, orderString);
        } else {
            // Registration has to come before toWxpay so that the WeChat result can be routed back
            // to call.
            App.getContext().registerPayCallback(this);
            WXUtils.toWxpay(unified);
        }
    }

    @Override
    public void orderInfo(BusinessCircleOrderInfoEntity entity) {

    }

    @Override
    public void orderInfoFail() {

    }

    @Override
    public void alipayResult(Map<String, String> result) {
        // Any status other than "9000", including a missing one, falls to the failure branch;
        // resultInfo is read but plays no part in the decision.
        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            IntentUtil.redirectToNextActivity(BusinessPayActivity.this, PaySuccessActivity.class);
        } else {
            closeWaitingDialog();
            XToastUtil.showToast(this, "支付失败");
        }
    }

    @Override
    public void alipayResultFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "支付失败");
    }

    @Override
    public void unifiedVipOfflineMerchantOrder(PlaceOrderResponse result) {

    }
}
