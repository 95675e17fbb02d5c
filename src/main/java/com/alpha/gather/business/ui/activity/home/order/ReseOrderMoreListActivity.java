/*
 * Pages the merchant's table-booking orders through OrderTabPresenter, shows the received total
 * and builds the time, pay and status filter grids from the response. Every reload goes through
 * refresh() or loadMore() into load(), which sends the search text, the three filter keys and the
 * page number in one request; the answer arrives in getMerchantBookOrderList. Filter picks come
 * back over EventBus into onEvent and are only stored; they take effect with the next refresh,
 * such as the one the confirm button starts. The cancel button clears text and filters and lets
 * the grids be rebuilt.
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
import com.alpha.gather.business.ui.view.XGridViewForScrollView;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.ViewsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订桌订单列表: the full table-booking list with search and time / pay / status filters, paged; a
 * row opens ReseDetailsActivity. Same layout and flow as OfflineOrderMoreListActivity.
 */
public class ReseOrderMoreListActivity extends BaseToolBarActivity implements OrderTabContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {
    private TextView searchView;
    private TextView tvChoice;
    private ImageView ivChoice;
    private TextView tvTotalMoney;
    private SwipeRefreshLayout refreshLayout;
    private XGridViewForScrollView mGridTime;
    private XGridViewForScrollView mGridPay;
    private XGridViewForScrollView mGridState;
    private View linMore;
    private CommonAdapter commonAdapter;
    private OrderTabPresenter orderTabPresenter;
    /** True until a filter is picked; while true each response rebuilds the filter grids. */
    private boolean isChoice = true;
    /**
     * Empty string means no filter; each value is the key of a KeyValusEntity picked in the
     * matching grid.
     */
    private String timeRange = "";
    private String payType = "";
    private String reserveStatus = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_order_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订桌订单列表");
        searchView = (TextView) findViewById(R.id.searchView);
        tvChoice = (TextView) findViewById(R.id.tv_choice);
        ivChoice = (ImageView) findViewById(R.id.iv_choice);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mGridTime = (XGridViewForScrollView) findViewById(R.id.mGrid_time);
        mGridPay = (XGridViewForScrollView) findViewById(R.id.mGrid_pay);
        mGridState = (XGridViewForScrollView) findViewById(R.id.mGrid_state);
        linMore = findViewById(R.id.lin_more);
        // The shared layout also has an order-type title and grid; this list filters only by time,
        // pay and status, so both are hidden.
        findViewById(R.id.tv_title_type).setVisibility(View.GONE);
        findViewById(R.id.mGrid_order).setVisibility(View.GONE);
        findViewById(R.id.bt_choice).setOnClickListener(this);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
        searchView.addTextChangedListener(this);
        searchView.setOnEditorActionListener(this);

