/*
 * Lists one user's award records page by page, filtered by month and award type through two popup
 * pickers. initWidget reads the date, type and user id from the intent, starts the award-type
 * request and builds the month list. The type callback then sets the default type and calls
 * refresh. The base-class fields isRefresh, isLoadMore and mNextRequestPage decide whether results
 * replace or extend the list. Picking from either popup sets currentDate or currentType and calls
 * refresh. Tapping a row opens the detail screen with that row's value as the amount.
 */
package com.alpha.gather.business.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.BenefitItem;
import com.alpha.gather.business.entity.SmartSortItem;
import com.alpha.gather.business.entity.index.AwardTypeEntity;
import com.alpha.gather.business.entity.index.MyDateItem;
import com.alpha.gather.business.mvp.contract.BenefitListContract;
import com.alpha.gather.business.mvp.presenter.BenefitListPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.view.SmartView;
import com.alpha.gather.business.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

public class BenefitsListActivity extends BaseToolBarActivity implements BenefitListContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {


    TextView dateSpinner;
    TextView typeSpinner;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvTotal;

    CommonAdapter commonAdapter;
    SmartView dateViewDialog;
    SmartView typeViewDialog;
    BenefitListPresenter benefitListPresenter;
    String currentDate = "";
    String currentType = "";
    String vUserId;


    /**
     * A type passed here is overwritten by the first award type whenever the type list comes back
     * non-empty.
     */
    public static void start(Activity activity, String date, String type, String vUserId) {
        Intent intent = new Intent(activity, BenefitsListActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        intent.putExtra("vUserId", vUserId);
        activity.startActivity(intent);
    }

    /**
     * This variant supplies no date, type or user id, so those fields read null. getMonthList then
     * falls back to the most recent month, and requests carry a null user id.
     */
    public static void start(Activity activity, String money) {
        Intent intent = new Intent(activity, BenefitsListActivity.class);
        intent.putExtra("money", money);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("收益列表");
        currentDate = getIntent().getStringExtra("date");
        currentType = getIntent().getStringExtra("type");
        vUserId = getIntent().getStringExtra("vUserId");
        // The total label changes only when the money extra is non-empty. For example, "12.50" is
        // shown after the total prefix, and otherwise the layout's text stays.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("money"))) {
            tvTotal.setText("合计：" + getIntent().getStringExtra("money"));
        }
        benefitListPresenter = new BenefitListPresenter(this);
        // Award types load asynchronously; the first page is requested once they arrive, so it
        // and later pages use the same type filter.
        benefitListPresenter.getAwardTypeList();
        // getMonthList keeps a date passed in the intent and falls back to the most recent month
        // only when none was given.
        initSelectList();
        commonAdapter = new CommonAdapter(new ArrayList());
        // The tapped row's value is passed on as the detail screen's money extra, alongside the
        // same user id.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            BenefitItem benefitItem = (BenefitItem) adapter.getItem(position);
            BenefitsDetailActivity.start(BenefitsListActivity.this, benefitItem, vUserId, benefitItem.getValue());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        // Binding the load-more listener to this RecyclerView makes the adapter call
        // onLoadMoreRequested when the list is scrolled to its end.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_F49E09);
        swipeLayout.setOnRefreshListener(this);
        // Setting refreshing here only shows the spinner and does not call onRefresh. The actual
        // request comes from getAwardTypeList.
        swipeLayout.setRefreshing(true);
    }

    /**
     * This is the option list for the type popup. It is filled only in getAwardTypeList, so
     * opening the popup before that response shows no options. It is shared by reference with each
     * SmartView built from it.
     */
    List<SmartView.ShowItemText> listAdd = new ArrayList<>();

