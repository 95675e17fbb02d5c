/*
 * Shows a paged list of one customer's consumption records, for the customer id passed in the
 * launching intent. initWidget reads that id, and initRecycler then wires the adapter, load-more
 * and pull-to-refresh before starting the first refresh. refresh and loadMore both ask the
 * presenter for the page held in the inherited mNextRequestPage. Results arrive in
 * getMerchantMemberPayList and failures in loadFail, and both of them end the spinner and the
 * loading state. The other view callbacks are left empty.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.CustomerIndexEntity;
import com.alpha.gather.business.entity.index.CustomerInfoEntity;
import com.alpha.gather.business.entity.index.CustomerPayRecodeEntitiy;
import com.alpha.gather.business.entity.index.CustomerSetInfoEntity;
import com.alpha.gather.business.mvp.contract.CustomerContract;
import com.alpha.gather.business.mvp.presenter.CustomerPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class CustomerConsumeActivity extends BaseToolBarActivity implements CustomerContract.View,
        BaseQuickAdapter.RequestLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout smartRefreshLayout;
    private CustomerPresenter customerPresenter;
    protected RecyclerView recyclerView;

    CommonAdapter commonAdapter;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_list;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("消费明细");
        // If the extra is absent, id stays null and is sent to the presenter unchanged on every
        // request.
        id =getIntent().getStringExtra("id");
        initRecycler();
    }

    protected void initRecycler() {
        customerPresenter = new CustomerPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        smartRefreshLayout.setColorSchemeResources(R.color.color_384967);
        smartRefreshLayout.setOnRefreshListener(this);
        // Calling setRefreshing(true) in code does not fire onRefresh, so the spinner is shown
        // here and refresh is called directly.
        smartRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void getMerchantMemberInfo(CustomerIndexEntity entity) {

    }

    @Override
    public void getMerchantMemberPayList(CustomerPayRecodeEntitiy entitiy) {
        setQuickData(commonAdapter, isRefresh, entitiy.getData());
        // refresh turns load-more off before each first-page request, and only this line and
        // loadFail turn it back on. This stops a scroll from asking for a later page while the
        // first page is still loading.
        if (isRefresh) commonAdapter.setEnableLoadMore(true);
        stopRefresh();
        loadFinish();
    }

    @Override
    public void getMemberEditInfo(CustomerSetInfoEntity infoEntity) {

    }

    @Override
    public void saveMemberEditInfo() {

    }

    @Override
    public void getMerchantMemberDetail(CustomerInfoEntity infoEntity) {

    }

    @Override
    public void loadFail() {
        if (isRefresh) commonAdapter.setEnableLoadMore(true);
        // A failed page fetch marks the load-more footer as failed.
        if (isLoadMore) commonAdapter.loadMoreFail();
        loadFinish();
        stopRefresh();
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();

        // Checking for null guards against a call made while the view is unbound. The spinner is
        // only switched off when it is actually showing.
        if (null!=smartRefreshLayout&&smartRefreshLayout.isRefreshing()){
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
        // super.refresh() runs before the request, so any change it makes to mNextRequestPage or
        // the inherited flags is seen by the request.
        super.refresh();
        this.commonAdapter.setEnableLoadMore(false);
        customerPresenter.getMerchantMemberPayList(id,mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // This is the same presenter call as refresh. The two differ only in what the super call
        // changes in the inherited page state.
        customerPresenter.getMerchantMemberPayList(id,mNextRequestPage);
    }
}
