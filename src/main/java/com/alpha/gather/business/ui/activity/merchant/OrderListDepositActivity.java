/*
 * Shows a merchant's deposit order list with summary totals and filters, paged through
 * OrderListPresenter. initWidget sets up the adapter with a header, swipe-to-refresh and
 * load-more, then issues the first request. Each filter change calls refresh: a day, a custom
 * start/end range, the self and no-refund checkboxes, or the pay-type radio group, each of which
 * first writes a field or a label. refresh and loadMore send the same request, built from
 * currantDate, customize, the start/end label texts, payType and the checkbox states. The
 * presenter answers through showOffOrderList or loadOffOrderListFail, which fill the list and end
 * the loading indicators.
 */
package com.alpha.gather.business.ui.activity.merchant;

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
import com.alpha.gather.business.entity.MultipleItem;
import com.alpha.gather.business.entity.OrderDepositItem;
import com.alpha.gather.business.entity.OrderItem;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.response.OrderResponse;
import com.alpha.gather.business.mvp.contract.OrderListContract;
import com.alpha.gather.business.mvp.model.OrderListPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.OrderListDepositAdapter;
import com.alpha.gather.business.utils.DateUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */

public class OrderListDepositActivity extends BaseToolBarActivity implements BaseQuickAdapter.OnItemClickListener, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OrderListContract.View {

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
    View headerView;
    CheckBox isSelfCheckView;
    CheckBox noRefundCheckView;

    TextView pledgeTextView;
    TextView refundPledgeTextView;
    TextView otherPledgeTextView;
    RadioGroup payTypeRadioGroup;
    RadioButton allPayType;
    RadioButton alipayPayType;
    RadioButton wechatPayType;

    /**
     * Starts empty. Pages from the presenter are put into it through setQuickData, and onItemClick
     * reads rows back from it by position.
     */
    OrderListDepositAdapter orderListDepositAdapter;

    OrderListPresenter presenter;

    /**
     * Read from the launch intent in initWidget and sent with every list request.
     */
    String merchantId;

    //查询订单日期
    String currantDate = DateUtil.getCurrentDate("yyyy-MM-dd");

    // 是否是自定义
    String customize = "N";

