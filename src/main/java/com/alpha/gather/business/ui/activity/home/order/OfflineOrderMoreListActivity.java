/*
 * Lists offline direct-pay orders with search, pull-to-refresh, paging and a filter panel of time,
 * payment and status grids. Every request goes through
 * OrderTabPresenter.getMerchantOfflineOrderList with the search text and the three filter strings.
 * The reply fills the list and the income total, and rebuilds the grid adapters while isChoice is
 * set. Grid picks arrive as EventBus KeyValusEntity events that only store a filter value; the
 * next refresh applies it. The bus registration made in initWidget is undone in onDestroy.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.entity.index.OrderListEntity;
import com.alpha.gather.business.entity.index.OrderTabNumEntity;
import com.alpha.gather.business.mvp.contract.OrderTabContract;
import com.alpha.gather.business.mvp.presenter.OrderTabPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.ChoiceGridAdapter;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.view.ClearEditText;
import com.alpha.gather.business.ui.view.XGridViewForScrollView;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.ViewsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：线下直付订单列表，可按时间、支付方式和状态筛选
 */

public class OfflineOrderMoreListActivity extends BaseToolBarActivity implements OrderTabContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TextWatcher, TextView.OnEditorActionListener {


    protected ClearEditText searchView;

    protected TextView tvChoice;

    protected ImageView ivChoice;

    protected LinearLayout btChoice;

    protected TextView tvTotalMoney;

    protected RecyclerView mRecyclerView;

    protected SwipeRefreshLayout smartRefreshLayout;


    protected XGridViewForScrollView mGridTime;

    protected XGridViewForScrollView mGridPay;

    protected XGridViewForScrollView mGridOrder;

    protected XGridViewForScrollView mGridState;

    protected LinearLayout linMore;

    protected TextView tvTitleType;

    private CommonAdapter commonAdapter;

    private ChoiceGridAdapter timeGridAdapter;
    private ChoiceGridAdapter payGridAdapter;
    private ChoiceGridAdapter statesGridAdapter;


    private boolean isOpen = true;
    /**
     * Filter values sent with every request. Empty strings are the state the cancel button
     * restores and the state the toggle icon logic treats as no filter.
     */
    private String timeRange = "";
    private String payType = "";
    private String reserveStatus = "";
    /**
     * While true, each list reply rebuilds the three grid adapters. Any typed filter event sets it
     * false so later replies keep the current adapters, and cancel sets it back to true.
     */
    private boolean isChoice=true;

    OrderTabPresenter orderTabPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_order_list;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("线下直付订单列表");
        initRecycler();
        searchView.addTextChangedListener(this);
        searchView.setOnEditorActionListener(this);
        EventBus.getDefault().register(this);

