/*
 * Shows a paged list of MerchantCommitOnline records with pull-to-refresh and scroll-to-load-more.
 * initWidget builds the presenter and adapter, wires both listeners and starts the first request.
 * onRefresh and onLoadMoreRequested funnel into refresh and loadMore, which ask
 * CommitOnlinePresenter for page mNextRequestPage with 20 items per page. The presenter answers
 * through onLineSuccess or onLineFail, which hand the adapter to the inherited renderList or
 * renderFail.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.MerchantCommitOnline;
import com.alpha.gather.business.mvp.contract.CommitOnlineContract;
import com.alpha.gather.business.mvp.presenter.CommitOnlinePresenter;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnlineMerchantFragment extends BaseFragment implements CommitOnlineContract.View, BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{

    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerView;

    CommonAdapter commonAdapter;

    CommitOnlinePresenter commitOnlinePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_commit_merchant;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);

        commitOnlinePresenter = new CommitOnlinePresenter(this);
        // The adapter starts empty, and rows reach it only through renderList when the presenter
        // reports success.
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        //设置刷新组件颜色
        swipeLayout.setColorSchemeResources(R.color.color_F49E09);
        swipeLayout.setOnRefreshListener(this);
        // Calling setRefreshing(true) from code shows the spinner but does not call onRefresh, so
        // the first page is requested explicitly on the next line.
        swipeLayout.setRefreshing(true);

        refresh();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLineSuccess(List<MerchantCommitOnline> merchantCommitOnlines) {
        renderList(commonAdapter, merchantCommitOnlines);
    }

    @Override
    public void onLineFail() {
        renderFail(commonAdapter);
    }

    @Override
    public void onDestroy() {
        // The presenter is released first, and then the spinner is stopped. stopRefresh checks
        // swipeLayout for null, so it copes with views that have already been reset.
        commitOnlinePresenter.destroy();
        stopRefresh();
        super.onDestroy();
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
        // Load-more is switched off while the list reloads, so reaching the bottom cannot request
        // another page in the middle of a refresh.
        commonAdapter.setEnableLoadMore(false);
        commitOnlinePresenter.getActiveMerchantList(mNextRequestPage, 20);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        commitOnlinePresenter.getActiveMerchantList(mNextRequestPage, 20);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Only touches the spinner while it is showing. The null check covers calls made after the
        // views were cleared.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
}
