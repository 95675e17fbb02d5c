/*
 * Builds the promotion tab: it shows a user's earnings totals, referral counts and a pie chart of
 * earnings by type, plus entry points to related list screens. Data comes from two presenters:
 * PromotionCenterPresenter delivers share info and award graphs through showShareInfo and
 * showAwardGraph, and PenTabPresenter delivers the user's roles through getUserIdentity.
 * refeshUserType starts these requests and runs on first setup, on lazy load, on pull-to-refresh
 * and when a TabEvent for position 3 arrives. Every success or failure callback stops the
 * swipe-refresh spinner. shareEntity holds the latest share info, and the click handlers that need
 * it do nothing until it has arrived.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.AwardType;
import com.alpha.gather.business.entity.SimpleProfitItem;
import com.alpha.gather.business.entity.SmartSortItem;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.TabEvent;
import com.alpha.gather.business.entity.index.AwardGraphBean;
import com.alpha.gather.business.entity.index.PenTabEntity;
import com.alpha.gather.business.entity.index.ShareInfoEntity;
import com.alpha.gather.business.mvp.presenter.PenTabContract;
import com.alpha.gather.business.mvp.presenter.PenTabPresenter;
import com.alpha.gather.business.mvp.presenter.PromotionCenterContract;
import com.alpha.gather.business.mvp.presenter.PromotionCenterPresenter;
import com.alpha.gather.business.ui.activity.home.BenefitsListActivity;
import com.alpha.gather.business.ui.activity.home.BusinessMangerActivity;
import com.alpha.gather.business.ui.activity.home.BusinessServiceMangerActivity;
import com.alpha.gather.business.ui.activity.home.CashoutActivity;
import com.alpha.gather.business.ui.activity.home.DistrictCountyAgentActivity;
import com.alpha.gather.business.ui.activity.home.MemberListActivity;
import com.alpha.gather.business.ui.activity.home.MyCommitMerchantActivity;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.ui.view.SmartView;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.StatusBarUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推广
 */
public class RecommendTabFragment extends BaseFragment implements PromotionCenterContract.View, View.OnClickListener, PenTabContract.View, SwipeRefreshLayout.OnRefreshListener {

    protected LinearLayout linHight;
    protected TextView tvName;
    protected TextView tvProfitMoney;
    protected TextView tvCashMoney;
    protected TextView btYear,btCode,btTixian;
    protected PieChart pieChartView;
    protected TextView tvTgMoney,tvMdtg, tvYytg, tvQdzSy/*商圈主*/, tvQdSy/*区代*/, tvZsSy/*招商主*/;

