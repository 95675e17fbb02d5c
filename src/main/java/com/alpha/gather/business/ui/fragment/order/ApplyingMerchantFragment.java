/*
 * Shows a paged list of pending supplier applications with pull-to-refresh and load-more.
 * initWidget registers on the event bus, creates the presenter and adapter, and requests the first
 * page; the presenter answers through applyingSuccess or applyingFail, which hand the list or the
 * failure to the base class's renderList and renderFail. A MerchantStatus event, a pull gesture
 * and the load-more trigger all lead back to the same presenter request, using the page number the
 * base class keeps in mNextRequestPage.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.MerchantStatus;
import com.alpha.gather.business.entity.index.MerchantCommitApplying;
import com.alpha.gather.business.mvp.contract.CommitApplyingContract;
import com.alpha.gather.business.mvp.presenter.CommitApplyingPresenter;
import com.alpha.gather.business.ui.adapter.CommonAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  我的申请中供应商
 */
public class ApplyingMerchantFragment extends BaseFragment implements CommitApplyingContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;

    CommitApplyingPresenter presenter;

    CommonAdapter commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_commit_merchant;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        EventBus.getDefault().register(this);
        presenter = new CommitApplyingPresenter(this);

        initRecycle();

        // initRecycle must run first, since refresh uses the adapter it creates.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMerchantStatus(MerchantStatus merchantStatus) {
        refresh();
    }

    protected void initRecycle() {
        commonAdapter = new CommonAdapter(new ArrayList<>());
        commonAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_F49E09);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is shown at once because the first page is requested right after setup.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void applyingSuccess(List<MerchantCommitApplying> list) {
        renderList(commonAdapter, list);
    }

    @Override
    public void applyingFail() {
        renderFail(commonAdapter);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    /**
     * 下拉刷新
     */
    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is turned off while a refresh is in flight so the two requests do not overlap;
        // both refresh and loadMore ask for pages of 20.
        commonAdapter.setEnableLoadMore(false);
        presenter.getApplyMerchantList(mNextRequestPage, 20);
    }

    /**
     * 加载更多
     */
    @Override
    protected void loadMore() {
        super.loadMore();
        presenter.getApplyMerchantList(mNextRequestPage, 20);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Guarded because reset in the view injector sets swipeLayout to null, and this method is
        // also called from onDestroy.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps a late MerchantStatus event from calling refresh on a
        // destroyed presenter.
        EventBus.getDefault().unregister(this);
        presenter.destroy();
        stopRefresh();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
