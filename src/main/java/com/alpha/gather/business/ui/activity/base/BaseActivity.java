/*
 * Common base for the app's screens. onCreate inflates the layout from getLayoutId, registers the
 * screen with BaseAppManager, styles the status bar, runs the initWidget and initData hooks, and
 * registers a connectivity receiver; onDestroy undoes this registration. It also tracks refresh
 * and load-more state for paged BaseQuickAdapter lists: refresh() or loadMore() set the flags
 * before a request, and renderList or renderFail consume and clear them. The loading dialog is
 * shown and dismissed through a Handler, and a touch that reaches the activity hides the soft
 * keyboard.
 */
package com.alpha.gather.business.ui.activity.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.alpha.gather.business.base.BaseAppManager;
import com.alpha.gather.business.ui.view.BiciProgressDialog;
import com.alpha.gather.business.utils.NetworkStateReceiver;
import com.alpha.gather.business.utils.StatusBarUtil;
import com.alpha.gather.business.utils.ViewsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created while the activity is constructed, so it posts to the main thread; dialog show and
     * dismiss run there even when called from another thread.
     */
    protected Handler baseHandler = new Handler();

    /**
     * 是否是第一次进入页面
     */
    protected boolean isInit = true;

    /**
     * 是否下拉刷新中
     */
    protected boolean isRefresh = false;

    /**
     * 是否上拉加载更
     */
    protected boolean isLoadMore = false;

    /**
     * Set at the very start of onDestroy so that late callbacks can check whether the screen is
     * already torn down.
     */
    public boolean mIsDestroy;

    /**
     * loading
     */
    protected BiciProgressDialog progressDialog;

    private NetworkStateReceiver networkStateReceiver;

    /**
     * One-based page to request next. refresh() resets it to 1, and setQuickData raises it by one
     * for every page delivered, even an empty page.
     */
    protected int mNextRequestPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overridden setContentView also injects views, so fields are bound before initWidget
        // runs.
        setContentView(getLayoutId());
        BaseAppManager.getInstance().addActivity(this);

        /**
         * 将status bar字体颜色置灰色
         */
        StatusBarUtil.statusBarLightMode(this);
        StatusBarUtil.cleanStatusBar(this);
        // initWidget runs before initData so that data loading can rely on views that are already
        // set up; both are no-op hooks for subclasses.
        initWidget();
        initData();

        networkStateReceiver = new NetworkStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        registerReceiver(networkStateReceiver, filter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onPageStart(String name) {
        MobclickAgent.onPageStart(name);
    }

    protected void onPageEnd(String name) {
        MobclickAgent.onPageEnd(name);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.inject(this);
    }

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

    /**
     * Pages of fewer than 20 items count as the last page. Example: a refresh returning 20 items
     * calls setNewData and loadMoreComplete, and the page becomes 2; a following load-more
     * returning 7 items calls addData and loadMoreEnd(false), and the page becomes 3. Null data
     * counts as size 0, and on a refresh it is still passed to setNewData.
     */
    protected void setQuickData(BaseQuickAdapter quickAdapter, boolean isRefresh, List data) {
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            quickAdapter.setNewData(data);
        } else {
            if (size > 0) {
                quickAdapter.addData(data);
            }
        }
        if (size < 20) {
            quickAdapter.loadMoreEnd(isRefresh);
        } else {
            quickAdapter.loadMoreComplete();
        }
    }


    /**
     * Uses the current isRefresh flag, so refresh() or loadMore() must have been called before the
     * request. Load-more is re-enabled after a refresh, and both flags are then cleared.
     */
    protected void renderList(BaseQuickAdapter quickAdapter, List data) {
        setQuickData(quickAdapter, isRefresh, data);

        if (isRefresh) {
            quickAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
    }

    /**
     * Only a failed load-more marks the adapter's footer as failed; a failed refresh just
     * re-enables load-more. The page counter is left unchanged, so a retry asks for the same page.
     */
    protected void renderFail(BaseQuickAdapter quickAdapter) {

        if (isRefresh) {
            quickAdapter.setEnableLoadMore(true);
        }

        if (isLoadMore) {
            quickAdapter.loadMoreFail();
        }

        stopRefresh();
    }

    protected void stopRefresh() {
        loadFinish();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so that the flag is already true during the rest of teardown.
        mIsDestroy = true;
        super.onDestroy();
        ButterKnife.reset(this);
        BaseAppManager.getInstance().removeActivity(this);
        ViewsUtil.closeSoftInput(this);
        // Any exception from unregistering the receiver is swallowed.
        try {
            if (networkStateReceiver != null) {
                unregisterReceiver(networkStateReceiver);
            }
        } catch (Exception e) {
        }
    }

    protected abstract int getLayoutId();

    /**
     * 初始化布局控件
     */
    protected void initWidget() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 显示等待提示框
     *
     * @param message  文本信息
     * @param canClose 是否可以关闭
     */
    public void showWaitingDialog(String message, boolean canClose) {
        showLoadingDialogInternal(message, canClose, null);
    }

    protected void showLoadingDialogInternal(final CharSequence msg,
                                             final boolean isCancelable,
                                             final DialogInterface.OnCancelListener cancelListener) {

        // The dialog is built once and reused, so isCancelable and cancelListener from the first
        // call stay in effect until closeWaitingDialog clears the field.
        if (progressDialog == null) {
            progressDialog = new BiciProgressDialog(this, isCancelable, cancelListener);
        }
        baseHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Skips showing on a window that is closing; any exception from show is only
                    // printed.
                    if (!isFinishing()) {
                        progressDialog.show(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 关闭Dialog
     */
    public void closeWaitingDialog() {
        Log.d("dialog", this.getClass() + " closeWaitingDialog ====== " + progressDialog);

        // Posted through the same handler, so it runs after any show posted earlier. Nulling the
        // field makes the next show build a fresh dialog with new cancel settings.
        baseHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * 点击空白处隐藏虚拟键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, the keyboard is hidden and that call's result is returned as the
        // handled flag, without passing the event to super.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }


}
