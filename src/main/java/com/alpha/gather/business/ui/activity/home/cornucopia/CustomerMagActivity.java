/*
 * Shows a paged customer list with a count, a pie chart and a breakdown list in a collapsible
 * header. initWidget builds the presenter, both lists and the header listeners, then starts the
 * first refresh. Every later trigger sends the presenter the same shared state: date, search text,
 * money order, pay-time order, member flag and page. Those triggers are a filter change, a search,
 * pull-to-refresh or reaching the end of the list. The presenter answers through
 * getMerchantMemberInfo, which fills the header and the list, or through loadFail. Pull-to-refresh
 * is enabled only while the app bar is fully expanded.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.SimpleProfitItem;
import com.alpha.gather.business.entity.index.CustomerIndexEntity;
import com.alpha.gather.business.entity.index.CustomerInfoEntity;
import com.alpha.gather.business.entity.index.CustomerPayRecodeEntitiy;
import com.alpha.gather.business.entity.index.CustomerSetInfoEntity;
import com.alpha.gather.business.mvp.contract.CustomerContract;
import com.alpha.gather.business.mvp.presenter.CustomerPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.adapter.CustomerIndexGraphAdapter;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class CustomerMagActivity extends BaseToolBarActivity implements CustomerContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * These fields are package or protected so that the view injector in the same package can
     * assign them.
     */
    TextView btRight;
    protected SwipeRefreshLayout smartRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected TextView tvYear;
    protected ImageView ivYear;
    protected LinearLayout btYear;
    protected TextView tvNum;
    protected PieChart pieChartView;
    protected RecyclerView mRecycel;
    protected EditText etSearchView;
    protected ImageView ivMoney;
    protected LinearLayout btMoney;
    protected ImageView ivChoice;
    protected LinearLayout btTime;
    protected TextView btMember;
    TextView tvMoneyTitle;
    TextView tvTimeTitle;
    AppBarLayout mAppBarLayout;

    /**
     * Adapter for the paged main list. It must exist before the first refresh, because refresh
     * switches off its load-more.
     */
    private CommonAdapter commonAdapter;
    private CustomerPresenter customerPresenter;
    /**
     * Member button toggle: true means the next tap turns the member-only filter on.
     */
    private boolean isOpen = true;// 会员
    /**
     * Pay-time sort toggle: true means the next tap sorts ascending, false means descending.
     */
    private boolean isTime = true;// 排序
    /**
     * Money sort toggle. It starts true while moneyOrder is already asc, so the first tap switches
     * to desc.
     */
    private boolean isMoney = true;// 金额

    /**
     * Sent with every request as the member-only filter; only the member button changes it.
     */
    private boolean isVip;//是否是会员

    /**
     * Each sort button clears the other order, so after any sort tap at most one of moneyOrder and
     * payAtOrder is non-empty. The initial state sorts by money ascending, matching the
     * highlighted money title that initHead sets.
     */
    private String moneyOrder = "asc";// 资金排序
    private String payAtOrder = "";// 消费排序
    /**
     * Date returned by the picker, empty until the user picks one; it is passed unchanged to every
     * request.
     */
    private String timeString = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_mag;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("客户管理");
        btRight.setText("会员设置");
        initRecycler();
    }

    /**
     * Order matters here. The presenter and adapter must exist before refresh() runs at the end,
     * since refresh uses both. The spinner is switched on by hand because setRefreshing(true) does
     * not fire onRefresh.
     */
    protected void initRecycler() {
        customerPresenter = new CustomerPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        commonAdapter = new CommonAdapter(new ArrayList<>());
        initHead();
        mRecyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, mRecyclerView);
        smartRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setRefreshing(true);
        refresh();
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    private void initHead() {
        pieChartView.setNoDataText("暂无数据");
        mRecycel.setLayoutManager(new LinearLayoutManager(this));
        mRecycel.setNestedScrollingEnabled(false);
        // The header starts with the money sort highlighted and its arrow pointing up, matching
        // the initial moneyOrder of asc.
        tvMoneyTitle.setTextColor(getResources().getColor(R.color.color_F49E09));
        ivMoney.setImageResource(R.mipmap.ic_orange_arrw_on);
        // A search runs only on the keyboard's search action. Returning false leaves the action
        // unconsumed, so default handling still runs.
        etSearchView.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                refresh();
            }
            return false;
        });
        btYear.setOnClickListener(view -> {
            // The current timeString is handed to the picker. On a pick, timeString always takes
            // the returned date, but the year label changes only when the display text is
            // non-empty.
            DialogUtils.showDatePickDialog(CustomerMagActivity.this, timeString, (date, time) -> {
                if (!TextUtils.isEmpty(time)) {
                    tvYear.setText(time);
                }
                timeString = date;
                refresh();
            });
        });
        btTime.setOnClickListener(view -> {
            // The first tap sorts pay time ascending with the up arrow and a highlighted title.
            // The next tap sorts descending with the down arrow and a grey title, and the pattern
            // alternates from there. Either way moneyOrder is cleared so only one sort is sent,
            // while isMoney is left as it was.
            if (isTime) {
                tvTimeTitle.setTextColor(getResources().getColor(R.color.color_F49E09));
                ivChoice.setImageResource(R.mipmap.ic_orange_arrw_on);
                payAtOrder = "asc";
                moneyOrder = "";
                tvMoneyTitle.setTextColor(getResources().getColor(R.color.color_33));
                btMember.setTextColor(getResources().getColor(R.color.color_33));
                refresh();
            } else {
                tvTimeTitle.setTextColor(getResources().getColor(R.color.color_33));
                tvMoneyTitle.setTextColor(getResources().getColor(R.color.color_33));
                btMember.setTextColor(getResources().getColor(R.color.color_33));
                ivChoice.setImageResource(R.mipmap.ic_orange_arrw_down);
                payAtOrder = "desc";
                moneyOrder = "";
                refresh();
            }
            isTime = !isTime;
        });
        btMember.setOnClickListener(view -> {
            // Turns the member-only filter on and off. Sort orders are untouched, though both sort
            // titles are greyed.
            if (isOpen) {
                btMember.setTextColor(getResources().getColor(R.color.color_F49E09));
                tvTimeTitle.setTextColor(getResources().getColor(R.color.color_33));
                tvMoneyTitle.setTextColor(getResources().getColor(R.color.color_33));
                isVip = true;
                refresh();
            } else {
                btMember.setTextColor(getResources().getColor(R.color.color_33));
                tvTimeTitle.setTextColor(getResources().getColor(R.color.color_33));
                tvMoneyTitle.setTextColor(getResources().getColor(R.color.color_33));
                isVip = false;
                refresh();
            }
            isOpen = !isOpen;
        });
        btMoney.setOnClickListener(view -> {
            // With isMoney starting true and moneyOrder already asc, the first tap gives desc and
            // the second gives asc again; payAtOrder is cleared each time.
            if (isMoney) {
                tvMoneyTitle.setTextColor(getResources().getColor(R.color.color_33));
                ivMoney.setImageResource(R.mipmap.ic_orange_arrw_down);
                tvTimeTitle.setTextColor(getResources().getColor(R.color.color_33));
                btMember.setTextColor(getResources().getColor(R.color.color_33));
                moneyOrder = "desc";
                payAtOrder = "";
                refresh();
            } else {
                tvMoneyTitle.setTextColor(getResources().getColor(R.color.color_F49E09));
                ivMoney.setImageResource(R.mipmap.ic_orange_arrw_on);
                moneyOrder = "asc";
                payAtOrder = "";
                tvTimeTitle.setTextColor(getResources().getColor(R.color.color_33));
                btMember.setTextColor(getResources().getColor(R.color.color_33));
                refresh();
            }
            isMoney = !isMoney;
        });
    }

    public void onTabClick(View view) {
        // Only the right-hand toolbar button is routed here, and it opens CustomerSetActivity.
        if (view.getId() == R.id.bt_right) {
            IntentUtil.redirectToNextActivity(this, CustomerSetActivity.class);
        }
    }

    @Override
    public void saveMemberEditInfo() {

    }

    @Override
    public void getMemberEditInfo(CustomerSetInfoEntity result) {

    }

    @Override
    public void getMerchantMemberInfo(CustomerIndexEntity result) {
        // The graph block is optional; without it, the count, the breakdown list and the pie keep
        // what they last showed. tvNum reads member count over customer count, so 12 and 40 show
        // as "12/40".
        if (result.getGraph() != null) {
            tvNum.setText(result.getGraph().getMemberCount() + "/" + result.getGraph().getCustomerCount());
            CustomerIndexGraphAdapter indexGraphAdapter = new CustomerIndexGraphAdapter(
                    result.getGraph().getData());
            mRecycel.setAdapter(indexGraphAdapter);
            initProfit(result.getGraph().getData());
        }
        // The list is always updated. After a refresh, load-more is switched back on because
        // refresh() turned it off while the first page was loading.
        setQuickData(commonAdapter, isRefresh, result.getData().getData());
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void getMerchantMemberPayList(CustomerPayRecodeEntitiy result) {

    }

    @Override
    public void getMerchantMemberDetail(CustomerInfoEntity result) {

    }

    /**
     * Builds one slice per item from its numeric string value and colours it by type. For example,
     * values "30" and "10" sum to 40 and give slices of 75% and 25%. Each value must parse as a
     * float, or parseFloat throws NumberFormatException.
     */
    protected void initProfit(List<SimpleProfitItem> list) {
        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (list != null && list.size() > 0) {
            float sumPrice = 0;
            for (SimpleProfitItem pieBean : list) {
                sumPrice += Float.parseFloat(pieBean.getValue());
            }
            for (SimpleProfitItem item : list) {
                // The type string is attached as the entry's data object, and slice labels stay
                // blank.
                pieEntries.add(new PieEntry(Float.parseFloat(item.getValue()), "", item.getType()));
                if (item.getType().equals("NewCustomer")) {
                    colors.add(Color.parseColor("#21304b"));
                } else if (item.getType().equals("OtherCustomer")) {
                    colors.add(Color.parseColor("#7183A1"));
                } else if (item.getType().equals("OldCustomer")) {
                    colors.add(Color.parseColor("#C5CDDF"));
                }
            }
            // No data: show equal grey placeholder slices
            if (sumPrice <= 0) {
                pieEntries.clear();
                colors.clear();
                // For example, three items whose values sum to 0 become three 0.1 slices, so the
                // ring shows three equal grey thirds instead of nothing.
                for (int i = 0; i < list.size(); i++) {
                    pieEntries.add(new PieEntry(0.1f, ""));
                    colors.add(Color.parseColor("#d2d2d2"));
                }
            }
        }
        // A null or empty list also reaches this point and yields a data set with no entries. The
        // chart is cleared first so old slices are dropped.
        pieChartView.clear();
        PieDataSet set = new PieDataSet(pieEntries, "");
        set.setColors(colors);
        set.setSliceSpace(0f);
        PieData data = new PieData(set);
        data.setDrawValues(false);
        pieChartView.setDrawHoleEnabled(false);
        pieChartView.setEntryLabelColor(Color.BLACK);
        pieChartView.setEntryLabelTextSize(9);
        pieChartView.getDescription().setEnabled(false);
        pieChartView.getLegend().setEnabled(false);
        pieChartView.setRotationEnabled(false);
        // This later call overrides the earlier setDrawHoleEnabled(false). The chart is therefore
        // a ring whose white hole covers 58% of the radius, with a translucent band out to 61%.
        pieChartView.setDrawHoleEnabled(true);
        pieChartView.setHoleColor(Color.WHITE);
        pieChartView.setHoleRadius(58f);
        pieChartView.setTransparentCircleRadius(61f);
        pieChartView.setData(data);
        pieChartView.notifyDataSetChanged();
    }

    @Override
    public void loadFail() {
        // A failed refresh still re-enables load-more, which refresh() had turned off. A failed
        // page load marks the adapter's load-more as failed.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null check covers calls made after the view injector's reset has cleared the field.
        // setRefreshing(false) is issued only while the spinner is showing.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.setRefreshing(false);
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
    protected void refresh() {
        super.refresh();
        // Load-more stays off during a refresh, so reaching the end of the list cannot fire a page
        // request alongside it. getMerchantMemberInfo or loadFail turns it back on.
        commonAdapter.setEnableLoadMore(false);
        // Every request sends the full filter state. mNextRequestPage is inherited and is not
        // changed in this class.
        customerPresenter.getMerchantMemberInfo(timeString, etSearchView.getText().toString(), moneyOrder, payAtOrder, isVip, mNextRequestPage);
        Log.i("ppp", "timeString: " + timeString + "-etSearchView:" + etSearchView.getText().toString() + "-moneyOrder:" + moneyOrder + "-payAtOrder:" + payAtOrder);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Sends the same query as refresh but leaves load-more enabled; it runs only after the
        // base loadMore.
        customerPresenter.getMerchantMemberInfo(timeString, etSearchView.getText().toString(), moneyOrder, payAtOrder, isVip, mNextRequestPage);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // AppBarLayout reports an offset of 0 when fully expanded and negative values as it
        // collapses, so pull-to-refresh is allowed only when the header is fully open.
        if (i >= 0) {
            smartRefreshLayout.setEnabled(true);
        }else if(i < 0){
            smartRefreshLayout.setEnabled(false);
        }
    }
}