    // 支付类型，可为空，即查询全部。WX=微信 ALI=支付宝
    String payType = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list_deposit;
    }

    /**
     * Callers pass the merchant id here. initWidget reads it back under the same "merchantId" key,
     * so the two keys must stay in step.
     */
    public static void start(Activity activity, String merchantId) {
        Intent starter = new Intent(activity, OrderListDepositActivity.class);
        starter.putExtra("merchantId", merchantId);
        activity.startActivity(starter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订单列表");

        merchantId = getIntent().getStringExtra("merchantId");

        presenter = new OrderListPresenter(this);


        // The range labels are filled up front because the time pickers parse their current text
        // for the initial selection, and refresh sends the text unchanged.
        startDateTextView.setText(DateUtil.getLastDateTime());
        endDateTextView.setText(DateUtil.getCurrentDateTime());


        orderListDepositAdapter = new OrderListDepositAdapter(new ArrayList<>());
        orderListDepositAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderListDepositAdapter);

        // The header is inflated with a null parent and handed to the adapter, which shows it
        // above the order rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_order_deposit_list, null);

        orderListDepositAdapter.setHeaderView(headerView);
        orderListDepositAdapter.setOnLoadMoreListener(this, recyclerView);


        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is turned on before the first request so loading is visible. stopRefresh
        // turns it off when either result callback arrives.
        swipeLayout.setRefreshing(true);

        refresh();

        // All three checkboxes share onCheckedChanged. Only checkboxView changes customize, but a
        // change to any of them triggers a refresh.
        checkboxView.setOnCheckedChangeListener(this);
        isSelfCheckView.setOnCheckedChangeListener(this);
        noRefundCheckView.setOnCheckedChangeListener(this);

        payTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the payType value sent with the request. The all
                // button gives an empty string, meaning no filter; Alipay gives "ALI" and WeChat
                // gives "WX". Any other id leaves payType unchanged but still refreshes.
                switch (checkedId) {
                    case R.id.allPayType: //全部
                        payType = "";
                        break;
                    case R.id.alipayPayType: //支付宝
                        payType = "ALI";
                        break;
                    case R.id.wechatPayType: //微信
                        payType = "WX";
                        break;
                }

                refresh();
            }
        });

    }


    public void llPickDateClick() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setTextColor(getResources().getColor(R.color.F49E0B));
        picker.setLabelTextColor(getResources().getColor(R.color.F49E0B));
        picker.setDividerColor(getResources().getColor(R.color.F49E0B));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setDateRangeStart(1900, 1, 1);
        picker.setDateRangeEnd(2100, 1, 1);
        // Preselects the day last chosen by splitting currantDate into its year, month and day.
        picker.setSelectedItem(DateUtil.getY(currantDate), DateUtil.getMM(currantDate), DateUtil.getdd(currantDate));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String selectDate = year + "-" + month + "-" + day;
                currantDate = selectDate;
                // The label reads "今日" only when the picked string equals today's date in
                // "yyyy-MM-dd" form. Otherwise it shows the picked string.
                if (DateUtil.getCurrentDate("yyyy-MM-dd").equals(selectDate)) {
                    dateTextView.setText("今日");
                } else {
                    dateTextView.setText(currantDate);
                }

                // A day pick reloads only in single-day mode (customize "N"). In custom-range mode
                // the day is only stored in currantDate, which later requests still send.
                if (customize.equals("N")) {
                    refresh();
                }

            }
        });
        picker.show();

    }

    public void llStartTimeClick() {
        // The current label text seeds the picker's selection, so the label must stay in a form
        // that DateUtil.DateTimeFieldParser can split.
        String dateTimeString = startDateTextView.getText().toString().trim();

        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setTextColor(getResources().getColor(R.color.F49E0B));
        picker.setLabelTextColor(getResources().getColor(R.color.F49E0B));
        picker.setDividerColor(getResources().getColor(R.color.F49E0B));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setDateRangeStart(1900, 1, 1);
        picker.setDateRangeEnd(2100, 1, 1);
        picker.setSelectedItem(DateUtil.DateTimeFieldParser.getY(dateTimeString), DateUtil.DateTimeFieldParser.getMM(dateTimeString), DateUtil.DateTimeFieldParser.getdd(dateTimeString), DateUtil.DateTimeFieldParser.getHH(dateTimeString), DateUtil.DateTimeFieldParser.getss(dateTimeString));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picked fields are joined as "year-month-day hour:minute" and written to the
                // label. refresh later reads that label back as the start bound.
                String dateTimeStr = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                startDateTextView.setText(dateTimeStr);

                // A start-time change reloads only in custom-range mode. In single-day mode the
                // new value waits for the next request.
                if (customize.equals("Y")) {
                    refresh();
                }
            }
        });
        picker.show();
    }

    public void llEndTimeClick() {
        String dateTimeString = endDateTextView.getText().toString().trim();

        // Same flow as llStartTimeClick, but for the upper bound, reading from and writing to
        // endDateTextView.
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setTextColor(getResources().getColor(R.color.F49E0B));
        picker.setLabelTextColor(getResources().getColor(R.color.F49E0B));
        picker.setDividerColor(getResources().getColor(R.color.F49E0B));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setDateRangeStart(1900, 1, 1);
        picker.setDateRangeEnd(2100, 1, 1);
        picker.setSelectedItem(DateUtil.DateTimeFieldParser.getY(dateTimeString), DateUtil.DateTimeFieldParser.getMM(dateTimeString), DateUtil.DateTimeFieldParser.getdd(dateTimeString), DateUtil.DateTimeFieldParser.getHH(dateTimeString), DateUtil.DateTimeFieldParser.getss(dateTimeString));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                String dateTimeStr = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                endDateTextView.setText(dateTimeStr);

                if (customize.equals("Y")) {
                    refresh();
                }
            }
        });
        picker.show();
    }


    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is switched off while a refresh is in flight, so scrolling to the bottom
        // cannot start a second request. Both result callbacks switch it back on when isRefresh is
        // set.
        orderListDepositAdapter.setEnableLoadMore(false);


        User user = SharedPreferenceManager.getUser();

        String startDate = startDateTextView.getText().toString().trim();
        String endDate = endDateTextView.getText().toString().trim();

        // Requests page mNextRequestPage, inherited from the base class, with 20 rows and the user
        // type of the stored user. loadMore repeats this argument list, so a new filter must be
        // added to both calls.
        presenter.getOffOrderListPledge(merchantId, user.getUserType(), currantDate, customize, startDate, endDate, payType, isSelfCheckView.isChecked(), noRefundCheckView.isChecked(), mNextRequestPage, 20);



    }

    @Override
    protected void loadMore() {
        super.loadMore();
        User user = SharedPreferenceManager.getUser();

        String startDate = startDateTextView.getText().toString().trim();
        String endDate = endDateTextView.getText().toString().trim();

        presenter.getOffOrderListPledge(merchantId, user.getUserType(), currantDate, customize, startDate, endDate, payType, isSelfCheckView.isChecked(), noRefundCheckView.isChecked(), mNextRequestPage, 20);

    }


    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null and isRefreshing checks matter because this also runs after load-more results,
        // when the spinner is not showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void showOffOrderList(OrderResponse orderListEntity) {
        // The summary figures are shown exactly as the server strings arrive: total, pay money,
        // deposit, refunded deposit and other deposit.
        totalMoneyView.setText(orderListEntity.getTotalMoney());
        entryView.setText(orderListEntity.getPayMoney());

        pledgeTextView.setText(orderListEntity.getPledge());
        refundPledgeTextView.setText(orderListEntity.getRefundPledge());
        otherPledgeTextView.setText(orderListEntity.getOtherPledge());

        // The page's rows go to the adapter through setQuickData, together with isRefresh, the
        // base-class flag for which kind of request produced them.
        setQuickData(orderListDepositAdapter, isRefresh, orderListEntity.getOffOrderList());

        if (isRefresh) {
            orderListDepositAdapter.setEnableLoadMore(true);
        }

        stopRefresh();
        loadFinish();
    }

    @Override
    public void loadOffOrderListFail() {
        if (isRefresh) {
            orderListDepositAdapter.setEnableLoadMore(true);
        }

        // A failed load-more is reported to the adapter so its footer shows the failed state. A
        // failed refresh only re-enables load-more.
        if (isLoadMore) {
            orderListDepositAdapter.loadMoreFail();
        }

        loadFinish();
        stopRefresh();
    }


    /**
     * 勾选项变化：自定义时间开关切换时更新 customize，随后刷新列表
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: checking the custom box sets customize to "Y", so later start and end picks
        // reload and a day pick does not. Unchecking sets "N" and reverses that.
        if (buttonView.getId() == R.id.checkboxView) {
            //是
            if (isChecked) {
                customize = "Y";
            }

            //否
            else {
                customize = "N";
            }
        }

        refresh();
    }

    private List<MultipleItem> getList() {
        List<MultipleItem> items = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            MultipleItem item = new OrderDepositItem();
            items.add(item);
        }

        return items;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the clicked row's order id and deposit to the detail screen.
        OrderItem orderItem = orderListDepositAdapter.getItem(position);

        OrderDepositDetailActivity.start(this, orderItem.getOrderId(), orderItem.getPledge());
    }


}
