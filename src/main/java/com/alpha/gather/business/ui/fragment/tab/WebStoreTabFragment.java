/*
 * Hosts the online-store tab. It asks a presenter for the store's status and puts a matching child
 * fragment into a container. A load starts on every resume, on a pull-to-refresh, and when a
 * settle-payment or commit event arrives on the event bus; each load goes through refreshPage with
 * the user read from shared preferences. The presenter answers through showOnlineHome or one of
 * two failure methods, and every one of them stops the refresh spinner before it replaces the
 * child view. The fragment registers with the bus when its widgets are set up and unregisters when
 * its view is destroyed.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.webstore.WebstoreCommitEvent;
import com.alpha.gather.business.entity.event.webstore.WebstoreSettlePayEvent;
import com.alpha.gather.business.entity.response.WebstoreResponse;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreHomeContract;
import com.alpha.gather.business.mvp.presenter.webstore.WebstoreHomePresenter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.ui.fragment.merchant.FailFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreHomeFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreInReviewFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreReviewRejectFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreSettledFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebStoreTabFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WebstoreHomeContract.View {

    ImageView backView;
    TextView titleView;
    SwipeRefreshLayout swipeLayout;

    WebstoreHomePresenter webstoreHomePresenter;
    private FragmentManager mFragmentManager;
    /**
     * Holds the type string of the latest response, assigned as the switch in showOnlineHome
     * evaluates it.
     */
    protected String currentType;
    FailFragment failFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_webstore;
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when the fragment isn't already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        backView.setVisibility(View.GONE);
        webstoreHomePresenter = new WebstoreHomePresenter(this);

        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // The spinner shows at once because onResume is about to start a load; stopRefresh hides
        // it when the presenter answers.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPage();
    }

    @Override
    protected void lazyLoad() {
    }


    protected void refreshPage() {
        User user = SharedPreferenceManager.getUser();
        // The merchant id and user type are read fresh from preferences on each load rather than
        // cached in the fragment.
        webstoreHomePresenter.getOnlineHome(user.getOnlineMerchantId(), user.getUserType());
    }

    protected void showFragment(Fragment fragment) {
        mFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // replace removes whatever child is in the container, so only one status view is shown at
        // a time.
        transaction.replace(R.id.childContainer, fragment);
        // A presenter callback or bus event can arrive after the fragment's state has been saved.
        // A plain commit would throw then, while this one goes ahead, and the change may be lost
        // if state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showOnlineHome(WebstoreResponse response) {
        User user = SharedPreferenceManager.getUser();
        // The cost is stored only when non-empty, so an earlier saved value is kept when a
        // response carries none.
        if (!TextUtils.isEmpty(response.getCost())) {
            SharedPreferenceManager.saveWebstoreCost(response.getCost());
        }

        stopRefresh();
        // Example: a response of type "IN_AUDIT" shows the in-review fragment, while any value not
        // listed below falls to the default and shows a FailFragment.
        switch (currentType = response.getType()) {
            case "NO_CREATE"://未开店
                showFragment(WebstoreSettledFragment.newInstance(response.getMsg(), response.getProtocol(), currentType));
                break;
            case "NO_EDIT"://未编辑
                // This is the same fragment as for NO_CREATE but with an empty message; the passed
                // type tells the two cases apart.
                showFragment(WebstoreSettledFragment.newInstance("", response.getProtocol(), currentType));
                break;
            case "IN_AUDIT"://审核中
                showFragment(WebstoreInReviewFragment.newInstance());
                break;
            case "AUDIT_FAIL"://审核失败
                //资料审核被驳回
                showFragment(WebstoreReviewRejectFragment.newInstance(response.getReason()));
                break;
            case "AUDIT_SUCCESS"://审核成功
                //进入首页
                showFragment(WebstoreHomeFragment.newInstance(response.getData(), user.getOnlineMerchantId(), user.getUserType()));
                break;
            default:
                showFragment(failFragment = new FailFragment());
                break;
        }
    }

    @Override
    public void onlineHomeFail() {
        stopRefresh();
        showFragment(failFragment = new FailFragment());
    }

    @Override
    public void onlineHomeIntercept() {
        stopRefresh();
        showFragment(failFragment = new FailFragment());
    }

    @Override
    public void onRefresh() {
        refreshPage();
    }


    /**
     * 停止刷新的方法
     */
    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The guard skips the call when the layout isn't bound or no spinner is running.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }


    /**
     * 结算完成后刷新首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWebstoreSettlePayEvent(WebstoreSettlePayEvent event) {
        refreshPage();
    }

    /**
     * 提交资料后刷新首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWebstoreCommitEvent(WebstoreCommitEvent event) {
        refreshPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initWidget, so the bus stops delivering events to a
        // fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }
}
