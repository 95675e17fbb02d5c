/*
 * Shows a merchant's booked orders in a paged, pull-to-refresh list with a search box and a
 * drop-down filter panel of four choice grids. Every reload goes through refresh or loadMore,
 * which send the search text and the four filter strings to OrderTabPresenter, and the presenter
 * answers through getMerchantReserveOrderList or loadFail. Filter picks arrive as KeyValusEntity
 * events on the EventBus, tagged "1" to "4" like the grid adapters, and are only stored. The list
 * reloads when the user confirms, resets, searches or pulls. EventBus registration in initWidget
 * is paired with unregistration in onDestroy.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

public class BookOrderMoreListActivity extends BaseToolBarActivity implements OrderTabContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher, TextView.OnEditorActionListener {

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
    OrderTabPresenter orderTabPresenter;
    private CommonAdapter commonAdapter;
    private ChoiceGridAdapter timeGridAdapter;
    private ChoiceGridAdapter payGridAdapter;
    private ChoiceGridAdapter orderGridAdapter;
    private ChoiceGridAdapter statesGridAdapter;
    /**
     * True while the grids should be rebuilt from the next response. It is set false once any
     * filter is picked, so later reloads keep the grids and their selection, and reset sets it
     * true again.
     */
    private boolean isChoice = true;
    /**
     * These are the four filter values sent with every request; an empty string counts as no
     * choice in the checks below.
     */
    private String timeRange = "";
    private String payType = "";
    private String reserveStatus = "";
    private String reserveType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_order_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("预定订单列表");
        initRecycler();
        searchView.addTextChangedListener(this);
        searchView.setOnEditorActionListener(this);
        // Registered here and unregistered in onDestroy, so filter events reach onEvent only while
        // the activity lives.
        EventBus.getDefault().register(this);
    }

    protected void initRecycler() {
        // The presenter must exist before the refresh call at the end of this method, which uses
        // it.
        orderTabPresenter = new OrderTabPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(commonAdapter);
        // Opens the detail screen with the order id, and with the deliver flag passed under the
        // key orderType.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderListEntity.DataBean item = (OrderListEntity.DataBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putBoolean("orderType", item.isDeliver());
            IntentUtil.redirectToNextActivity(BookOrderMoreListActivity.this, BookingOrderInfoActivity.class, bundle);
        });
        commonAdapter.setOnLoadMoreListener(this, mRecyclerView);
        smartRefreshLayout.setColorSchemeResources(R.color.color_384967);
        smartRefreshLayout.setOnRefreshListener(this);
        // The spinner is shown by hand because setRefreshing does not call onRefresh; refresh then
        // loads the first page.
        smartRefreshLayout.setRefreshing(true);
        refresh();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_choice:
                // The panel toggles. Opening always highlights the label and arrow. Closing keeps
                // them highlighted only if the time range, pay type or reserve status is set;
                // reserveType is not checked.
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
            case R.id.bt_cancel://重置
                // Clearing the text does not trigger a reload, because afterTextChanged ignores
                // empty text, so refresh is called explicitly after all filters are emptied.
                searchView.setText("");
                timeRange = "";
                payType = "";
                reserveStatus = "";
                reserveType = "";
                // With isChoice true again, the reply to this refresh rebuilds all four grids,
                // dropping their shown selection.
                isChoice = true;
                refresh();
                linMore.setVisibility(View.GONE);
                tvChoice.setTextColor(getResources().getColor(R.color.color_33));
                ivChoice.setImageResource(R.mipmap.ic_down_gray);
                break;
            case R.id.bt_sure:
                refresh();
                linMore.setVisibility(View.GONE);
                // Only the arrow icon is switched here; the label color stays as the bt_choice
                // branch left it.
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
    public void getMerchantBookOrderList(OrderListEntity orderListEntity) {

    }

    @Override
    public void getMerchantOfflineOrderList(OrderListEntity orderListEntity) {

    }

    @Override
    public void getMerchantOnlineOrderList(OrderListEntity orderListEntity) {

    }

    @Override
    public void getMerchantOrderTabList(OrderTabNumEntity orderListEntity) {

    }

    @Override
    public void getMerchantReserveOrderList(OrderListEntity orderListEntity) {
        // The inherited isRefresh decides whether setQuickData replaces or appends. After a
        // refresh, load-more is turned back on, since refresh turned it off.
        setQuickData(commonAdapter, isRefresh, orderListEntity.getData());
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
        tvTotalMoney.setText("入账:¥" + orderListEntity.getReceiveMoney());
        // Each grid gets a tag from "1" to "4", the same values onEvent uses to route a picked key
        // to timeRange, payType, reserveType or reserveStatus.
        if (isChoice) {
            timeGridAdapter = new ChoiceGridAdapter(this, orderListEntity.getTimeRangeList(), "1");
            mGridTime.setAdapter(timeGridAdapter);
            payGridAdapter = new ChoiceGridAdapter(this, orderListEntity.getPayTypeList(), "2");
            mGridPay.setAdapter(payGridAdapter);
            orderGridAdapter = new ChoiceGridAdapter(this, orderListEntity.getReserveTypeList(), "3");
            mGridOrder.setAdapter(orderGridAdapter);
            statesGridAdapter = new ChoiceGridAdapter(this, orderListEntity.getReserveStatusList(), "4");
            mGridState.setAdapter(statesGridAdapter);
        }
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Checks for an unbound layout and for a spinner that is already off, so it can be called
        // after any reply, success or failure.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Load-more stays off until the reply or loadFail turns it on, so no next-page request
        // starts while the first page loads.
        commonAdapter.setEnableLoadMore(false);
        Log.i("ppp", "refresh: " + searchView.getText().toString() + timeRange + payType + reserveStatus + reserveType + "true" + mNextRequestPage);
        orderTabPresenter.getMerchantReserveOrderList(searchView.getText().toString(), timeRange, payType, reserveStatus, reserveType, true, mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // refresh and loadMore send the same arguments and differ only in the super call that runs
        // first; both read the inherited mNextRequestPage after it.
        orderTabPresenter.getMerchantReserveOrderList(searchView.getText().toString(), timeRange, payType, reserveStatus, reserveType, true, mNextRequestPage);
    }

    @Override
    public void loadFail() {
        // Mirrors the success path. It re-enables load-more after a failed refresh and marks a
        // failed page so the adapter shows its load-more failure state, then stops both
        // indicators.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyValusEntity keyValusEntity) {
        // Null or untyped events are ignored. An unknown type leaves every filter unchanged but
        // still clears isChoice, and nothing is reloaded here.
        if (keyValusEntity != null && !TextUtils.isEmpty(keyValusEntity.getType())) {
            switch (keyValusEntity.getType()) {
                case "1":
                    timeRange = keyValusEntity.getKey();
                    break;
                case "2":
                    payType = keyValusEntity.getKey();
                    break;
                case "3":
                    reserveType = keyValusEntity.getKey();
                    break;
                case "4":
                    reserveStatus = keyValusEntity.getKey();
                    break;
            }
            isChoice = false;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        refresh();
        ViewsUtil.closeSoftInput(this);
        // Returning false leaves the action to the default handling after the reload and hiding
        // the keyboard. Any editor action reloads, even with empty text.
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
        // Each non-empty edit reloads, so typing sends one request per change, while clearing the
        // box does not reload.
        if (!TextUtils.isEmpty(editable.toString())) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
