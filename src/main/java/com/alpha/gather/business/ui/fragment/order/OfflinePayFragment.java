/*
 * Shows a paged list of offline orders through OrderTabPresenter.getMerchantOfflineOrderList, with
 * pull-to-refresh and load-more. initWidget prepares the list and spinner and registers on
 * EventBus, but sends no request. Requests start when BaseFragment calls lazyLoad, when the user
 * swipes, when the user scrolls to the end, or on a TabEvent for position 1. Results arrive in
 * getMerchantOfflineOrderList or loadFail, and the page number is the mNextRequestPage shared with
 * BaseFragment.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.TabEvent;
import com.alpha.gather.business.entity.index.OrderListEntity;
import com.alpha.gather.business.entity.index.OrderTabNumEntity;
import com.alpha.gather.business.mvp.contract.OrderTabContract;
import com.alpha.gather.business.mvp.presenter.OrderTabPresenter;
import com.alpha.gather.business.ui.activity.home.order.OfflineOrderInfoActivity;
import com.alpha.gather.business.ui.activity.home.order.OfflineOrderMoreListActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment listing offline orders via getMerchantOfflineOrderList; unlike the other tabs, it loads
 * in lazyLoad, each time the page is shown.
 */
public class OfflinePayFragment extends BaseFragment implements OrderTabContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned by OfflinePayFragment$$ViewInjector and nulled by its reset; initRecycler needs
     * them set.
     */
    RecyclerView recyclerView;
    TextView tvDeal;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvNoData;

    OrderTabPresenter orderTabPresenter;
    CommonAdapter commonAdapter;

    /**
     * The request here is what ends the spinner turned on in initRecycler; each lazyLoad call
     * reloads from refresh.
     */
    @Override
    protected void lazyLoad() {
        refresh();
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        initRecycler();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_order_list;
    }

    protected void initRecycler() {
        // Must be created before refresh can run, since refresh uses both the presenter and
        // commonAdapter.
        orderTabPresenter = new OrderTabPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(commonAdapter);
        // Expects DataBean items; the tapped order's id goes to OfflineOrderInfoActivity under
        // "id".
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderListEntity.DataBean dataBean = (OrderListEntity.DataBean) commonAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBean.getId());
            IntentUtil.redirectToNextActivity(getActivity(), OfflineOrderInfoActivity.class, bundle);
        });
        // Scrolling to the end of recyclerView calls onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_384967);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Only the spinner is shown here; unlike the other order lists, no refresh follows in this
        // method.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Wired to bt_more; opens OfflineOrderMoreListActivity without extras.
     */
    public void onClick(View view) {
        IntentUtil.redirectToNextActivity(getActivity(), OfflineOrderMoreListActivity.class);
    }

    /**
     * This fragment only requests the offline list, so this and the other list callbacks do
     * nothing.
     */
    @Override
    public void getMerchantOrderTabList(OrderTabNumEntity result) {

    }

    @Override
    public void getMerchantBookOrderList(OrderListEntity result) {

    }

    @Override
    public void getMerchantOfflineOrderList(OrderListEntity result) {
        // Only today's total is shown here; for example, todayNum 7 gives "今日总数：7".
        tvDeal.setText("今日总数：" + result.getTodayNum());
        if (result.getData() != null && result.getData().size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            // The empty label appears only while mNextRequestPage is 1; an empty later page leaves
            // it unchanged.
            if (mNextRequestPage == 1)
                tvNoData.setVisibility(View.VISIBLE);
        }
        // renderList also receives null or empty data.
        renderList(commonAdapter, result.getData());
    }

    @Override
    public void getMerchantOnlineOrderList(OrderListEntity result) {

    }

    @Override
    public void getMerchantReserveOrderList(OrderListEntity result) {

    }

    @Override
    public void loadFail() {
        renderFail(commonAdapter);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();

    }

    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is disabled so the end of the list cannot start a second request during the
        // refresh. The page sent is the value super.refresh() leaves.
        commonAdapter.setEnableLoadMore(false);
        orderTabPresenter.getMerchantOfflineOrderList("", "", "", "", false, mNextRequestPage);

    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Same arguments as refresh; only mNextRequestPage, as set by super.loadMore(), changes.
        orderTabPresenter.getMerchantOfflineOrderList("", "", "", "", false, mNextRequestPage);

    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Guards against the field having been cleared by reset, and only turns the spinner off
        // when it is showing.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent event) {
        // Null events and positions other than 1 are ignored.
        if (event != null && event.getPosition() == 1) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initWidget.
        EventBus.getDefault().unregister(this);
    }
}
