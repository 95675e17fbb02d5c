/*
 * Hosts the home tab by loading a tab list through HomeTabPresenter and swapping one child
 * fragment into R.id.childContainer, chosen by the result and by whether the stored user is a
 * clerk. initWidget registers for EventBus, builds the presenter and starts the first load with
 * the refresh spinner showing, and pull-to-refresh repeats the same load. The presenter answers
 * through getOfflineHomeTabListSuccess or getOfflineHomeTabListFail, and both stop the spinner
 * before replacing the child.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.MerchantStatus;
import com.alpha.gather.business.entity.response.MerchantTabInfo;
import com.alpha.gather.business.mvp.contract.HomeTabContract;
import com.alpha.gather.business.mvp.presenter.HomeTabPresenter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.ui.fragment.clerk.ClerkHomeFragment;
import com.alpha.gather.business.ui.fragment.clerk.ClerkTabFragment;
import com.alpha.gather.business.ui.fragment.merchant.EmptyFragment;
import com.alpha.gather.business.ui.fragment.merchant.FailFragment;
import com.alpha.gather.business.ui.fragment.merchant.MerchantInfoFragment;
import com.alpha.gather.business.ui.fragment.merchant.MerchantTabFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 Fragment
 */
public class HomeTabFragment extends BaseFragment implements HomeTabContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by HomeTabFragment$$ViewInjector.inject and nulled by its reset, which is why
     * stopRefresh checks swipeLayout before using it.
     */
    ImageView backView;
    TextView titleView;
    SwipeRefreshLayout swipeLayout;

    private FragmentManager mFragmentManager;
    MerchantTabFragment merchantTabFragment;
    ClerkTabFragment clerkTabFragment;
    ClerkHomeFragment clerkHomeFragment;
    MerchantInfoFragment merchantInfoFragment;
    EmptyFragment emptyFragment;
    FailFragment failFragment;

    HomeTabPresenter homeTabPresenter;

    public HomeTabFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidget(View root) {
        // The isRegistered check keeps a repeated initWidget from registering twice; onDestroy
        // does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        super.initWidget(root);

        // The presenter must exist before refreshPage, which calls it directly.
        homeTabPresenter = new HomeTabPresenter(this);

        backView.setVisibility(View.GONE);
        titleView.setText("联盟商家首页");
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is shown by hand because setRefreshing does not fire onRefresh; refreshPage
        // then starts the first load.
        swipeLayout.setRefreshing(true);
        refreshPage();
    }

    /**
     * replace drops whatever child is in R.id.childContainer, so only one result view shows at a
     * time; commitAllowingStateLoss lets a late presenter callback commit after state is saved, at
     * the cost of that change being lost on restore.
     */
    protected void showFragment(Fragment fragment) {
        mFragmentManager = getChildFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.childContainer, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        User user = SharedPreferenceManager.getUser();
        User.isClerk(user);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getOfflineHomeTabListSuccess(ArrayList<MerchantTabInfo> merchantTabInfos) {
        stopRefresh();
        User user = SharedPreferenceManager.getUser();
        // Four outcomes: a non-empty list shows the clerk or merchant tab list, while an empty or
        // null list shows EmptyFragment for a clerk and otherwise the merchant info page keyed by
        // getOfflineMerchantId.
        if (merchantTabInfos != null && merchantTabInfos.size() != 0) {
            if (User.isClerk(user)) {
                showFragment(clerkTabFragment = ClerkTabFragment.newInstance(merchantTabInfos));
            } else {
                showFragment(merchantTabFragment = MerchantTabFragment.newInstance(merchantTabInfos));
            }
        } else {
            if (User.isClerk(user)) {
                showFragment(emptyFragment = new EmptyFragment());
            } else {
                showFragment(merchantInfoFragment = MerchantInfoFragment.newInstance(user.getOfflineMerchantId()));
            }
        }
    }

    @Override
    public void getOfflineHomeTabListFail() {
        stopRefresh();
        showFragment(failFragment = new FailFragment());
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onRefresh() {
        refreshPage();
    }

    /**
     * 刷新页面的接口
     */
    public void refreshPage() {
        // The role string is "clerk" or "merchant", picked by the same test the success callback
        // uses to choose the child fragment.
        if (User.isClerk(SharedPreferenceManager.getUser())) {
            homeTabPresenter.getOfflineHomeTabList("clerk");
        } else {
            homeTabPresenter.getOfflineHomeTabList("merchant");
        }
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null check covers a call before inject or after reset, and the spinner is cleared
        // only if it is running.
        if (swipeLayout != null && swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMerchantStatus(MerchantStatus merchantStatus) {
    }
}
