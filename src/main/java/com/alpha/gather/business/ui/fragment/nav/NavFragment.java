/*
 * Hosts the five-tab bottom navigation bar and swaps the page fragment shown in a container chosen
 * by the host. The host calls setup with a context, a FragmentManager, a container id and a
 * reselect listener; setup hides leftover fragments and selects the home button. Clicks arrive in
 * onClick through the injected listeners, and onClick runs doSelect to toggle button state and to
 * show, hide or create the fragment each NavButton keeps, then posts a TabEvent with the tab
 * index. The buttons' red dots are requested through the presenter on initData, on each resume and
 * on each IndexTabMsgEntity event, and the answer comes back in getMerchantMenuStatus.
 */
package com.alpha.gather.business.ui.fragment.nav;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.TabEvent;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.entity.index.MainTabMsgEntity;
import com.alpha.gather.business.mvp.contract.NaTabContract;
import com.alpha.gather.business.mvp.presenter.NvaTabPresenter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.ui.fragment.tab.IndexTabFragment;
import com.alpha.gather.business.ui.fragment.tab.MineTabFragment;
import com.alpha.gather.business.ui.fragment.tab.OrderTabFragment;
import com.alpha.gather.business.ui.fragment.tab.PenTabFragment;
import com.alpha.gather.business.ui.fragment.tab.RecommendTabFragment;
import com.alpha.gather.business.ui.view.NavButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页底部导航栏自定义
 */
public class NavFragment extends BaseFragment implements NaTabContract.View {
    protected NavButton mNavIndex;//首页
    protected NavButton mNavOrder;//采购商机
    protected NavButton mNavPen;//营销推广
    protected NavButton mNavRecommon;//推荐供应商
    protected NavButton mNavMine;//个人中心


    private Context mContext;
    //Fragment管理器
    private FragmentManager mFragmentManager;
    private int mContainerId;
    /**
     * Button whose page is showing; null until setup's first doSelect, and compared by reference
     * to detect a repeat tap.
     */
    private NavButton mCurrentNavButton;


    private OnNavigationReselectListener mOnNavigationReselectListener;
    public void select(int index){
    }


    NvaTabPresenter nvaTabPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nav;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mNavIndex.init(R.drawable.tab_icon_web_index, R.string.web_index, IndexTabFragment.class);//首页
        mNavOrder.init(R.drawable.tab_icon_web_order, R.string.web_order, OrderTabFragment.class);//采购商机
        mNavPen.init(R.drawable.tab_icon_web_pen, R.string.web_pen, PenTabFragment.class);//推广营销
        mNavRecommon.init(R.drawable.tab_icon_web_recommon, R.string.web_recommon, RecommendTabFragment.class);//推荐供应商
        mNavMine.init(R.drawable.tab_icon_web_mine, R.string.web_mine, MineTabFragment.class);//个人中心
        // The presenter is created here because initData, onResume and onEvent all call it.
        nvaTabPresenter=new NvaTabPresenter(this);
        // Registration receives IndexTabMsgEntity events in onEvent; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        nvaTabPresenter.getMerchantMenuStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking again on every resume keeps the red dots current when the fragment comes back to
        // the front.
        nvaTabPresenter.getMerchantMenuStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Selection happens before the event is posted, and the event is posted even on a repeat tap,
     * since doSelect returning early does not stop the switch. For example, tapping the order
     * button while home is current hides home's page, shows or creates OrderTabFragment, then
     * posts TabEvent(v, 1).
     */
    public void onClick(View v) {
        if (v instanceof NavButton) {
            doSelect((NavButton) v);
        }
        switch (v.getId()) {
            case R.id.nav_item_index:
                EventBus.getDefault().post(new TabEvent(v,0));
                break;
            case R.id.nav_item_order:
                EventBus.getDefault().post(new TabEvent(v,1));
                break;
            case R.id.nav_item_pen:
                EventBus.getDefault().post(new TabEvent(v,2));
                break;
            case R.id.nav_item_recommon:
                EventBus.getDefault().post(new TabEvent(v,3));
                break;
            case R.id.nav_item_mine:
                EventBus.getDefault().post(new TabEvent(v,4));
                break;
        }
    }