    /**
     * This must run after the views are bound. Its first getMonthList call settles currentDate and
     * the date label before any request is made.
     */
    private void initSelectList() {
        getMonthList();
        dateSpinner.setOnClickListener(v -> {
            // A second tap while the popup is showing closes it instead of stacking another.
            // onDismiss also clears the field, so the next tap builds a new SmartView.
            if (dateViewDialog != null && dateViewDialog.isShow()) {
                dateViewDialog.dismiss();
                dateViewDialog = null;
                return;
            }
            // Rebuilding the month list keeps currentDate and its label until the user picks one.
            dateViewDialog = new SmartView(this, getMonthList());
            // Selection callbacks check mIsDestroy so that a late pick does not write to views or
            // start a request on a finished activity.
            dateViewDialog.setOnItemClick((index, item) -> {
                if (mIsDestroy) return;
                SmartSortItem smartSortItem = (SmartSortItem) item;
                currentDate = smartSortItem.getKey();
                dateSpinner.setText(smartSortItem.getValue());
                refresh();
            });
            // The popup is anchored at the tapped label. asCustom wraps the SmartView that show
            // then displays.
            new XPopup.Builder(this)
                    .atView(v)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            dateViewDialog = null;
                        }
                    })
                    .asCustom(dateViewDialog);
            dateViewDialog.show();
        });
        typeSpinner.setOnClickListener(v -> {
            if (typeViewDialog != null && typeViewDialog.isShow()) {
                typeViewDialog.dismiss();
                typeViewDialog = null;
                return;
            }
            // The type popup is built from listAdd each time, so it shows whatever types had
            // loaded by the moment of the tap.
            typeViewDialog = new SmartView(this, listAdd);
            typeViewDialog.setOnItemClick((index, item) -> {
                if (mIsDestroy) return;
                SmartSortItem smartSortItem = (SmartSortItem) item;
                currentType = smartSortItem.getKey();
                typeSpinner.setText(smartSortItem.getValue());
                refresh();
            });
            new XPopup.Builder(this)
                    .atView(v)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            typeViewDialog = null;
                        }
                    })
                    .asCustom(typeViewDialog);
            typeViewDialog.show();
        });
    }

    /**
     * Builds one SmartSortItem per month from DateUtil.getRecent3M, with the month value as key
     * and its name as text. It takes the label of the entry whose value equals currentDate. If
     * currentDate is null or empty, it uses the first entry for both, which requires at least one
     * month. If a given date matches no entry, the label stays null and the raw date is shown
     * instead.
     */
    private List<SmartView.ShowItemText> getMonthList() {
        List<SmartView.ShowItemText> showItemTextList = new ArrayList<>();
        List<MyDateItem> tempList = DateUtil.getRecent3M();
        String label = null;
        for (int i = 0; i < tempList.size(); i++) {
            showItemTextList.add(new SmartSortItem(tempList.get(i).getValue(), tempList.get(i).getName()));
            if (tempList.get(i).getValue().equals(currentDate)) label = tempList.get(i).getName();
        }
        if (TextUtils.isEmpty(currentDate)) {
            this.currentDate = tempList.get(0).getValue();
            label = tempList.get(0).getName();
        }
        dateSpinner.setText(label != null ? label : currentDate);
        return showItemTextList;
    }

    @Override
    public void showAwardRecordList(List<BenefitItem> list) {
        // isRefresh is passed to setQuickData so the base helper can tell a fresh first page from
        // one that extends the list. Load-more is switched back on only after a refresh, because
        // refresh turned it off.
        setQuickData(commonAdapter, isRefresh, list);
        if (isRefresh) commonAdapter.setEnableLoadMore(true);
        stopRefresh();
        loadFinish();
    }

    @Override
    public void loadAwardRecordListFail() {
        // On failure, a refresh gets load-more back, and a load-more marks the adapter's footer as
        // failed so further loading can be tried again. Both paths then end the busy state.
        if (isRefresh) commonAdapter.setEnableLoadMore(true);
        if (isLoadMore) commonAdapter.loadMoreFail();
        loadFinish();
        stopRefresh();
    }

    @Override
    public void getAwardTypeList(List<AwardTypeEntity> list) {
        // A null or empty type list leaves listAdd empty and currentType as given in the intent,
        // but refresh still runs, so records load either way.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                listAdd.add(new SmartSortItem(list.get(i).getKey(), list.get(i).getValue()));
            }
            // The first type becomes the active filter of the first page.
            this.currentType = list.get(0).getKey();
            typeSpinner.setText(list.get(0).getValue());
        }
        refresh();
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
        // Turning load-more off while a refresh is pending keeps a load-more request from
        // overlapping it. Both requests use pages of 20.
        commonAdapter.setEnableLoadMore(false);
        benefitListPresenter.getAwardRecordList(vUserId, currentDate, currentType, mNextRequestPage, 20);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Load-more sends the same user, date and type as refresh, so every page of one listing
        // uses one set of filters.
        benefitListPresenter.getAwardRecordList(vUserId, currentDate, currentType, mNextRequestPage, 20);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // swipeLayout is checked for null because stopRefresh is also called from onDestroy.
        if (swipeLayout != null && swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
    }


    @Override
    protected void onDestroy() {
        // The presenter is released and the spinner stopped before the base teardown.
        benefitListPresenter.destroy();
        stopRefresh();
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_benefit_list;
    }
}
