/*
 * Shows the products of one category, named and identified by the "name" and "id" intent extras,
 * as a paged list with pull-to-refresh and load-more. Refresh and load-more both ask the presenter
 * for page mNextRequestPage, which, like isRefresh and isLoadMore, comes from the base class. The
 * answer arrives in getOfflineProductCategory or onFail, which settle the adapter and the spinner.
 * Tapping an item or its edit button opens AddGoodsActivity for that product, the add button opens
 * it without one, and an AddGoodsPostEntity bus event triggers a refresh.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.AddGoodsPostEntity;
import com.alpha.gather.business.entity.index.ClassifiesInfoListChildEntity;
import com.alpha.gather.business.entity.index.ClassifiesInfoListEntity;
import com.alpha.gather.business.entity.index.GoodsServiceEntity;
import com.alpha.gather.business.entity.index.GoodsServiceGetPostEntity;
import com.alpha.gather.business.mvp.contract.GoodsServiceContract;
import com.alpha.gather.business.mvp.presenter.GoodsServicePresent;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifiesInfoActivity extends BaseToolBarActivity implements GoodsServiceContract.View,BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    protected TextView tvTitle;
    protected TextView btAdd;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout smartRefreshLayout;
    private GoodsServicePresent goodsServicePresent;
    private CommonAdapter commonAdapter;
    private String categoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classifity_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle(getIntent().getStringExtra("name"));
        categoryId = getIntent().getStringExtra("id");
        // initRecycler sends the first request, so categoryId has to be read before it.
        initRecycler();
         EventBus.getDefault().register(this);
    }

    protected void initRecycler() {
        goodsServicePresent = new GoodsServicePresent(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The row tap and the edit-button tap build the same bundle: the product id under
            // "pid" and the category under "id".
            bundle.putString("pid",((ClassifiesInfoListChildEntity)adapter.getItem(position)).getProductId());
            bundle.putString("id",categoryId);
            IntentUtil.redirectToNextActivity(this, AddGoodsActivity.class,bundle);
        });


        // Child clicks can arrive for any child view the adapter registers; only bt_edit is acted
        // on.
        commonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.bt_edit){
                Bundle bundle = new Bundle();
                bundle.putString("pid",((ClassifiesInfoListChildEntity)adapter.getItem(position)).getProductId());
                bundle.putString("id",categoryId);
                IntentUtil.redirectToNextActivity(this, AddGoodsActivity.class,bundle);
            }
        });



        // Load-more is attached before the first refresh, which switches it off again until the
        // first page arrives.
        commonAdapter.setOnLoadMoreListener(this, mRecyclerView);
        smartRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        smartRefreshLayout.setOnRefreshListener(this);
        // setRefreshing does not call the refresh listener, so the spinner is shown by hand and
        // the first page is requested directly.
        smartRefreshLayout.setRefreshing(true);
        refresh();
    }


    /**
     * Unlike the item taps, this bundle carries only the category id and no "pid".
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id",categoryId);
        IntentUtil.redirectToNextActivity(this, AddGoodsActivity.class,bundle);
    }


    @Override
    public void getOfflineProductCategory(ClassifiesInfoListEntity entity) {
        // The header shows the listed count over the total, e.g. 3 of 10 gives "上架：3/10".
        tvTitle.setText("上架："+entity.getProductNum()+"/"+entity.getProductAllNum());
        // isRefresh is passed along with the page data; load-more, switched off by refresh(), is
        // switched back on only when this answer belongs to a refresh.
        setQuickData(commonAdapter, isRefresh, entity.getData());
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void addOfflineProductCategory() {

    }

    @Override
    public void onFail() {
        // After a failed refresh load-more is still switched back on, and a failed load-more marks
        // the adapter's footer as failed.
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
        // Guards against a null layout and turns the spinner off only when it is showing.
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
        // Load-more stays off while a refresh is pending, so reaching the list's end cannot send a
        // second request meanwhile.
        commonAdapter.setEnableLoadMore(false);
        goodsServicePresent.getOfflineProductCategory(categoryId,mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        // Sends the same request as refresh; the page asked for depends only on mNextRequestPage
        // as the base class leaves it.
        super.loadMore();
        goodsServicePresent.getOfflineProductCategory(categoryId,mNextRequestPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddGoodsPostEntity event) {
        // A saved product from any category reloads this list through refresh().
        refresh();
    }

    @Override
    public void getReserveInfo(GoodsServiceEntity serviceEntity) {

    }

    @Override
    public void getReserveEditInfo(GoodsServiceGetPostEntity editPostEntity) {

    }

    @Override
    public void saveReserveEditInfo() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initWidget, ending event delivery to this screen.
        EventBus.getDefault().unregister(this);
    }
}