        // The order-type title and grid from the layout are hidden, and mGridOrder never gets an
        // adapter in this class.
        tvTitleType.setVisibility(View.GONE);
        mGridOrder.setVisibility(View.GONE);

    }


    protected void initRecycler() {
        orderTabPresenter = new OrderTabPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(commonAdapter);

        // The tapped row is cast to OrderListEntity.DataBean. Its id goes under "id", the key
        // OfflineOrderInfoActivity reads, and orderType is also put in the bundle.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {

            OrderListEntity.DataBean item = (OrderListEntity.DataBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putBoolean("orderType", item.isDeliver());
            IntentUtil.redirectToNextActivity(OfflineOrderMoreListActivity.this, OfflineOrderInfoActivity.class, bundle);
        });

        commonAdapter.setOnLoadMoreListener(this, mRecyclerView);
        smartRefreshLayout.setColorSchemeResources(R.color.color_384967);
        smartRefreshLayout.setOnRefreshListener(this);
        // The spinner shows before the first request; stopRefresh turns it off when a reply or a
        // failure comes in.
        smartRefreshLayout.setRefreshing(true);

        refresh();

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Clearing the text fires afterTextChanged, which does not refresh for empty text,
                // so the explicit refresh below is the one that reloads without filters. isChoice
                // set to true lets that reply rebuild the grids.
                searchView.setText("");
                timeRange = "";
                payType = "";
                reserveStatus = "";
                refresh();

                linMore.setVisibility(View.GONE);
                tvChoice.setTextColor(getResources().getColor(R.color.color_33));
                ivChoice.setImageResource(R.mipmap.ic_down_gray);
                isChoice=true;


                break;

            case R.id.bt_choice:

                // Opening the panel always highlights the toggle. Closing it keeps the highlight
                // only if some filter is set, e.g. with only payType set the icon becomes
                // ic_down_huang and the text stays highlighted.
                if (linMore.getVisibility() == View.GONE) {
                    tvChoice.setTextColor(getResources().getColor(R.color.color_F49E09));
                    ivChoice.setImageResource(R.mipmap.ic_on_huang);
                    linMore.setVisibility(View.VISIBLE);
                } else {


                    if (TextUtils.isEmpty(timeRange) && TextUtils.isEmpty(payType) && TextUtils.isEmpty(reserveStatus)) {
                        tvChoice.setTextColor(getResources().getColor(R.color.color_33));
                        ivChoice.setImageResource(R.mipmap.ic_down_gray);
                    } else {
                        ivChoice.setImageResource(R.mipmap.ic_down_huang);
                        tvChoice.setTextColor(getResources().getColor(R.color.color_F49E09));
                    }

                    linMore.setVisibility(View.GONE);
                }

                break;

            // Applies the filters picked so far. When none is set, the icon keeps the ic_on_huang
            // it got when the panel opened, and the text colour is never changed here.
            case R.id.bt_sure:

                refresh();
                linMore.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(timeRange) || !TextUtils.isEmpty(payType) || !TextUtils.isEmpty(reserveStatus)) {
                    ivChoice.setImageResource(R.mipmap.ic_down_huang);
                }

                break;


        }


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
    public void getMerchantOnlineOrderList(OrderListEntity orderListEntity) {

    }

    @Override
    public void getMerchantReserveOrderList(OrderListEntity orderListEntity) {

    }

    @Override
    public void getMerchantBookOrderList(OrderListEntity orderListEntity) {


    }

    @Override
    public void getMerchantOfflineOrderList(OrderListEntity orderListEntity) {

        // A missing entity or data list leaves the adapter contents as they are.
        if (orderListEntity != null) {
            if (orderListEntity.getData() != null) {
                setQuickData(commonAdapter, isRefresh, orderListEntity.getData());
            }
        }

        // refresh turned load-more off before its request; only a refresh reply or a refresh
        // failure turns it back on.
        if (isRefresh)
            commonAdapter.setEnableLoadMore(true);

        stopRefresh();
        loadFinish();
        tvTotalMoney.setText("入账:\u00a5" + orderListEntity.getReceiveMoney());

        // The tags "1", "2" and "4" given to these adapters are the same strings that onEvent
        // switches on to choose timeRange, payType or reserveStatus.
        if (isChoice) {
            timeGridAdapter = new ChoiceGridAdapter(OfflineOrderMoreListActivity.this, orderListEntity.getTimeRangeList(), "1");
            mGridTime.setAdapter(timeGridAdapter);

            payGridAdapter = new ChoiceGridAdapter(OfflineOrderMoreListActivity.this, orderListEntity.getPayTypeList(), "2");
            mGridPay.setAdapter(payGridAdapter);

            statesGridAdapter = new ChoiceGridAdapter(OfflineOrderMoreListActivity.this, orderListEntity.getReserveStatusList(), "4");
            mGridState.setAdapter(statesGridAdapter);
        }





    }


    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Both list replies and loadFail call this, so it checks for a null layout and only stops
        // a refresh that is running.
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.setRefreshing(false);
            }
        }
    }


    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is off while this refresh is in flight, so paging cannot start until
        // getMerchantOfflineOrderList or loadFail turns it back on.
        commonAdapter.setEnableLoadMore(false);
        orderTabPresenter.getMerchantOfflineOrderList(searchView.getText().toString(), timeRange, payType, reserveStatus, true, mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Same request as refresh, with the current search text and filters; super.loadMore runs
        // before mNextRequestPage is read.
        orderTabPresenter.getMerchantOfflineOrderList(searchView.getText().toString(), timeRange, payType, reserveStatus, true, mNextRequestPage);
    }


    @Override
    public void loadFail() {

        // A failed refresh turns paging back on as a successful one does, and a failed page
        // request puts the load-more footer into its failed state.
        if (isRefresh)
            commonAdapter.setEnableLoadMore(true);
        if (isLoadMore)
            commonAdapter.loadMoreFail();
        loadFinish();
        stopRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyValusEntity keyValusEntity) {

        // Null events and events with an empty type are ignored. A type other than 1, 2 or 4
        // changes no filter but still clears isChoice.
        if (keyValusEntity == null)
            return;

        if (!TextUtils.isEmpty(keyValusEntity.getType())) {


            switch (keyValusEntity.getType()) {

                case "1":
                    // The key is only stored; no request is made until refresh runs, for example
                    // from the confirm button.
                    timeRange = keyValusEntity.getKey();

                    break;


                case "2":
                    payType = keyValusEntity.getKey();

                    break;


                case "4":
                    reserveStatus = keyValusEntity.getKey();

                    break;
            }

            isChoice=false;
        }


    }


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        // Any editor action reloads with the current text and hides the keyboard. Returning false
        // leaves the widget's default handling of the action in place.
        refresh();
        ViewsUtil.closeSoftInput(this);

        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Each change that leaves non-empty text sends a new request; clearing the box does not
        // trigger a reload by itself.
        if (!TextUtils.isEmpty(editable.toString()))
            refresh();
    }

    @Override
    public void getMerchantOrderTabList(OrderTabNumEntity orderTabNumEntity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
