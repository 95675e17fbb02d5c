/*
 * Shows a paged list of orders fetched through OrderTabPresenter.getMerchantBookOrderList, with
 * pull-to-refresh and load-more. initWidget builds the list, starts the first refresh and then
 * registers on EventBus. Results come back through the OrderTabContract.View callbacks, of which
 * only getMerchantBookOrderList and loadFail act here. refresh and loadMore both send
 * mNextRequestPage, which is shared with BaseFragment. A TabEvent for position 1 reloads the list,
 * and onDestroyView unregisters.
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
import com.alpha.gather.business.ui.activity.home.order.ReseDetailsActivity;
import com.alpha.gather.business.ui.activity.home.order.ReseOrderMoreListActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingOrderFragment extends BaseFragment implements OrderTabContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The four views are set by DingOrderFragment$$ViewInjector and are null after its reset, so
     * initRecycler needs them injected first.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvDeal;
    TextView tvNoData;

    /**
     * Created with this as its view, so its results arrive in the callbacks below.
     */
    OrderTabPresenter orderTabPresenter;
    CommonAdapter commonAdapter;

    /**
     * Does nothing; the first load is started from initRecycler instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        initRecycler();
        // Registered after initRecycler, so refresh has its adapter and presenter by the time any
        // TabEvent is handled.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_order_list;
    }

    protected void initRecycler() {
        orderTabPresenter = new OrderTabPresenter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(commonAdapter);

        // The cast expects the adapter to hold OrderListEntity.DataBean items. The order id goes
        // to ReseDetailsActivity under the key "id".
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderListEntity.DataBean dataBean = (OrderListEntity.DataBean) commonAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBean.getId());
            IntentUtil.redirectToNextActivity(getActivity(), ReseDetailsActivity.class, bundle);
        });
        // Binds load-more to this recyclerView, so scrolling to its end calls onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_384967);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not call onRefresh, so refresh is
        // called by hand to load the first page.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * Wired to bt_more by the ViewInjector; opens ReseOrderMoreListActivity with no extras.
     */
    public void onClick(View view) {
        IntentUtil.redirectToNextActivity(getActivity(), ReseOrderMoreListActivity.class);
    }

    /**
     * This fragment sends only getMerchantBookOrderList requests, so this callback and the other
     * list callbacks do nothing here.
     */
    @Override
    public void getMerchantOrderTabList(OrderTabNumEntity result) {

    }

    @Override
    public void getMerchantBookOrderList(OrderListEntity result) {
        // With noHandleNum 3 and todayNum 10, this shows "待处理/今日总数：3/10".
        tvDeal.setText("待处理/今日总数：" + result.getNoHandleNum() + "/" + result.getTodayNum());
        if (result.getData() != null && result.getData().size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            // The empty label is shown only when mNextRequestPage is 1. An empty response for any
            // other page leaves the label as it was.
            if (mNextRequestPage == 1)
                tvNoData.setVisibility(View.VISIBLE);
        }
        // renderList also gets a null or empty list; showing or ending the page is left to it.
        renderList(commonAdapter, result.getData());
    }

    @Override
    public void getMerchantOfflineOrderList(OrderListEntity result) {

    }

    @Override
    public void getMerchantOnlineOrderList(OrderListEntity result) {

    }

    @Override
    public void getMerchantReserveOrderList(OrderListEntity result) {

    }

    @Override
    public void loadFail() {
        // Failures of either refresh or loadMore end up here, and the adapter's state is left to
        // renderFail.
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
        // Stops scrolling to the end from calling loadMore while this request runs.
        // super.refresh() runs first, so the request sends the mNextRequestPage value the base
        // class leaves.
        commonAdapter.setEnableLoadMore(false);
        orderTabPresenter.getMerchantBookOrderList("", "", "", "", false, mNextRequestPage);

    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Sends the same arguments as refresh; only the mNextRequestPage value the base class
        // leaves can differ.
        orderTabPresenter.getMerchantBookOrderList("", "", "", "", false, mNextRequestPage);

    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null check covers the time after reset has cleared the field; the spinner is only
        // turned off when it is showing.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent event) {
        // A null event, or any position other than 1, is ignored.
        if (event != null && event.getPosition() == 1) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initWidget, so a rebuilt view registers again without a
        // duplicate.
        EventBus.getDefault().unregister(this);
    }
}