    protected TextView tvHyTyNum/*会员推荐门店的会员*/, tvSjTgNum/*商家推广*/, tvWdTgNum/*下线推荐的会员*/, tvQksjNum/*区县数量*/, tvSqfwNum/*授权范围内的商家*/, tvSqzNum;
    protected LinearLayout btMember, btBuniess, btShop, btSqFw,btQksjNum;
    protected RelativeLayout btSqzFw;
    protected TextView tvSqTitle, tvQuxianTitle;
    protected LinearLayout linMenu;
    /**
     * initView does not look this up; the companion injector class assigns it, and initWidget
     * passes it to StatusBarUtil.
     */
    View statusBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_recommon;
    }

    /**
     * Non-null only while the period popup is open; it is cleared on dismiss so the next tap on
     * bt_year builds a fresh popup.
     */
    private SmartView dateViewDialog;

    private PromotionCenterPresenter promotionCenterPresenter;
    private PenTabPresenter penTabPresenter;

    /**
     * initView must run before refeshUserType, because the clerk branch touches
     * mSwipeRefreshLayout and both presenters must exist before their requests are made.
     */
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        initView(view);
        StatusBarUtil.setStatusBarColor(getActivity(), statusBar);
        promotionCenterPresenter = new PromotionCenterPresenter(this);
        penTabPresenter = new PenTabPresenter(this);
        refeshUserType();
    }

    /**
     * Does nothing when no user is stored or the user type is empty, so in that case no request is
     * sent and the spinner is not reset here.
     */
    private void refeshUserType() {
        User user = SharedPreferenceManager.getUser();
        if (user != null && !TextUtils.isEmpty(user.getUserType())) {
            // Clerks get the header section hidden and no network requests; only the spinner is
            // stopped.
            if (TextUtils.equals(user.getUserType(), "clerk")) {
                linHight.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                // Two independent requests; their results arrive in showShareInfo and
                // getUserIdentity, and both adjust the same three menu rows, so whichever arrives
                // last decides their visibility.
                promotionCenterPresenter.getShareInfo();
                penTabPresenter.getUserIdentity();
            }
        }
    }

    private void initView(View view) {
        tvName = view.findViewById(R.id.tv_name);
        linMenu=view.findViewById(R.id.lin_menu);
        tvProfitMoney = view.findViewById(R.id.tv_profit_money);
        btCode = view.findViewById(R.id.bt_code);
        btCode.setOnClickListener(this);
        tvCashMoney = view.findViewById(R.id.tv_cash_money);
        btTixian = view.findViewById(R.id.bt_tixian);
        btTixian.setOnClickListener(this);
        btYear = view.findViewById(R.id.bt_year);
        btYear.setOnClickListener(this);
        pieChartView = view.findViewById(R.id.mChart);
        tvTgMoney = view.findViewById(R.id.tv_tg_money);
        tvMdtg = view.findViewById(R.id.tv_mdtg);
        tvYytg = view.findViewById(R.id.tv_yytg);
        tvQdzSy = view.findViewById(R.id.tv_qdz_sy);
        tvQdSy = view.findViewById(R.id.tv_qd_sy);
        tvZsSy = view.findViewById(R.id.tv_zs_sy);

        tvHyTyNum = view.findViewById(R.id.tv_hy_ty_num);
        btMember = view.findViewById(R.id.bt_member);
        btMember.setOnClickListener(this);
        tvSjTgNum = view.findViewById(R.id.tv_sj_tg_num);
        btBuniess = view.findViewById(R.id.bt_buniess);
        btBuniess.setOnClickListener(this);
        tvWdTgNum = view.findViewById(R.id.tv_wd_tg_num);
        btShop = view.findViewById(R.id.bt_shop);
        btShop.setOnClickListener(this);

        tvSqTitle = view.findViewById(R.id.tv_sq_title);
        tvSqfwNum = view.findViewById(R.id.tv_sqfw_num);
        btSqFw = view.findViewById(R.id.bt_sq_fw);

        tvQuxianTitle = view.findViewById(R.id.tv_quxian_title);
        tvQksjNum = view.findViewById(R.id.tv_qksj_num);
        btQksjNum = view.findViewById(R.id.bt_qksj_num);

        tvSqzNum = view.findViewById(R.id.tv_sqz_num);
        btSqzFw = view.findViewById(R.id.bt_sqz_fw);

        mSwipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout);


        btSqFw.setOnClickListener(this);
        btQksjNum.setOnClickListener(this);
        btSqzFw.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        pieChartView.setNoDataText("暂无数据");
        // Registers for TabEvent here; onDestroyView unregisters, so each initView call needs a
        // matching onDestroyView before it runs again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void lazyLoad() {
        // Replaces the presenter built in initWidget before refreshing; promotionCenterPresenter
        // is kept.
        penTabPresenter=new PenTabPresenter(this);
        refeshUserType();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_code:
                // shareEntity stays null until the first showShareInfo, so until then this tap and
                // the cash-out tap do nothing.
                if (shareEntity!=null) {
                    BenefitsListActivity.start(getActivity(), shareEntity.getAllAward());
                }
                break;
            case R.id.bt_tixian://可提现收益
                if (shareEntity!=null) {
                    CashoutActivity.start(getActivity(),shareEntity.getAward(),null);
                }
                break;
            case R.id.bt_member://会员列表
                MemberListActivity.start(getActivity(), null);
                break;
            case R.id.bt_year:
                // A second tap while the popup is open closes it instead of stacking another one.
                if (dateViewDialog != null && dateViewDialog.isShow()) {
                    dateViewDialog.dismiss();
                    dateViewDialog = null;
                } else {
                    dateViewDialog = new SmartView(getActivity(), getMonthList());
                    dateViewDialog.setOnItemClick(new SmartView.OnItemClick() {
                        @Override
                        public void onItemClick(int index, SmartView.ShowItemText data) {
                            // mIsDestroy comes from BaseFragment; the check skips selections
                            // delivered after the fragment is torn down.
                            if (mIsDestroy) {
                                return;
                            }
                            SmartSortItem item = (SmartSortItem) data;
                            // The key ("1m", "3m", "6m" or "1y") is kept as currentDate and sent
                            // to getAwardGraph, while the label goes on the button; the result
                            // returns through showAwardGraph.
                            currentDate = item.getKey();
                            btYear.setText(item.getValue());
                            promotionCenterPresenter.getAwardGraph(currentDate);
                        }
                    });
                    // The popup is anchored to the tapped button, and its dismiss callback clears
                    // dateViewDialog however it was closed.
                    new XPopup.Builder(getActivity()).atView(v).setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            dateViewDialog = null;
                        }
                    }).asCustom(dateViewDialog);
                    dateViewDialog.show();
                }
                break;
            case R.id.bt_buniess://我的商家
                IntentUtil.redirectToNextActivity(getActivity(), MyCommitMerchantActivity.class);
                break;
            case R.id.bt_sq_fw://商圈
                // The trading-area screen opens only when the loaded share info marks the user as
                // a trading-area owner.
                if (shareEntity!=null&&shareEntity.isTradingArea()) {
                    IntentUtil.redirectToNextActivity(getActivity(), BusinessMangerActivity.class);
                }
                break;
            case R.id.bt_qksj_num://区县数据
                DistrictCountyAgentActivity.start(getActivity());
                break;
            case R.id.bt_sqz_fw://招商专员
                IntentUtil.redirectToNextActivity(getActivity(), BusinessServiceMangerActivity.class);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts empty and is set only when a period is picked from the popup.
     */
    private String currentDate = "";

    /**
     * Builds the period choices anew on each call; each SmartSortItem pairs a request key with its
     * display label.
     */
    private List<SmartView.ShowItemText> getMonthList() {
        List<SmartView.ShowItemText> showItemList = new ArrayList<>();
        showItemList.add(new SmartSortItem("1m", "上月"));
        showItemList.add(new SmartSortItem("3m", "过去三月"));
        showItemList.add(new SmartSortItem("6m", "过去半年"));
        showItemList.add(new SmartSortItem("1y", "过去一年"));
        return showItemList;
    }

    private ShareInfoEntity shareEntity;

    @Override
    public void showShareInfo(ShareInfoEntity shareInfoEntity) {
        mSwipeRefreshLayout.setRefreshing(false);
        shareEntity=shareInfoEntity;
        tvName.setText(shareInfoEntity.getUsername());
        // The identity menu is rebuilt only when the list has entries; an empty or null list
        // leaves the previously shown items in place.
        if (shareInfoEntity.getIdentityList() != null && shareInfoEntity.getIdentityList().size() > 0) {
            linMenu.removeAllViews();
            for (int i=0;i<shareInfoEntity.getIdentityList().size();i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.irem_member, null);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                // Each list element is cast to IdentityListBean, so any other element type throws
                // ClassCastException.
                tvTitle.setText(((ShareInfoEntity.IdentityListBean) shareInfoEntity.getIdentityList().get(i)).getValue());
                linMenu.addView(view);
            }
        }

        tvProfitMoney.setText(shareInfoEntity.getAllAward());
        tvCashMoney.setText(shareInfoEntity.getAward());
        tvHyTyNum.setText(shareInfoEntity.getMemberReferrerDirect());
        tvSjTgNum.setText(shareInfoEntity.getOfflineReferrerDirect());
        tvWdTgNum.setText(shareInfoEntity.getOnlineReferrerDirect());

        tvQksjNum.setText(shareInfoEntity.getAreaAgentMerchantCount());
        tvSqfwNum.setText(shareInfoEntity.getTradingAreaMerchantCount());
        tvSqzNum.setText(shareInfoEntity.getAttractInvestmentTradingAreaCount());

        // Chart and total update only when the share info carries a graph; otherwise the previous
        // chart stays.
        if (shareInfoEntity.getAwardGraph()!=null) {
            tvTgMoney.setText("合计¥" + shareInfoEntity.getAwardGraph().getAll());
            initProfit(shareInfoEntity.getAwardGraph().getData());
        }

        // These role checks run in order and later blocks override earlier ones. For example, a
        // user who is both area agent and trading-area owner ends with btQksjNum hidden and btSqFw
        // shown, because the trading-area block runs last.
        if (shareInfoEntity.isAttractInvestment()) {
            btQksjNum.setVisibility(View.GONE);
            btSqFw.setVisibility(View.GONE);
            btSqzFw.setVisibility(View.VISIBLE);
        }

        if (shareInfoEntity.isIron()) {
            btQksjNum.setVisibility(View.GONE);
            btSqFw.setVisibility(View.GONE);
            btSqzFw.setVisibility(View.GONE);
        }

        if (shareInfoEntity.isAreaAgent()) {
            btSqFw.setVisibility(View.GONE);
            btSqzFw.setVisibility(View.GONE);
            btQksjNum.setVisibility(View.VISIBLE);
        }

        if (shareInfoEntity.isTradingArea()) {
            btQksjNum.setVisibility(View.GONE);
            btSqzFw.setVisibility(View.GONE);
            btSqFw.setVisibility(View.VISIBLE);
        }

        // Re-shows both rows for a combined role, since the trading-area block above has just
        // hidden btSqzFw.
        if (shareInfoEntity.isAttractInvestment() && shareInfoEntity.isTradingArea()) {
            btSqzFw.setVisibility(View.VISIBLE);
            btSqFw.setVisibility(View.VISIBLE);
        }

        if (shareInfoEntity.isAttractInvestment() && shareInfoEntity.isIron()) {
            btSqzFw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUserIdentity(PenTabEntity penTabEntity) {
        //招商专员
        if (penTabEntity.isAttractInvestment()) {
            btQksjNum.setVisibility(View.GONE);
            btSqFw.setVisibility(View.GONE);
            btSqzFw.setVisibility(View.VISIBLE);
        }
        //铁定，普通商家，普通会员
        if (penTabEntity.isIron()||penTabEntity.isOffline()||penTabEntity.isOnline()) {
            btQksjNum.setVisibility(View.GONE);
            btSqFw.setVisibility(View.GONE);
            btSqzFw.setVisibility(View.GONE);
        }
        //区县代理
        if (penTabEntity.isAreaAgent()) {
            btSqFw.setVisibility(View.GONE);
            btSqzFw.setVisibility(View.GONE);
            btQksjNum.setVisibility(View.VISIBLE);
        }
        //商圈主
        if (penTabEntity.isTradingArea()) {
            btQksjNum.setVisibility(View.GONE);
            btSqzFw.setVisibility(View.GONE);
            btSqFw.setVisibility(View.VISIBLE);
        }

        //商圈主+招商专员
        if (penTabEntity.isAttractInvestment() && penTabEntity.isTradingArea()) {
            btSqzFw.setVisibility(View.VISIBLE);
            btSqFw.setVisibility(View.VISIBLE);
        }

        //招商专员+铁定
        if (penTabEntity.isAttractInvestment() && penTabEntity.isIron()) {
            btSqzFw.setVisibility(View.VISIBLE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFail() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadFail() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showAwardGraph(AwardGraphBean bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        tvTgMoney.setText("合计¥" + bean.getAll());
        initProfit(bean.getData());
    }

    /**
     * Builds one slice per item, colored and labeled by award type; a null or empty list yields an
     * empty data set, so the chart shows its no-data text.
     */
    protected void initProfit(List<SimpleProfitItem> mData) {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<Integer>();
        if (mData != null && mData.size() > 0) {
            float allData = 0.0f;
            for (SimpleProfitItem usr : mData) {
                // Float.parseFloat throws on a null or non-numeric value, which would abort the
                // whole chart update.
                float data = Float.parseFloat(usr.getValue());
                allData += data;
                // The award type is stored as the entry's data, and onValueSelected reads it back
                // as a String.
                PieEntry pieEntry = new PieEntry(Float.parseFloat(usr.getValue()), "", usr.getType());
                entries.add(pieEntry);
                // Each recognized type also writes its rate into the matching caption; captions of
                // types absent from the list keep their previous text.
                if (usr.getType().equals(AwardType.MERCHANT_REFERRAL.getCode())) {
                    colors.add(Color.parseColor("#21304b"));
                    tvMdtg.setText("门店推广" + usr.getRateValue());
                } else if (usr.getType().equals(AwardType.MEMBER_REFERRAL.getCode())) {
                    colors.add(Color.parseColor("#384967"));
                    tvYytg.setText("会员推广" + usr.getRateValue());
                } else if (usr.getType().equals(AwardType.TRADING_AREA.getCode())) {
                    colors.add(Color.parseColor("#7183a1"));
                    tvQdzSy.setText("商圈主收益" + usr.getRateValue());
                } else if (usr.getType().equals(AwardType.AREA_AGENT.getCode())) {
                    colors.add(Color.parseColor("#aab9d4"));
                    tvQdSy.setText("区代收益" + usr.getRateValue());
                } else if (usr.getType().equals(AwardType.ATTRACT_INVESTMENT.getCode())) {
                    colors.add(Color.parseColor("#c5cddf"));
                    tvZsSy.setText("招商收益" + usr.getRateValue());
                }
            }

            // 全部为零时用等分的灰色占位
            if (allData <= 0) {
                entries.clear();
                colors.clear();
                for (int j = 0; j < mData.size(); j++) {
                    PieEntry pieEntry = new PieEntry(0.1f, "");
                    entries.add(pieEntry);
                    colors.add(Color.parseColor("#d2d2d2"));
                }
            }
        }
        // Clears the old data before setting the new data set so a previous period's slices do not
        // remain.
        pieChartView.clear();
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setColors(colors);
        dataSet.setSliceSpace(0f);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);

        pieChartView.setDrawHoleEnabled(false);
        pieChartView.setEntryLabelColor(Color.BLACK);
        pieChartView.setEntryLabelTextSize(9f);
        pieChartView.getDescription().setEnabled(false);
        pieChartView.getLegend().setEnabled(false);

        pieChartView.setRotationEnabled(false);//是否可以旋转
        // Overrides the setDrawHoleEnabled(false) a few calls above, so the chart is drawn as a
        // ring.
        pieChartView.setDrawHoleEnabled(true);//饼图中间是否有显示洞
        pieChartView.setHoleColor(Color.WHITE);
        pieChartView.setHoleRadius(58f);//洞占饼图半径的百分比
        pieChartView.setTransparentCircleRadius(61f);//半透明的洞的大小，占饼图半径的百分比

        // notifyDataSetChanged after setData makes the chart recompute from the new entries.
        pieChartView.setData(data);
        pieChartView.notifyDataSetChanged();
        pieChartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                String type = (String) e.getData();

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void onRefresh() {
        refeshUserType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent event) {
        if (event != null) {
            if (event.getPosition() == 3) {
                refeshUserType();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
