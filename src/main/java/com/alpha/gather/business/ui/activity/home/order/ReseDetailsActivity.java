/*
 * Shows one table-booking order, fetched by the "id" extra, and lets the merchant act on it.
 * initWidget wires the buttons, reads the id, creates the ResetionPresenter and requests the
 * detail; the presenter answers through the ResetionContract.View callbacks. Each successful
 * confirm or refund shows a toast and asks for the detail again, so the state text, the lines and
 * the button row are redrawn from the fresh response.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.OffLineInfoEntity;
import com.alpha.gather.business.entity.index.ResetionInofEntity;
import com.alpha.gather.business.mvp.contract.ResetionContract;
import com.alpha.gather.business.mvp.presenter.ResetionPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.OrderInfoOrderDetailAdapter;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.XToastUtil;

/**
 * 订桌订单详情 (extra "id"): the order's status and detail lines; a paid order can be confirmed or
 * refunded with a reason, after which the detail is reloaded.
 */
public class ReseDetailsActivity extends BaseToolBarActivity implements ResetionContract.View {
    private TextView tvState;
    private RecyclerView mRecyclerView;
    private View linButton;
    private String orderId;
    private ResetionPresenter resetionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rese_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订桌订单详情");
        tvState = (TextView) findViewById(R.id.tv_state);
        linButton = findViewById(R.id.lin_button);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The lambdas read orderId and resetionPresenter only when tapped, so assigning both a few
        // lines below is enough for them to see the values.
        findViewById(R.id.bt_sure).setOnClickListener(v -> resetionPresenter.confirmBookOrder(orderId));
        // Refund goes through a text-entry dialog; only the reason typed there is passed on with
        // the order id.
        findViewById(R.id.bt_refund).setOnClickListener(v -> DialogUtils.showAddEditClassDialog(this, "退款", "", "请输入退款原因", 30, "",
                reason -> resetionPresenter.refundBookOrder(orderId, reason)));
        // Must be read before the first request below; a missing extra gives null, which is handed
        // to the presenter as is.
        orderId = getIntent().getStringExtra("id");
        resetionPresenter = new ResetionPresenter(this);
        resetionPresenter.getMerchantBookOrderDetail(orderId);
    }

    @Override
    public void getMerchantBookOrderDetail(ResetionInofEntity entity) {
        tvState.setText(entity.getTypeName());
        // A new adapter on each response replaces the earlier lines, so reloading after confirm or
        // refund doesn't append duplicates.
        mRecyclerView.setAdapter(new OrderInfoOrderDetailAdapter(entity.getOrderDetail()));
        // Paid and not yet handled: the same states the order list highlights.
        boolean open = "PAY_SUCCESS".equals(entity.getType()) || "PAID".equals(entity.getType());
        // The constant-first comparisons also handle a null type, which hides the row.
        linButton.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    public void confirmBookOrder() {
        XToastUtil.showToast(this, "已确认");
        // Reloading instead of editing the views keeps the status text and button row matching
        // whatever the next response says.
        resetionPresenter.getMerchantBookOrderDetail(orderId);
    }

    @Override
    public void refundBookOrder() {
        XToastUtil.showToast(this, "退款成功");
        resetionPresenter.getMerchantBookOrderDetail(orderId);
    }

    @Override
    public void loadFail() {
        // A failed load or action leaves the screen as it was; the toast is the only report.
        XToastUtil.showToast(this, "请求失败");
    }

    @Override
    public void getMerchantOfflineOrderDetail(OffLineInfoEntity entity) {
    }
}
