/*
 * Shows a merchant's home tab: the title, a message dot, order totals, a turnover line chart, a
 * list of sold products and a VIP payment block whose header styling depends on VIP and audit
 * state. Data arrives through the IndexTabPresenter callbacks getMerchantHome and selectMerchant.
 * Both fill the views, feed setData for the chart and call showVipInfo for the header style.
 * Reloads are requested at widget setup, on pull-to-refresh, on a TabEvent for position 0, on any
 * posted IndexTabMsgEntity and after a date is picked. The fragment registers on the default
 * EventBus in initWidget and unregisters in onDestroyView. selectMerchant posts its entity to that
 * bus, and this fragment receives it and answers with a fresh getMerchantHome.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.TabEvent;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.entity.index.PenTabEntity;
import com.alpha.gather.business.entity.index.RevenueRecodeListEntity;
import com.alpha.gather.business.mvp.contract.IndexTabContract;
import com.alpha.gather.business.mvp.presenter.IndexTabPresenter;
import com.alpha.gather.business.mvp.presenter.PenTabContract;
import com.alpha.gather.business.mvp.presenter.PenTabPresenter;
import com.alpha.gather.business.ui.activity.home.RevenueRecodeActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.StoreInfoActivity;
import com.alpha.gather.business.ui.activity.merchant.VipBusinePayActivity;
import com.alpha.gather.business.ui.activity.user.PaymentCodeActivity;
import com.alpha.gather.business.ui.adapter.IndexSellListAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.ui.view.BaseKeyValueDialog;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.StatusBarUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexTabFragment extends BaseFragment implements IndexTabContract.View, PenTabContract.View, SwipeRefreshLayout.OnRefreshListener {

    protected Toolbar toolbar;
    protected TextView titleView;
    protected ImageView ivArrow;
    protected LinearLayout btArea;
    protected ImageView ivRedMsg;
    protected FrameLayout btNotice;
    protected TextView tvMoneyTotal;
    protected TextView btLook;
    protected TextView tvJiaoyiNum;
    protected TextView tvRevenueNum;
    protected LineChart lineChart;
    protected TextView tvDianyun;
    protected NestedScrollView linDate;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected LinearLayout linVipMoney;
    protected TextView tvMoneyYear;
    protected TextView btPay;
    protected TextView tvVipTitle;
    protected View viewLine;
    protected ImageView ivNotice;
    /**
     * These fields are package-private, which is enough for the view injector in the same package
     * to assign them.
     */
    View statusBar;
    TextView tvOldMoney;
    RecyclerView mRecycel;
    RelativeLayout btTime;
    TextView tvTime;
    /**
     * Holds the last payload from getMerchantHome or selectMerchant. It is null until the first
     * response, and while it is null the area and date clicks do nothing.
     */
    private IndexTabMsgEntity indexTabEntity;
    private IndexTabPresenter indexTabPresenter;
    private PenTabPresenter penTabPresenter;

    /**
     * Chart labels and values. setData replaces both with the lists from the latest payload, and
     * mValueFormatter reads category when the axis is drawn.
     */
    protected List<String> category = new ArrayList<>();
    protected List<Float> listVaues = new ArrayList<>();
    /**
     * The VIP yearly price from the last payload, passed as 'money' to VipBusinePayActivity.
     */
    private String money;

    /**
     * The key picked in the date dialog. It stays null until the user picks one and is passed
     * unchanged to every getMerchantHome request.
     */
    private String timeType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_index;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Setting the flag here lets showVipInfo offer the store-info dialog again each time the
        // view is built. Both dialog callbacks clear it.
        SharedPreferenceManager.setFirst(true);
        StatusBarUtil.setStatusBarColor(getActivity(), statusBar);
        // The first request goes out with timeType still null.
        indexTabPresenter = new IndexTabPresenter(this);
        indexTabPresenter.getMerchantHome(timeType);
        // The chart is display-only: description, legend, highlighting, touch, drag and zoom are
        // all turned off.
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        //先关闭触摸点的显示
        lineChart.setTouchEnabled(false);
        //不允许拖拽
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setNoDataText("暂无数据");
        lineChart.setBackgroundColor(Color.parseColor("#fafafa"));

        // The right axis is hidden, so only the left axis shows values.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMaximum(0f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        refeshUserType();
        // Pull-to-refresh calls onRefresh, which requests the data again with the current
        // timeType.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecycel.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off, so the list does not scroll on its own inside the surrounding
        // layout.
        mRecycel.setNestedScrollingEnabled(false);
        // This registration pairs with the unregister in onDestroyView. Without it, the TabEvent
        // and IndexTabMsgEntity subscribers never fire.
        EventBus.getDefault().register(this);

    }

    private void refeshUserType() {
        User user = SharedPreferenceManager.getUser();
        if (user != null && !TextUtils.isEmpty(user.getUserType())) {
            TextUtils.equals(user.getUserType(), "clerk");
        }
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Home-data callback: stops the refresh spinner, keeps the entity, and saves the merchant id,
     * name and VIP price in preferences before filling the views.
     */
    @Override
    public void getMerchantHome(IndexTabMsgEntity indexTabEntity) {
        mSwipeRefreshLayout.setRefreshing(false);
        this.indexTabEntity = indexTabEntity;
        SharedPreferenceManager.saveMerchantId(indexTabEntity.getMerchantId());
        SharedPreferenceManager.saveMerchant(indexTabEntity.getMerchantName());
        titleView.setText(indexTabEntity.getMerchantName());
        // The red dot shows only for a positive message count; a count of zero hides it.
        if (indexTabEntity.getMsgNum() > 0) {
            ivRedMsg.setVisibility(View.VISIBLE);
        } else {
            ivRedMsg.setVisibility(View.GONE);
        }

        tvMoneyTotal.setText(indexTabEntity.getOrderMoney());
        tvJiaoyiNum.setText(indexTabEntity.getTodayOrderNum());
        tvRevenueNum.setText(indexTabEntity.getTodayOrderMoney());
        // setData appends today's amount as the last chart point, so getTodayOrderMoney must parse
        // as a float. For example, "12.50" becomes the point after the earlier values.
        setData(indexTabEntity.getCategory(), indexTabEntity.getAmountValue(), indexTabEntity.getTodayOrderMoney());

        tvMoneyYear.setText(indexTabEntity.getVipMerchantPrice() + "元/年");
        // Only this callback sets the original price; selectMerchant leaves tvOldMoney as it was.
        tvOldMoney.setText(indexTabEntity.getOriginVipMerchantPrice());
        money = indexTabEntity.getVipMerchantPrice();
        SharedPreferenceManager.saveVipMooney(indexTabEntity.getVipMerchantPrice());
        // Without merchant selection data, the header style and the from flag keep whatever the
        // previous payload set.
        if (indexTabEntity.getSelectMerchantData() != null) {
            showVipInfo(indexTabEntity.getSelectMerchantData().isVip(),
                    indexTabEntity.getSelectMerchantData().isValidVip(),
                    indexTabEntity.getSelectMerchantData().getAuditStatus());
        }
        // The date button and the list appear only when there is at least one sale row. A null or
        // empty list hides both.
        if (indexTabEntity.getOfflineProductSaleData() != null && indexTabEntity.getOfflineProductSaleData().size() > 0) {
            IndexSellListAdapter adapter = new IndexSellListAdapter(indexTabEntity.getOfflineProductSaleData());
            mRecycel.setAdapter(adapter);
            btTime.setVisibility(View.VISIBLE);
            mRecycel.setVisibility(View.VISIBLE);
        } else {
            btTime.setVisibility(View.GONE);
            mRecycel.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of six header styles from the VIP flag, the validity flag and the audit status,
     * checking the cases in order so that the first match wins. The expired and unpaid cases hide
     * the date area, show the VIP payment block and use a white bar with dark icons; the other
     * cases use the dark bar. It also sets from to "1" or "", and bt_pay forwards that value to
     * the payment screen.
     */
    private void showVipInfo(boolean isVip, boolean isValidVip, String auditStatus) {
        if (isVip && !isValidVip && TextUtils.equals(auditStatus, "AUDIT_SUCCESS")) {//年费已到期
            tvVipTitle.setText("您的年费已到期");
            linDate.setVisibility(View.GONE);
            linVipMoney.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            statusBar.setBackgroundColor(getResources().getColor(R.color.white));
            viewLine.setBackgroundColor(getResources().getColor(R.color.line_color));
            ivNotice.setImageResource(R.mipmap.ic_notice_black);
            ivArrow.setImageResource(R.mipmap.ic_down_low_gray);
            titleView.setTextColor(getResources().getColor(R.color.color_33));
            from = "1";
        } else if (!isVip && !isValidVip && TextUtils.equals(auditStatus, "AUDIT_SUCCESS")) {//普通商家无VIP
            linDate.setVisibility(View.VISIBLE);
            linVipMoney.setVisibility(View.GONE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_384967));
            statusBar.setBackgroundColor(getResources().getColor(R.color.color_384967));
            viewLine.setBackgroundColor(getResources().getColor(R.color.color_606d85));
            titleView.setTextColor(getResources().getColor(R.color.white));
            ivNotice.setImageResource(R.mipmap.ic_notice);
            ivArrow.setImageResource(R.mipmap.ic_down);
            from = "";
        } else if (isVip && isValidVip && TextUtils.equals(auditStatus, "NO_SUBMIT")) { //VIPold-未提交审核
            linDate.setVisibility(View.VISIBLE);
            linVipMoney.setVisibility(View.GONE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_384967));
            statusBar.setBackgroundColor(getResources().getColor(R.color.color_384967));
            viewLine.setBackgroundColor(getResources().getColor(R.color.color_606d85));
            titleView.setTextColor(getResources().getColor(R.color.white));
            ivNotice.setImageResource(R.mipmap.ic_notice);
            ivArrow.setImageResource(R.mipmap.ic_down);
            from = "1";
            // The dialog shows only while the first flag is set. Confirming opens
            // StoreInfoActivity, and either outcome clears the flag, so the dialog appears at most
            // once per view creation.
            if (SharedPreferenceManager.getFirst()) {
                DialogUtils.showBaseDelDialog(getActivity(), "提示", getString(R.string.store_no_info), "", "", new DialogUtils.OnResultDataCallback() {

                    @Override
                    public void onSuccess() {
                        IntentUtil.redirectToNextActivity(getActivity(), StoreInfoActivity.class);
                        SharedPreferenceManager.setFirst(false);
                    }

                    @Override
                    public void onDismiss() {
                        SharedPreferenceManager.setFirst(false);
                    }
                });
            }
        } else if (isVip && isValidVip && TextUtils.equals(auditStatus, "AUDIT_SUCCESS")) {//VIP已认证
            linDate.setVisibility(View.VISIBLE);
            linVipMoney.setVisibility(View.GONE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_384967));
            statusBar.setBackgroundColor(getResources().getColor(R.color.color_384967));
            viewLine.setBackgroundColor(getResources().getColor(R.color.color_606d85));
            titleView.setTextColor(getResources().getColor(R.color.white));
            ivNotice.setImageResource(R.mipmap.ic_notice);
            ivArrow.setImageResource(R.mipmap.ic_down);
            from = "";
        } else if (isVip && !isValidVip && TextUtils.equals(auditStatus, "CREATE")) { //未付费VIP
            tvVipTitle.setText("未付费");
            linDate.setVisibility(View.GONE);
            linVipMoney.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            statusBar.setBackgroundColor(getResources().getColor(R.color.white));
            viewLine.setBackgroundColor(getResources().getColor(R.color.line_color));
            titleView.setTextColor(getResources().getColor(R.color.color_33));
            ivNotice.setImageResource(R.mipmap.ic_notice_black);
            ivArrow.setImageResource(R.mipmap.ic_down_low_gray);
            from = "1";
        } else {
            linDate.setVisibility(View.VISIBLE);
            linVipMoney.setVisibility(View.GONE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_384967));
            statusBar.setBackgroundColor(getResources().getColor(R.color.color_384967));
            viewLine.setBackgroundColor(getResources().getColor(R.color.color_606d85));
            titleView.setTextColor(getResources().getColor(R.color.white));
            ivNotice.setImageResource(R.mipmap.ic_notice);
            ivArrow.setImageResource(R.mipmap.ic_down);
        }
    }

    /**
     * Callback after another merchant is chosen in the area dialog. It fills the same views as
     * getMerchantHome, except the original price, and then posts the entity.
     */
    @Override
    public void selectMerchant(IndexTabMsgEntity indexTabEntity) {
        mSwipeRefreshLayout.setRefreshing(false);
        this.indexTabEntity = indexTabEntity;
        titleView.setText(indexTabEntity.getMerchantName());
        SharedPreferenceManager.saveMerchantId(indexTabEntity.getMerchantId());
        SharedPreferenceManager.saveMerchant(indexTabEntity.getMerchantName());
        if (indexTabEntity.getMsgNum() > 0) {
            ivRedMsg.setVisibility(View.VISIBLE);
        } else {
            ivRedMsg.setVisibility(View.GONE);
        }

        tvMoneyTotal.setText(indexTabEntity.getOrderMoney());
        tvJiaoyiNum.setText(indexTabEntity.getTodayOrderNum());
        tvRevenueNum.setText(indexTabEntity.getTodayOrderMoney());
        setData(indexTabEntity.getCategory(), indexTabEntity.getAmountValue(), indexTabEntity.getTodayOrderMoney());
        tvMoneyYear.setText(indexTabEntity.getVipMerchantPrice() + "元/年");
        money = indexTabEntity.getVipMerchantPrice();
        SharedPreferenceManager.saveVipMooney(indexTabEntity.getVipMerchantPrice());
        if (indexTabEntity.getSelectMerchantData() != null) {
            showVipInfo(indexTabEntity.getSelectMerchantData().isVip(),
                    indexTabEntity.getSelectMerchantData().isValidVip(), indexTabEntity.getSelectMerchantData().getAuditStatus());
        }

        if (indexTabEntity.getOfflineProductSaleData() != null && indexTabEntity.getOfflineProductSaleData().size() > 0) {
            IndexSellListAdapter adapter = new IndexSellListAdapter(indexTabEntity.getOfflineProductSaleData());
            mRecycel.setAdapter(adapter);
            btTime.setVisibility(View.VISIBLE);
            mRecycel.setVisibility(View.VISIBLE);
        } else {
            btTime.setVisibility(View.GONE);
            mRecycel.setVisibility(View.GONE);
        }

        // The post reaches this fragment's own onEventIndex, which requests the home data again
        // with the current timeType. Any other subscriber to IndexTabMsgEntity receives it too.
        EventBus.getDefault().post(indexTabEntity);
    }


    /**
     * Only stops the refresh spinner; the identity data is not used here.
     */
    @Override
    public void getUserIdentity(PenTabEntity penTabEntity) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFail() {
        // The swipe layout field is null before injection and after the injector's reset, so a
        // failure that arrives then only skips the spinner call.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Passed as 'from' to the payment screen. showVipInfo sets it to "1" or "", and it stays null
     * until one of those branches runs.
     */
    private String from;

    /**
     * A single handler for every clickable id that the injector binds, dispatching on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_area:
                if (indexTabEntity != null) {
                    // The chosen merchant's label is shown at once, before the server replies. The
                    // reply arrives in selectMerchant.
                    DialogUtils.showIndexChoiceBuniess(getContext(), toolbar, indexTabEntity.getTabList(), new DialogUtils.OnChoiceListener() {
                        @Override
                        public void onShareChoice(String text, String keyId) {
                            titleView.setText(text);
                            indexTabPresenter.selectMerchant(keyId);
                        }
                    });
                }

                break;
            case R.id.bt_notice:
                XToastUtil.showToast(getActivity(), "功能开发中...");
                break;
            case R.id.bt_look:
                IntentUtil.redirectToNextActivity(getActivity(), RevenueRecodeActivity.class);

                break;
            case R.id.bt_pay:
                // The price and the from flag come from the last payload; either can be null if no
                // payload has arrived or no matching branch has run.
                Bundle bundle = new Bundle();
                bundle.putString("money", money);
                bundle.putString("from", from);
                IntentUtil.redirectToNextActivity(getActivity(), VipBusinePayActivity.class, bundle);

                break;
            case R.id.bt_shoukuan:
                PaymentCodeActivity.start(getActivity());

                break;
            case R.id.bt_time:
                if (indexTabEntity != null) {
                    // The dialog lists the entity's year-month-day options. On confirm, the chosen
                    // value becomes the label and its key becomes timeType for this request and
                    // later ones.
                    final BaseKeyValueDialog baseStringDialog = new BaseKeyValueDialog(getActivity(), "选择日期", (ArrayList) indexTabEntity.getYearMonthDayList());
                    baseStringDialog.setOnClickDataListener(new BaseKeyValueDialog.OnClickDataListener() {
                        @Override
                        public void onSuccess() {
                            tvTime.setText(baseStringDialog.getWork().getValue());
                            timeType = baseStringDialog.getWork().getKey();
                            indexTabPresenter.getMerchantHome(timeType);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    baseStringDialog.show();
                }
                break;
        }
    }

    /**
     * Maps an x position to its category label by truncating it to an int. For example, with 8
     * labels, 3.0 gives category 3 and 8.0, the axis end, gives an empty string.
     */
    private IAxisValueFormatter mValueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int index = (int) value;
            if (category == null || category.size() == 0 || index >= category.size())
                return "";

            return category.get(index);
        }
    };

    /**
     * Builds the chart after appending "今日" and today's amount to the passed lists, so 7 earlier
     * points become 8 points at x = 0 to 7. It stores both lists in the fields, creates one Entry
     * per value indexed by position, and scales the axes to the data.
     */
    private void setData(List<String> category, List<Float> listVaues, String todayMoney) {
        this.category = category;
        this.listVaues = listVaues;
        category.add("今日");
        // Float.parseFloat throws on a null or non-numeric amount, which stops the chart update at
        // this point.
        listVaues.add(Float.parseFloat(todayMoney));

        DecimalFormat df = new DecimalFormat("##0.00");

        List<Entry> values = new ArrayList<>();

        if (listVaues != null && listVaues.size() > 0) {
            for (int s = 0; s < listVaues.size(); s++) {
                values.add(new Entry(s, listVaues.get(s)));

            }
        }

        LineDataSet d = new LineDataSet(values, "");
        d.setLineWidth(1.0f);//线框大小
        d.setCircleRadius(2.0f);
        d.setCircleColor(Color.parseColor("#F49E09"));//小圆点颜色
        d.setColor(Color.parseColor("#F49E09"));//线的颜色
        d.setHighlightEnabled(false);
        d.setDrawValues(true);

        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);//绘制的 贝塞尔
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.c6e6e72));//Y轴字体颜色
        // The top of the left axis is the largest value and the bottom is fixed at 0. For example,
        // values 3, 8 and 5 give an axis from 0 to 8, so the peak touches the top.
        if (listVaues != null && listVaues.size() > 0)
            leftAxis.setAxisMaximum(Collections.max(listVaues));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);//不显示X轴的网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴显示在底部
        // One label per point. The axis runs from 0 to the point count, one past the last x, and
        // the formatter blanks the label at that extra position.
        xAxis.setLabelCount(values.size());
        xAxis.setTextColor(getResources().getColor(R.color.color_33));//X轴标签的字体颜色
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(values.size());
        xAxis.setValueFormatter(mValueFormatter);
        xAxis.setDrawAxisLine(false);


        LineData data = new LineData(d);
        // Replacing the data and invalidating the chart redraws it with the new set.
        lineChart.setData(data);
        lineChart.invalidate();
    }

    /**
     * Pull-to-refresh reloads with the last chosen timeType; getMerchantHome or onFail then stops
     * the spinner.
     */
    @Override
    public void onRefresh() {
        indexTabPresenter.getMerchantHome(timeType);

    }

    /**
     * Reloads only when the tab event carries position 0; other positions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent event) {
        if (event == null) return;
        if (event.getPosition() == 0) {
            indexTabPresenter.getMerchantHome(timeType);
        }
    }

    /**
     * Any non-null IndexTabMsgEntity on the bus, including the one selectMerchant posts, triggers
     * a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIndex(IndexTabMsgEntity tb) {
        if (tb == null) return;
        indexTabPresenter.getMerchantHome(timeType);
    }


    /**
     * The profit-list callback required by the contract does nothing on this screen.
     */
    @Override
    public void getMerchantProfitList(RevenueRecodeListEntity entity) {

    }

    /**
     * Unregistering stops the bus from delivering events to a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
