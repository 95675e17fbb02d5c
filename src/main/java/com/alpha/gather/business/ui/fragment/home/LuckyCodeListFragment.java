/*
 * Shows a paged lottery prize list with pull-to-refresh and load more, loading its pages through
 * LuckPresenter. It reuses the fragment_online_book_order layout for the swipe container and list.
 * initWidget sets up the list and presenter, and initRecycle starts the first refresh. Results
 * come back to getLotteryPrizeList or loadFail, which use the base-class isRefresh and isLoadMore
 * flags to pick how the adapter is updated.
 */
package com.alpha.gather.business.ui.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.LuckCodeEntity;
import com.alpha.gather.business.entity.index.LuckInfoEntity;
import com.alpha.gather.business.mvp.contract.LuckContract;
import com.alpha.gather.business.mvp.presenter.LuckPresenter;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class LuckyCodeListFragment extends BaseFragment implements LuckContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;

    private CommonAdapter commonAdapter;
    private LuckPresenter luckPresenter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The layout manager is set here, and initRecycle attaches the adapter afterwards.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        luckPresenter = new LuckPresenter(this);
        initRecycle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_book_order;
    }

    @Override
    protected void lazyLoad() {

    }

    private void initRecycle() {
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);

        // 下拉刷新
        swipeLayout.setColorSchemeResources(R.color.color_F49E09);
        swipeLayout.setOnRefreshListener(this);
        // 代码中手动触发swipeLayout刷新
        swipeLayout.setRefreshing(true);

        // Runs only after commonAdapter exists, because refresh() disables load more on it.
        refresh();
    }

    @Override
    public void getLotteryPrizeList(LuckCodeEntity luckCodeEntity) {
        // Hands the page to the base-class setQuickData along with isRefresh. Load more is turned
        // back on only after a refresh, since refresh() turned it off.
        setQuickData(commonAdapter, isRefresh, luckCodeEntity.getData());
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void editOfflineMerchantPrize() {

    }

    @Override
    public void getOfflineMerchantPrizeInfo(LuckInfoEntity luckInfoEntity) {

    }

    @Override
    public void loadFail() {
        // Both flags are checked separately. A failed refresh turns load more back on, and a
        // failed load more marks the adapter's load-more state as failed.
        if (isRefresh)
            commonAdapter.setEnableLoadMore(true);
        if (isLoadMore)
            commonAdapter.loadMoreFail();
        loadFinish();
        stopRefresh();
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
        commonAdapter.setEnableLoadMore(false);
        // Only the page number is sent. The page size is left to the presenter.
        luckPresenter.getLotteryPrizeList(mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        luckPresenter.getLotteryPrizeList(mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        // Lets the base class run its own stop logic first, then hides the spinner if it is still
        // showing.
        super.stopRefresh();
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
}