    /**
     * Must run before any tab is clicked, because doSelect and doTabChanged use the manager,
     * context and container id stored here.
     */
    public void setup(Context context, FragmentManager fragmentManager, int containerId, OnNavigationReselectListener listener) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mContainerId = containerId;
        this.mOnNavigationReselectListener = listener;
        // clearOldFragment commits at once, so leftover fragments are hidden before the home page
        // is added.
        clearOldFragment();
        doSelect(mNavIndex);
    }

    public interface OnTabReselectListener {
        void onTabReselect();
    }

    public void clearOldFragment(){
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        boolean isDoTransaction = false;
        // 检查是否有遗留Fragment，有则隐藏
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (transaction != null && fragments != null && fragments.size() != 0) {
            for (Fragment fragment : fragments) {
                if (fragment != this && fragment != null) {
                    transaction.hide(fragment);
                    isDoTransaction = true;
                }
            }

        }
        if (isDoTransaction)
            transaction.commitNowAllowingStateLoss();
    }
    private void clearOldNav(){
        mNavIndex.setFragment(null);
    }

    @Override
    public void onFail() {

    }
    /**
     * 点击底部导航的处理函数
     *
     * @param newNavButton BottomLayout
     */
    private void doSelect(NavButton newNavButton) {
        NavButton oldNavButton = null;
        // A tap on the current button goes only to the reselect listener and changes neither the
        // selection nor the fragments.
        if (this.mCurrentNavButton != null) {
            oldNavButton = this.mCurrentNavButton;
            if (oldNavButton == newNavButton) {
                onReselect(oldNavButton);
                return;
            }
            oldNavButton.setSelected(false);
        }

        newNavButton.setSelected(true);
        doTabChanged(oldNavButton, newNavButton);
        this.mCurrentNavButton = newNavButton;
    }

    private void doTabChanged(NavButton oldNavButton, NavButton newNavButton) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (oldNavButton != null) {
            if (oldNavButton.getFragment() != null)
                ft.hide(oldNavButton.getFragment());
        }
        if (newNavButton != null) {
            // Each page fragment is made on its button's first selection from the class given in
            // init, added under the button's tag, and then kept on the button so later selections
            // only show and hide it.
            if (newNavButton.getFragment() == null) {
                Fragment fragment = Fragment.instantiate(mContext, newNavButton.getClx().getName(), null);
                ft.add(mContainerId, fragment, newNavButton.getTag());
                newNavButton.setFragment(fragment);
            } else {
                ft.show(newNavButton.getFragment());
            }
        }
        // commitAllowingStateLoss queues the change instead of running it now and does not throw
        // if the state has already been saved.
        ft.commitAllowingStateLoss();
    }


    /**
     * 再次触发点击事件
     */
    private void onReselect(NavButton navButton) {
        OnNavigationReselectListener listener = mOnNavigationReselectListener;
        if (listener != null) {
            listener.onReselect(navButton);
        }
    }

    public interface OnNavigationReselectListener {
        void onReselect(NavButton navButton);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initWidget.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getMerchantMenuStatus(MainTabMsgEntity menuStatusBean) {
        // Each button takes its dot state from its own field of the status entity.
        mNavIndex.showRedDot(menuStatusBean.getHomeStatus());
        mNavOrder.showRedDot(menuStatusBean.getOrderManage());
        mNavPen.showRedDot(menuStatusBean.getManage());
        mNavRecommon.showRedDot(menuStatusBean.getReferral());
        mNavMine.showRedDot(menuStatusBean.getMe());
    }



    /**
     * Any non-null IndexTabMsgEntity only triggers a fresh status request; its contents are not
     * read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexTabMsgEntity entity) {
        if (entity != null) {
            nvaTabPresenter.getMerchantMenuStatus();
        }

    }



}