        orderTabPresenter = new OrderTabPresenter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The cast assumes every adapter item is an OrderListEntity.DataBean, which holds as
            // long as setQuickData is only fed entity.getData().
            bundle.putString("id", ((OrderListEntity.DataBean) adapter.getItem(position)).getId());
            IntentUtil.redirectToNextActivity(this, ReseDetailsActivity.class, bundle);
        });
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        refreshLayout.setColorSchemeResources(R.color.color_384967);
        refreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the first request, which stopRefresh() turns off when the answer
        // or failure arrives.
        refreshLayout.setRefreshing(true);
        // Registered before any grid exists so their pick events are caught; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onClick(View view) {
        // Computed from the fields before the switch, so for the cancel button it still reflects
        // the filters being cleared.
        boolean filtered = !TextUtils.isEmpty(timeRange) || !TextUtils.isEmpty(payType) || !TextUtils.isEmpty(reserveStatus);
        switch (view.getId()) {
            case R.id.bt_choice:
                // Example: panel closed, no filter → opens, orange text, ic_on_huang; closing it
                // with timeRange set → orange text, ic_down_huang; closing with nothing set → gray
                // text and arrow.
                boolean open = linMore.getVisibility() == View.GONE;
                linMore.setVisibility(open ? View.VISIBLE : View.GONE);
                tvChoice.setTextColor(getResources().getColor(open || filtered ? R.color.color_F49E09 : R.color.color_33));
                ivChoice.setImageResource(open ? R.mipmap.ic_on_huang : filtered ? R.mipmap.ic_down_huang : R.mipmap.ic_down_gray);
                break;
            case R.id.bt_cancel:
                // The text watcher skips empty text, so this doesn't start a second load besides
                // the refresh below.
                searchView.setText("");
                timeRange = "";
                payType = "";
                reserveStatus = "";
                // Lets the next response build fresh filter grids.
                isChoice = true;
                refresh();
                linMore.setVisibility(View.GONE);
                tvChoice.setTextColor(getResources().getColor(R.color.color_33));
                ivChoice.setImageResource(R.mipmap.ic_down_gray);
                break;
            case R.id.bt_sure:
                refresh();
                linMore.setVisibility(View.GONE);
                // The arrow turns to the filtered icon only when at least one of the three values
                // is set.
                if (filtered)
                    ivChoice.setImageResource(R.mipmap.ic_down_huang);
                break;
        }
    }

    @Override
    public void getMerchantBookOrderList(OrderListEntity entity) {
        // isRefresh comes from the base class and tells setQuickData whether this page follows
        // refresh() or loadMore().
        setQuickData(commonAdapter, isRefresh, entity.getData());
        // Load-more was turned off in refresh() while the first page loaded and is turned back on
        // once it has arrived.
        if (isRefresh)
            commonAdapter.setEnableLoadMore(true);
        stopRefresh();
        tvTotalMoney.setText("入账:\u00a5" + entity.getReceiveMoney());
        // Grids are rebuilt only until a filter is picked, so later pages and refreshes don't
        // replace the grids the merchant is choosing in; the type strings match the cases in
        // onEvent.
        if (isChoice) {
            mGridTime.setAdapter(new ChoiceGridAdapter(this, entity.getTimeRangeList(), "1"));
            mGridPay.setAdapter(new ChoiceGridAdapter(this, entity.getPayTypeList(), "2"));
            mGridState.setAdapter(new ChoiceGridAdapter(this, entity.getReserveStatusList(), "4"));
        }
    }

    @Override
    public void loadFail() {
        renderFail(commonAdapter);
    }

    /** Filter picks from the ChoiceGridAdapters: type 1 time, 2 pay, 4 status; applied on 确定. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyValusEntity entity) {
        // Events with no type are ignored; any other type, even one not matched below, still stops
        // grid rebuilding.
        if (entity == null || TextUtils.isEmpty(entity.getType()))
            return;
        switch (entity.getType()) {
            case "1":
                timeRange = entity.getKey();
                break;
            case "2":
                payType = entity.getKey();
                break;
            case "4":
                reserveStatus = entity.getKey();
                break;
        }
        // No reload here: the stored keys wait for the next refresh, which may also be a
        // pull-to-refresh or a search.
        isChoice = false;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Keeps a load-more callback from firing while page one is being fetched.
        commonAdapter.setEnableLoadMore(false);
        load();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        load();
    }

    private void load() {
        // Every request carries the current search text and all three filters, so later pages keep
        // the same filtering; mNextRequestPage comes from the base class.
        orderTabPresenter.getMerchantBookOrderList(searchView.getText().toString(), timeRange, payType, reserveStatus, true, mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Only turns the spinner off when it is running.
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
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
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any editor action reloads; returning false leaves the action's default handling in
        // place.
        refresh();
        ViewsUtil.closeSoftInput(this);
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each non-empty change reloads; clearing the field does not, so the last results stay
        // until another refresh.
        if (!TextUtils.isEmpty(editable.toString()))
            refresh();
    }

    @Override
    public void getMerchantOrderTabList(OrderTabNumEntity entity) {
    }

    @Override
    public void getMerchantReserveOrderList(OrderListEntity entity) {
    }

    @Override
    public void getMerchantOfflineOrderList(OrderListEntity entity) {
    }

    @Override
    public void getMerchantOnlineOrderList(OrderListEntity entity) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
