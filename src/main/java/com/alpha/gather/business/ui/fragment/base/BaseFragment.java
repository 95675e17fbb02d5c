/*
 * Base fragment that inflates its layout once and keeps the root view when the view is recreated,
 * injecting ButterKnife views on the first inflation only. Hooks run in this order: initBundle in
 * onCreate, onBindViewBefore and onRestartInstance at first inflation, then initWidget and
 * initData in each onViewCreated. lazyLoad runs through prepareFetchData only after
 * onActivityCreated and while the fragment is visible to the user. It also holds paging state that
 * subclasses drive with refresh or loadMore and close with renderList or renderFail, in pages of
 * 20 items.
 */
package com.alpha.gather.business.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;

import java.io.Serializable;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    protected Bundle mBundle;
    private boolean injected;
    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;
    protected Context mContext;
    protected View mRoot;
    protected StateView mStateView;

    /**
     * Next page to request. It starts at 1, refresh resets it to 1, and setQuickData advances it
     * once per rendered page.
     */
    protected int mNextRequestPage = 1;
    protected boolean isInit = true;
    protected boolean isRefresh = false;
    protected boolean isLoadMore = false;
    /**
     * Set to true in onDestroy so callers can skip work on a destroyed fragment.
     */
    public boolean mIsDestroy;
    protected LayoutInflater mInflater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mContext is null once detached, so code that runs later must not rely on it.
        mContext = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBundle = getArguments();
        initBundle(mBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        injected = true;
        // When the root already exists, it is detached from its old parent so the fragment can
        // attach it again. Inflation, the pre-bind hook, ButterKnife injection and state restore
        // run only the first time.
        if (mRoot != null) {
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null)
                parent.removeView(mRoot);
        } else {
            mRoot = inflater.inflate(getLayoutId(), container, false);
            mInflater = inflater;
            onBindViewBefore(mRoot);
            ButterKnife.inject(this, mRoot);
            if (savedInstanceState != null)
                onRestartInstance(savedInstanceState);

        }
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These run on every onViewCreated, including when the cached root is reused, so they must
        // tolerate repeated calls.
        initWidget(mRoot);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is marked ready before the load check, because prepareFetchData requires
        // isViewInitiated.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change that comes before onActivityCreated only records the flag;
        // prepareFetchData returns false until the view is ready.
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        // Passes forceUpdate true, so every qualifying call reloads, not only the first.
        return prepareFetchData(true);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // The load needs both visibility and a ready view. With forceUpdate false, it runs only
        // while no load has happened yet.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            lazyLoad();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from teardown is caught and ignored so onDestroy always completes.
        try {
            mIsDestroy = true;
            ButterKnife.reset(this);
            mBundle = null;
        } catch (Exception e) {
        }
    }

    /**
     * Call after a page loads successfully. After a refresh it turns load-more back on, and in
     * every case it clears both mode flags.
     */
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

        // Only a failed load-more is reported to the adapter; a failed refresh just re-enables
        // load-more.
        if (isLoadMore) {
            adapter.loadMoreFail();
        }
        stopRefresh();
    }

    protected void stopRefresh() {
        loadFinish();
    }

    protected void setQuickData(BaseQuickAdapter adapter, boolean isRefresh, List list){
        // The page counter advances even when the returned list is empty or null.
        mNextRequestPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // A page with fewer than 20 items counts as the last one. For example, a refresh returning
        // 7 items replaces the data and calls loadMoreEnd. A load-more returning 20 items is
        // appended and calls loadMoreComplete, so another page can be requested.
        if (size < 20) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Subclasses call this before requesting page mNextRequestPage, which is now 1.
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

    protected abstract int getLayoutId();

    protected void initBundle(Bundle bundle) {

    }


    protected void onBindViewBefore(View view) {

    }


    protected void onRestartInstance(Bundle bundle) {

    }

    protected void initWidget(View root) {

    }

    protected abstract void lazyLoad();

    protected void initData() {
    }

    /**
     * The cast is unchecked, so a wrong T fails at the caller's assignment. mRoot must already be
     * inflated.
     */
    protected <T extends View> T findView(int viewId) {
        return (T) mRoot.findViewById(viewId);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Serializable> T getBundleSerializable(String key) {
        // Returns null when the fragment has no arguments, and also after onDestroy clears
        // mBundle.
        if (mBundle == null)
            return null;
        return (T) mBundle.getSerializable(key);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T setGone(int id) {
        T view = findView(id);
        view.setVisibility(View.GONE);
        return view;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T setVisibility(int id) {
        T view = findView(id);
        view.setVisibility(View.VISIBLE);
        return view;
    }

    protected void setInVisibility(int id) {
        findView(id).setVisibility(View.INVISIBLE);
    }
}
