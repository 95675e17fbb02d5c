/*
 * Lazy-loading base fragment whose view is inflated and injected by xUtils through x.view().
 * lazyLoad runs through prepareFetchData once onActivityCreated has run and while the fragment is
 * visible. It has the same paging helpers as BaseFragment: refresh or loadMore set the mode,
 * setQuickData replaces or appends a page and ends load-more on pages under 20 items, and
 * renderList or renderFail close the mode.
 */
package com.alpha.gather.business.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.xutils.x;

public abstract class BaseLazyFragment extends Fragment {
    private boolean injected;
    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;

    protected int mNextRequestPage = 1;
    protected boolean isRefresh = false;
    protected boolean isLoadMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        injected = true;
        // xUtils inflates the annotated layout, binds the fields and returns the root. Setting
        // injected first lets onActivityCreated skip a second injection.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
        // Injects into getView() only as a fallback when onCreateView did not perform the
        // injection.
        if (!injected) {
            x.view().inject(this, getView());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        // forceUpdate is true, so every visible, ready call reloads.
        return prepareFetchData(true);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            lazyLoad();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    protected abstract void lazyLoad();


    protected void renderList(BaseQuickAdapter adapter, List list) {

        setQuickData(adapter, isRefresh, list);
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
        }
        stopRefresh();
    }

    protected void renderFail(BaseQuickAdapter adapter) {
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
        }

        if (isLoadMore) {
            adapter.loadMoreFail();
        }
        stopRefresh();
    }

    protected void stopRefresh() {
        loadFinish();
    }

    protected void setQuickData(BaseQuickAdapter adapter, boolean isRefresh, List list){
        // Advances the page before the size check, so an empty page still moves the counter.
        mNextRequestPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // A page with fewer than 20 items ends load-more. Exactly 20 items leaves loading open for
        // the next page.
        if (size < 20) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Resets paging to page 1 for a full reload.
     */
    protected void refresh() {
        isRefresh = true;
        isLoadMore = false;
        mNextRequestPage = 1;
    }

    protected void loadMore() {
        isRefresh = false;
        isLoadMore = true;
    }

    protected void loadFinish() {
        isRefresh = false;
        isLoadMore = false;
    }

}
