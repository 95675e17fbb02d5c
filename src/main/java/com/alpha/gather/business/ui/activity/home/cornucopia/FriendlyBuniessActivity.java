/*
 * Shows a paged, swipe-to-refresh list of nearby merchants, fetched through
 * AddGoodsPresent.getNearMerchantList with the base class's mNextRequestPage. refresh and loadMore
 * each call the base bookkeeping first, then the presenter. The answer comes back through
 * getNearMerchantList on success or onFail on failure. Both end by clearing the spinner and
 * calling loadFinish. The remaining GoodsServiceAddGoodsContract.View callbacks do nothing here.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.FrindBussEntity;
import com.alpha.gather.business.entity.index.ProductEditEntity;
import com.alpha.gather.business.mvp.contract.GoodsServiceAddGoodsContract;
import com.alpha.gather.business.mvp.presenter.AddGoodsPresent;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

//友商列表
public class FriendlyBuniessActivity extends BaseToolBarActivity
        implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener
        , GoodsServiceAddGoodsContract.View {


    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeLayout;
    private CommonAdapter commonAdapter;
    private AddGoodsPresent addGoodsPresent;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("友商列表");
        initRecycle();
    }

    //初始化Recycle
    private void initRecycle() {
        // The presenter is created before refresh() at the end of this method, because refresh
        // uses it.
        addGoodsPresent = new AddGoodsPresent(this);
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        this.swipeLayout.setColorSchemeResources(R.color.color_F49E09);
        this.swipeLayout.setOnRefreshListener(this);
        // Shows the spinner by hand because the first load starts in code rather than from a
        // swipe.
        this.swipeLayout.setRefreshing(true);
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yiye_list;
    }


    @Override
    public void getNearMerchantList(FrindBussEntity data) {
        // A null response shows a "no data" toast and ends the loading state. Load-more is not
        // switched back on in this branch.
        if (data == null) {
            XToastUtil.showToast(this,"暂无数据");
            stopRefresh();
            loadFinish();
            return;
        }
        // isRefresh tells the shared helper whether this page is a reload or a continuation. After
        // a reload, load-more is turned back on because refresh() disabled it.
        setQuickData(commonAdapter, isRefresh, data.getData());
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    //刷新最后处理
    @Override
    protected void stopRefresh() {
        super.stopRefresh();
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

    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is off during a reload so a page request cannot overlap it.
        commonAdapter.setEnableLoadMore(false);
        addGoodsPresent.getNearMerchantList(mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        addGoodsPresent.getNearMerchantList(mNextRequestPage);
    }

    @Override
    public void onFail() {
        // A failed reload turns load-more back on, and a failed page shows the adapter's retry
        // footer. Then both the loading and refresh states end.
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
    public void addOfflineProduct() {

    }

    @Override
    public void editOfflineProduct() {

    }

    @Override
    public void getOfflineProductEditInfo(ProductEditEntity data) {

    }

}
