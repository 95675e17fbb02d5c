/*
 * Shows a paged, pull-to-refresh list of revenue records with a total and two filter popups, one
 * for time interval and one for pay type. initWidget creates the presenter, and initLinter then
 * builds the list and starts the first refresh. Picking a popup item stores that item's key and
 * refreshes the list. The presenter answers through getMerchantProfitList or onFail. Each
 * successful response also rebuilds both popups' option lists. A popup opened before any response
 * arrives therefore has no options. The paging flags mNextRequestPage, isRefresh and isLoadMore,
 * and mIsDestroy, are inherited from BaseToolBarActivity.
 */
package com.alpha.gather.business.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.SmartSortItem;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.entity.index.RevenueRecodeListEntity;
import com.alpha.gather.business.mvp.contract.IndexTabContract;
import com.alpha.gather.business.mvp.presenter.IndexTabPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.view.SmartView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @Function 营收明细
 */

public class RevenueRecodeActivity extends BaseToolBarActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, IndexTabContract.View {

    /**
     * The view fields are filled in by RevenueRecodeActivity$$ViewInjector, which is why they are
     * not private.
     */
    protected LinearLayout btTime;
    protected TextView tvTime;
    protected ImageView ivTime;
    protected LinearLayout btPayType;
    protected TextView tvPayType;
    protected ImageView ivType;
    protected TextView tvRecomNum;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeLayout;
    /**
     * Created in initWidget; it reports results back through the IndexTabContract.View methods of
     * this class.
     */
    private IndexTabPresenter indexTabPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revenue_recode;
    }


    private CommonAdapter commonAdapter;

    /**
     * The presenter must be created before initLinter, because initLinter ends with refresh(),
     * which calls the presenter.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("营收明细");
        indexTabPresenter = new IndexTabPresenter(this);
        initLinter();
    }

    private void initLinter() {
        // The adapter starts empty and is filled from the first response.
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        // Attaching the load-more listener to the recycler view makes onLoadMoreRequested fire
        // when the list is scrolled to its end.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384967);
        //刷新
        swipeLayout.setOnRefreshListener(this);
        // The spinner is shown by hand for the first load, because that load does not come from a
        // pull gesture; stopRefresh hides it.
        swipeLayout.setRefreshing(true);
        refresh();
    }

    /**
     * The filter keys sent with every request; they stay empty until the user picks an item in a
     * popup.
     */
    private String timeInterval = "";
    private String payType = "";
    private SmartView timeDialog;
    private SmartView spayTypeDialog;
    /**
     * Empty until either filter is first chosen, then "2" for time or "1" for pay type. While it
     * is empty, each response resets both labels to the first option, and once it is set neither
     * label is reset again.
     */
    private String isChoice = "";
    /**
     * Popup options rebuilt from each response; each new SmartView is built from the list as it
     * stands when the button is tapped.
     */
    private List<SmartView.ShowItemText> listTime = new ArrayList<>();
    private List<SmartView.ShowItemText> listType = new ArrayList<>();

    /**
     * Each button toggles its popup: a tap while the popup is showing closes it, and any other tap
     * builds a fresh popup from the current option list.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_time:
                if (null != timeDialog && timeDialog.isShow()) {
                    timeDialog.dismiss();
                    // The reference is cleared so the next tap takes the else branch and builds a
                    // new popup.
                    timeDialog = null;
                } else {
                    timeDialog = new SmartView(this, listTime);
                    timeDialog.setOnItemClick(new SmartView.OnItemClick() {
                        @Override
                        public void onItemClick(int position, SmartView.ShowItemText itemClassSortList) {
                            // Selections that arrive after the activity is destroyed are ignored,
                            // so no views are touched.
                            if (mIsDestroy) return;
                            // The cast holds because getMerchantProfitList fills the option lists
                            // only with SmartSortItem objects.
                            SmartSortItem smartSortItem = (SmartSortItem) itemClassSortList;
                            timeInterval = smartSortItem.getKey();
                            tvTime.setText(smartSortItem.getValue());
                            ivTime.setImageResource(R.mipmap.ic_xia_huang);
                            isChoice = "2";
                            tvTime.setTextColor(getResources().getColor(R.color.color_F49E09));
                            // The list is reloaded with the new key, and the other filter's key is
                            // kept.
                            refresh();
                        }
                    });
                    // The popup is anchored below its button. Its dismiss callback clears the
                    // field so that a popup closed by an outside tap is not still treated as
                    // showing.
                    new XPopup.Builder(this)
                            .atView(btTime)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onDismiss() {
                                    timeDialog = null;
                                }
                            })
                            .asCustom(timeDialog);
                    timeDialog.show();
                }
                break;
            case R.id.bt_pay_type:
                // Pay type uses the same toggle and anchoring as the time popup, but with its own
                // field and option list.
                if (null != spayTypeDialog && spayTypeDialog.isShow()) {
                    spayTypeDialog.dismiss();
                    spayTypeDialog = null;
                } else {
                    spayTypeDialog = new SmartView(this, listType);
                    spayTypeDialog.setOnItemClick(new SmartView.OnItemClick() {
                        @Override
                        public void onItemClick(int position, SmartView.ShowItemText itemClassSortList) {
                            if (mIsDestroy) return;
                            SmartSortItem smartSortItem = (SmartSortItem) itemClassSortList;
                            payType = smartSortItem.getKey();
                            tvPayType.setText(smartSortItem.getValue());
                            tvPayType.setTextColor(getResources().getColor(R.color.color_F49E09));
                            ivType.setImageResource(R.mipmap.ic_xia_huang);
                            isChoice = "1";
                            Log.i("ppp", "onItemClick: " + smartSortItem.getKey());
                            refresh();
                        }
                    });
                    new XPopup.Builder(this)
                            .atView(btPayType)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onDismiss() {
                                    spayTypeDialog = null;
                                }
                            })
                            .asCustom(spayTypeDialog);
                    spayTypeDialog.show();
                }
                break;
            default:
        }
    }

    /**
     * Called by the pull-to-refresh gesture.
     */
    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Called by the adapter when the list is scrolled to its end.
     */
    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    /**
     * Load-more is switched off while a refresh is running so the two cannot overlap. It is
     * switched back on in getMerchantProfitList or onFail when isRefresh is set.
     */
    @Override
    protected void refresh() {
        super.refresh();
        commonAdapter.setEnableLoadMore(false);
        indexTabPresenter.getMerchantProfitList(timeInterval, payType, mNextRequestPage);
    }

    /**
     * Requests the page given by mNextRequestPage with the current filter keys, the same as
     * refresh does.
     */
    @Override
    protected void loadMore() {
        super.loadMore();
        indexTabPresenter.getMerchantProfitList(timeInterval, payType, mNextRequestPage);
    }

    /**
     * The null and isRefreshing checks let this run from onDestroy and from both result callbacks
     * without extra work.
     */
    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        if (null != swipeLayout && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Handles a successful response. It sets the total, rebuilds the option lists, hands the
     * records and isRefresh to the inherited setQuickData, then re-enables paging and ends the
     * spinner and loading state.
     */
    @Override
    public void getMerchantProfitList(RevenueRecodeListEntity revenueRecodeListEntity) {
        tvRecomNum.setText("合计:¥" + revenueRecodeListEntity.getReceiveMoney());
        // A null or empty option list in the response leaves the previous options untouched.
        if (null != revenueRecodeListEntity.getTimeIntervalList() && revenueRecodeListEntity.getTimeIntervalList().size() > 0) {
            listTime.clear();
            for (int i = 0; i < revenueRecodeListEntity.getTimeIntervalList().size(); i++) {
                // With three time options and no choice yet, the label is set three times, each
                // time to the first option's value.
                if (TextUtils.isEmpty(isChoice)) {
                    tvTime.setText(revenueRecodeListEntity.getTimeIntervalList().get(0).getValue());
                }
                listTime.add(new SmartSortItem(revenueRecodeListEntity.getTimeIntervalList().get(i).getKey(), revenueRecodeListEntity.getTimeIntervalList().get(i).getValue()));
            }

        }
        if (null != revenueRecodeListEntity.getPayTypeList() && revenueRecodeListEntity.getPayTypeList().size() > 0) {

            listType.clear();
            for (int i = 0; i < revenueRecodeListEntity.getPayTypeList().size(); i++) {
                if (TextUtils.isEmpty(isChoice)) {
                    tvPayType.setText(revenueRecodeListEntity.getPayTypeList().get(0).getValue());
                }
                listType.add(new SmartSortItem(revenueRecodeListEntity.getPayTypeList().get(i).getKey(), revenueRecodeListEntity.getPayTypeList().get(i).getValue()));
            }
        }
        // isRefresh is passed so the inherited helper knows whether this response came from a
        // refresh or a load-more.
        setQuickData(commonAdapter, isRefresh, revenueRecodeListEntity.getData());
        if (isRefresh) commonAdapter.setEnableLoadMore(true);
        stopRefresh();
        loadFinish();
    }

    /**
     * After a failed refresh, load-more is switched back on. After a failed load-more,
     * loadMoreFail puts the adapter's footer into its failed state, which can be tapped to retry.
     */
    @Override
    public void onFail() {
        if (isRefresh) commonAdapter.setEnableLoadMore(true);
        if (isLoadMore) commonAdapter.loadMoreFail();
        loadFinish();
        stopRefresh();
    }

    /**
     * These two methods are required by IndexTabContract.View, but this screen does not use their
     * results, so they are left empty.
     */
    @Override
    public void getMerchantHome(IndexTabMsgEntity result) {

    }

    @Override
    public void selectMerchant(IndexTabMsgEntity result) {

    }

    /**
     * The spinner is stopped as the activity goes away; stopRefresh's null check covers views that
     * have already been cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRefresh();
    }
}
