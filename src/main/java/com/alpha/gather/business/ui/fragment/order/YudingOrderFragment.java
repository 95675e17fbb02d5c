/*
 * Lists reservation orders page by page, with a header of pending and daily counts, an empty-state
 * label, pull-to-refresh, load-more, and row taps that open order details. initWidget sets up the
 * list through initRecycler, which also fires the first request, and then registers for EventBus
 * events. refresh and loadMore both call OrderTabPresenter.getMerchantReserveOrderList with the
 * inherited mNextRequestPage. The answer lands in getMerchantReserveOrderList or in loadFail. A
 * TabEvent with position 1 reloads the list, and the other OrderTabContract callbacks do nothing
 * here.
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
import com.alpha.gather.business.ui.activity.home.order.BookOrderMoreListActivity;
import com.alpha.gather.business.ui.activity.home.order.BookingOrderInfoActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YudingOrderFragment extends BaseFragment implements OrderTabContract.View, BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvDeal;
    TextView tvNoData;

    private CommonAdapter commonAdapter;

    OrderTabPresenter orderTabPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_order_list;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        initRecycler();
        EventBus.getDefault().register(this);
    }

    protected void initRecycler() {
        orderTabPresenter = new OrderTabPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(commonAdapter);
        // Every row must be an OrderListEntity.DataBean, or the cast fails. The detail screen
        // receives the order id under "id" and the isDeliver flag under "orderType".
        commonAdapter.setOnItemClickListener((view, view1, position) -> {
            OrderListEntity.DataBean bean = (OrderListEntity.DataBean) view.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putBoolean("orderType",bean.isDeliver());
            IntentUtil.redirectToNextActivity(getActivity(),BookingOrderInfoActivity.class,bundle);
        });
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        //设置刷新组件颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // setRefreshing(true) shows the spinner without calling onRefresh, so the first page is
        // requested explicitly right after.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }


    /**
     * Bound to the bt_more button. It opens the full reservation list whichever view was clicked.
     */
    public void onClick(View v){
        IntentUtil.redirectToNextActivity(getActivity(),BookOrderMoreListActivity.class);
    }

    @Override
    public void getMerchantOrderTabList(OrderTabNumEntity tabNumEntity) {

    }

    @Override
    public void getMerchantOnlineOrderList(OrderListEntity orderListEntity) {

    }

    @Override
    public void getMerchantOfflineOrderList(OrderListEntity orderListEntity) {

    }

    @Override
    public void getMerchantReserveOrderList(OrderListEntity orderListEntity) {
        // The header shows the pending count over today's total. For example, noHandleNum 3 and
        // todayNum 12 display as "待处理/今日总数：3/12".
        tvDeal.setText("待处理/今日总数："+orderListEntity.getNoHandleNum()+"/"+orderListEntity.getTodayNum());
        // A page with rows hides the empty label. A null or empty page shows the label only when
        // mNextRequestPage equals 1, so an empty later page leaves the label as it was.
        if(orderListEntity.getData()!=null && orderListEntity.getData().size()>0){
            tvNoData.setVisibility(View.GONE);
        }else {
            if(mNextRequestPage==1){
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        renderList(commonAdapter, orderListEntity.getData());
    }

    @Override
    public void getMerchantBookOrderList(OrderListEntity orderListEntity) {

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
        // Load-more is off during a reload, so the bottom of the list cannot request another page
        // while the first one is loading.
        commonAdapter.setEnableLoadMore(false);
        // Only the page number changes between calls. refresh and loadMore pass the same five
        // empty strings and false.
        orderTabPresenter.getMerchantReserveOrderList("","","","","",false,mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        orderTabPresenter.getMerchantReserveOrderList("","","","","",false,mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent event){
        // Only position 1 triggers a reload; a null event or any other position is ignored.
        // Delivery on the main thread lets refresh touch the views directly.
        if(event!=null && event.getPosition()==1){
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initWidget, so this fragment stops receiving TabEvent
        // once its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
