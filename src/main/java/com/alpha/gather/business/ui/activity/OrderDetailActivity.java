/*
 * Shows one offline order, whose id comes in as the "id" extra. initWidget shows a loading state
 * and asks OrderDetailPresenter for the order, passing the stored user's offline merchant id and
 * user type. The presenter answers through showOffOrderInfo, which fills the text fields bound by
 * OrderDetailActivity$$ViewInjector, or through loadOffOrderInfoFail, which switches the StateView
 * to its empty state.
 */
package com.alpha.gather.business.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.OrderDetailItem;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.contract.OrderDetailContract;
import com.alpha.gather.business.mvp.presenter.OrderDetailPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.github.nukc.stateview.StateView;

public class OrderDetailActivity extends BaseToolBarActivity implements OrderDetailContract.View {
    TextView timeView;
    TextView orderidView;
    TextView orderMoneyView;
    TextView pointRateView;
    TextView receiveMoneyView;
    TextView merchantUView;
    TextView merchantPhoneView;
    TextView clerkPhoneView;

    /**
     * Looked up by id rather than injected; it switches between loading, content and empty.
     */
    StateView mStateView;

    String id;
    OrderDetailPresenter presenter;

    /**
     * Callers pass the order id under the "id" extra, which initWidget reads back.
     */
    public static void start(Activity activity, String id) {
        Intent starter = new Intent(activity, OrderDetailActivity.class);
        starter.putExtra("id", id);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        presenter = new OrderDetailPresenter(this);
        id = getIntent().getStringExtra("id");
        setTitle("订单明细");

        mStateView = (StateView) findViewById(R.id.stateView);
        mStateView.showLoading();

        User user = SharedPreferenceManager.getUser();
        presenter.getOffOrderInfo(user.getOfflineMerchantId(), user.getUserType(), id);
    }

    @Override
    public void showOffOrderInfo(OrderDetailItem item) {
        mStateView.showContent();
        timeView.setText(item.getUpdateAt());
        orderidView.setText(item.getOrderId());
        orderMoneyView.setText(item.getTotalMoney());
        // The rate is shown with a percent sign appended, so "0.6" becomes "0.6%".
        pointRateView.setText(item.getPointRate() + "%");
        receiveMoneyView.setText(item.getMerchantReceiveMoney());
        merchantPhoneView.setText(item.getUserPhone());
        merchantUView.setText(item.getUserName());

        // Without a clerk phone, the view keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(item.getClerkPhone()))
            clerkPhoneView.setText(item.getClerkPhone());
    }

    @Override
    public void loadOffOrderInfoFail() {
        mStateView.showEmpty();
    }
}
