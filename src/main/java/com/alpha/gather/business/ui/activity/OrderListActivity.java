/*
 * Lists a merchant's offline orders with paging and pull-to-refresh, filtered either by one chosen
 * day or by a custom start/end time range, and optionally by pay type. The filter state lives in
 * currantDate, customize and payType. Each change that affects the active filter calls refresh,
 * which sends all three with mNextRequestPage and a page size of 20 to OrderListPresenter. The
 * presenter answers through showOffOrderList or loadOffOrderListFail, which update the totals,
 * feed CommonAdapter and restore the refresh and load-more states. Tapping a row opens
 * OrderDepositDetailActivity for that order.
 */
package com.alpha.gather.business.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.OrderItem;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.response.OrderResponse;
import com.alpha.gather.business.mvp.contract.OrderListContract;
import com.alpha.gather.business.mvp.model.OrderListPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.activity.merchant.OrderDepositDetailActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.utils.DateUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class OrderListActivity extends BaseToolBarActivity implements CompoundButton.OnCheckedChangeListener, OrderListContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    LinearLayout llPickDateView;

    TextView dateTextView;

    CheckBox checkboxView;

    View llStartTimeView;

    TextView startDateTextView;

    View llEndTimeView;

    TextView endDateTextView;

    TextView totalMoneyView;

    TextView entryView;

    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerView;

    RadioGroup payTypeRadioGroup;

    RadioButton allPayType;

    RadioButton alipayPayType;

    RadioButton wechatPayType;

    CommonAdapter commonAdapter;
    String merchantId;
    OrderListPresenter presenter;
    /**
     * Day filter in "yyyy-MM-dd" form; it starts at today and is replaced by the date picker.
     */
    String currantDate = DateUtil.getCurrentDate("yyyy-MM-dd");
    /**
     * "N" filters by the single day in currantDate; "Y" filters by the start and end times.
     * checkboxView toggles it.
     */
    String customize = "N";
    /**
     * Empty for all pay types, otherwise "ALI" or "WX" from the radio group.
     */
    String payType = "";
    View headerView;

    public static void start(Activity activity, String merchantId) {
        Intent starter = new Intent(activity, OrderListActivity.class);
        starter.putExtra("merchantId", merchantId);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订单列表");
        merchantId = getIntent().getStringExtra("merchantId");
        // The time rows must hold text before the refresh below, because refresh reads both of
        // them as request parameters.
        startDateTextView.setText(DateUtil.getLastDateTime());
        endDateTextView.setText(DateUtil.getCurrentDateTime());
        presenter = new OrderListPresenter(this);

        // The adapter must exist before refresh runs, since refresh turns its load-more off.
        commonAdapter = new CommonAdapter(new ArrayList());
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is used directly as the adapter item index. The row's order
                // id opens the deposit detail screen, with an empty second argument.
                OrderItem orderItem = (OrderItem) commonAdapter.getItem(position);
                OrderDepositDetailActivity.start(OrderListActivity.this, orderItem.getOrderId(), "");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);

        // Inflated without a parent and set as the adapter's header above the order rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_order_list, null);
        commonAdapter.setHeaderView(headerView);

        // Scrolling to the end of recyclerView triggers onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);

        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // Shows the spinner for the first load; stopRefresh clears it once the presenter answers.
        swipeLayout.setRefreshing(true);
        refresh();

        checkboxView.setOnCheckedChangeListener(this);
        payTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to a pay-type code; choosing wechatPayType, for example, sets
                // "WX" and reloads. An unmatched id keeps the previous value but still reloads.
                switch (checkedId){
                    case R.id.allPayType:
                        payType = "";
                        break;

                    case R.id.alipayPayType:
                        payType = "ALI";
                        break;

                    case R.id.wechatPayType:
                        payType = "WX";
                        break;
                }
                refresh();
            }
        });
    }

    /**
     * Opens a date picker limited to the years 1900–2100 and preselected to currantDate. A pick
     * updates the label and reloads the list only in single-day mode.
     */
    public void llPickDateClick() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setTextColor(getResources().getColor(R.color.F49E0B));
        picker.setLabelTextColor(getResources().getColor(R.color.F49E0B));
        picker.setDividerColor(getResources().getColor(R.color.F49E0B));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setDateRangeStart(1900, 1, 1);
        picker.setDateRangeEnd(2100, 1, 1);
        picker.setSelectedItem(DateUtil.getY(currantDate), DateUtil.getMM(currantDate), DateUtil.getdd(currantDate));

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with dashes. A result equal to today's formatted
                // date shows a fixed today label instead of the date.
                String date = year + "-" + month + "-" + day;
                currantDate = date;
                if (DateUtil.getCurrentDate("yyyy-MM-dd").equals(date)) {
                    dateTextView.setText("今日");
                } else {
                    dateTextView.setText(currantDate);
                }

                if (customize.equals("N")) {
                    refresh();
                }
            }
        });
        picker.show();
    }

    /**
     * Preselects the picker from the current start text and writes the pick back as
     * "year-month-day hour:minute". The list reloads only in custom-range mode, so in single-day
     * mode the new time is not sent until the checkbox is turned on.
     */
    public void llStartTimeClick() {
        String dateTime = startDateTextView.getText().toString().trim();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setTextColor(getResources().getColor(R.color.F49E0B));
        picker.setLabelTextColor(getResources().getColor(R.color.F49E0B));
        picker.setDividerColor(getResources().getColor(R.color.F49E0B));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setDateRangeStart(1900, 1, 1);
        picker.setDateRangeEnd(2100, 1, 1);

        picker.setSelectedItem(DateUtil.DateTimeFieldParser.getY(dateTime), DateUtil.DateTimeFieldParser.getMM(dateTime), DateUtil.DateTimeFieldParser.getdd(dateTime)
                , DateUtil.DateTimeFieldParser.getHH(dateTime), DateUtil.DateTimeFieldParser.getss(dateTime));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                startDateTextView.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                if (customize.equals("Y")) {
                    refresh();
                }
            }
        });
        picker.show();
    }

    /**
     * Works like llStartTimeClick, but reads and writes the end-time text.
     */
    public void llEndTimeClick() {
        String dateTime = endDateTextView.getText().toString().trim();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setTextColor(getResources().getColor(R.color.F49E0B));
        picker.setLabelTextColor(getResources().getColor(R.color.F49E0B));
        picker.setDividerColor(getResources().getColor(R.color.F49E0B));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setDateRangeStart(1900, 1, 1);
        picker.setDateRangeEnd(2100, 1, 1);

        picker.setSelectedItem(DateUtil.DateTimeFieldParser.getY(dateTime), DateUtil.DateTimeFieldParser.getMM(dateTime), DateUtil.DateTimeFieldParser.getdd(dateTime)
                , DateUtil.DateTimeFieldParser.getHH(dateTime), DateUtil.DateTimeFieldParser.getss(dateTime));

        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                endDateTextView.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);

                if (customize.equals("Y")) {
                    refresh();
                }
            }
        });
        picker.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle reloads, because it switches which filter the request applies.
        if (isChecked) {
            customize = "Y";
        } else {
            customize = "N";
        }
        refresh();
    }

    @Override
    public void showOffOrderList(OrderResponse response) {
        totalMoneyView.setText(response.getTotalMoney());
        entryView.setText(response.getPayMoney());
        // The totals are taken from every response. The order list goes to the base setQuickData
        // together with isRefresh.
        setQuickData(commonAdapter, isRefresh, response.getOffOrderList());

        // refresh turns load-more off while a reload is in flight; it is turned back on only after
        // a refresh answer, whether success or failure.
        if (isRefresh)
            commonAdapter.setEnableLoadMore(true);

        stopRefresh();
        loadFinish();
    }

    @Override
    public void loadOffOrderListFail() {
        if (isRefresh)
            commonAdapter.setEnableLoadMore(true);
        // A failed next-page load marks the adapter's load-more footer as failed.
        if (isLoadMore)
            commonAdapter.loadMoreFail();

        loadFinish();
        stopRefresh();
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Guards against a null layout and only stops a spinner that is running.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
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

    /**
     * Load-more is disabled before the request, so the adapter does not ask for another page
     * mid-reload. All current filters are read fresh from the fields and text views.
     */
    @Override
    protected void refresh() {
        super.refresh();
        commonAdapter.setEnableLoadMore(false);
        User user = SharedPreferenceManager.getUser();
        String startTime = startDateTextView.getText().toString().trim();
        String endTime = endDateTextView.getText().toString().trim();
        // The page number comes from mNextRequestPage, held by the base class, with a fixed page
        // size of 20.
        presenter.getOffOrderList(merchantId, user.getUserType(), currantDate, customize, startTime, endTime, payType, mNextRequestPage, 20);
    }

    /**
     * Sends the same filters as refresh with the next page number, leaving load-more enabled.
     */
    @Override
    protected void loadMore() {
        super.loadMore();
        User user = SharedPreferenceManager.getUser();
        String startTime = startDateTextView.getText().toString().trim();
        String endTime = endDateTextView.getText().toString().trim();
        presenter.getOffOrderList(merchantId, user.getUserType(), currantDate, customize, startTime, endTime, payType, mNextRequestPage, 20);

    }
}
