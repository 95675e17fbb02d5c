/*
 * Shows one offline direct-pay order and lets the merchant refund its deposit. initWidget reads
 * the order id from the intent extra "id" and asks ResetionPresenter for the detail.
 * getMerchantOfflineOrderDetail fills the amount and the item list, and shows the refund button
 * when the deposit is PAID. A button click runs two dialogs before RefundPledgePresenter is
 * called. refundPledgeSuccess then hides the button and reloads the detail with the stored
 * orderId.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.index.OffLineInfoEntity;
import com.alpha.gather.business.entity.index.ResetionInofEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.ResetionContract;
import com.alpha.gather.business.mvp.contract.pay.RefundPledgeContract;
import com.alpha.gather.business.mvp.presenter.ResetionPresenter;
import com.alpha.gather.business.mvp.presenter.pay.RefundPledgePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.OfflineOrderInfoAdapter;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;

/**
 * 描述： 线下直接付订单详情
 */

public class OfflineOrderInfoActivity extends BaseToolBarActivity implements ResetionContract.View, RefundPledgeContract.View {
    protected TextView tvMoney;

    RecyclerView mRecyclerView;

    /**
     * The refund button; this class only sets it VISIBLE for a PAID deposit and GONE after a
     * successful refund.
     */
    TextView btSure;

    /**
     * Kept from the intent so that the refund request and the reload after success use the same
     * id.
     */
    private String orderId;

    private ResetionPresenter resetionPresenter;

    RefundPledgePresenter refundPledgePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_order_info;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("线下直付订单详情");
        resetionPresenter = new ResetionPresenter(this);
        orderId=getIntent().getStringExtra("id");
        resetionPresenter.getMerchantOfflineOrderDetail(getIntent().getStringExtra("id"));

        refundPledgePresenter = new RefundPledgePresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
    }


    public void onClck() {

        // The first dialog only confirms; its onSuccess opens the amount dialog and onDismiss does
        // nothing, so dismissing it sends no request.
        DialogUtils.showBaseDelDialog(this, "退还押金", "您确定要退还押金吗？", "", "", new DialogUtils.OnResultDataCallback() {
            @Override
            public void onSuccess() {


                DialogUtils.showAddEditClassDialog(OfflineOrderInfoActivity.this, "退还押金","", "请输入额外消费金额(\u00a5)", 0,"1", (s) -> {

                    User user = SharedPreferenceManager.getUser();
                    // The text s entered in the second dialog is sent together with orderId and
                    // the user type of the saved user, read at the time of the refund.
                    refundPledgePresenter.refundPledge(orderId, s, user.getUserType());
                });

            }

            @Override
            public void onDismiss() {

            }
        });

    }



    @Override
    public void loadFail() {

    }

    @Override
    public void refundBookOrder() {

    }

    @Override
    public void confirmBookOrder() {

    }

    @Override
    public void getMerchantBookOrderDetail(ResetionInofEntity entity) {

    }

    @Override
    public void getMerchantOfflineOrderDetail(OffLineInfoEntity entity) {

        // Shown as money received, e.g. a MerchantReceiveMoney of 20.00 displays as +20.00.
        tvMoney.setText("+" + entity.getMerchantReceiveMoney());
        OfflineOrderInfoAdapter adapter = new OfflineOrderInfoAdapter(entity.getOrderDetail());
        mRecyclerView.setAdapter(adapter);

        // The button is only ever turned visible here. Any other status, or an empty one, leaves
        // its visibility as it is, so a reload after a refund keeps it GONE.
        if (!TextUtils.isEmpty(entity.getPledgeStatus())) {
            if (TextUtils.equals(entity.getPledgeStatus(), "PAID")) {
                btSure.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void refundPledgeSuccess(ValueItem valueItem) {
        // Hidden before the reload, so the button stays gone unless the refreshed detail still
        // reports PAID.
        btSure.setVisibility(View.GONE);
        resetionPresenter.getMerchantOfflineOrderDetail(orderId);
    }

    @Override
    public void refundPledge(String result) {

        XToastUtil.showToast(this,"退还成功");

    }

    @Override
    public void refundPledgeFail() {

    }

    @Override
    public void refundPledgeIntercept() {

    }
}
