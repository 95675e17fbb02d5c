/*
 * Hosts the merchant order screen: four child order-list fragments in a ViewPager, under a
 * four-button tab strip where each tab has a count badge. initWidget creates both presenters,
 * requests the tab counts and the user identity, builds the pager and selects page 0. setSelect
 * keeps the strip and the pager in step, whether the change comes from a button click through
 * checkTab or a swipe through onPageSelected. Counts are fetched again in onResume and when a
 * TabEvent with position 1 arrives over EventBus, and getMerchantOrderTabList writes them into the
 * badges through setNum. onResume and onEvent both use presenters that initWidget creates, so
 * initWidget must run first.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.TabEvent;
import com.alpha.gather.business.entity.index.OrderListEntity;
import com.alpha.gather.business.entity.index.OrderTabNumEntity;
import com.alpha.gather.business.entity.index.PenTabEntity;
import com.alpha.gather.business.mvp.contract.OrderTabContract;
import com.alpha.gather.business.mvp.presenter.OrderTabPresenter;
import com.alpha.gather.business.mvp.presenter.PenTabContract;
import com.alpha.gather.business.mvp.presenter.PenTabPresenter;
import com.alpha.gather.business.ui.adapter.XFragmentPagerAdapter;
import com.alpha.gather.business.ui.fragment.base.BaseFragment;
import com.alpha.gather.business.ui.fragment.order.DingOrderFragment;
import com.alpha.gather.business.ui.fragment.order.NetShopOrderFragment;
import com.alpha.gather.business.ui.fragment.order.OfflinePayFragment;
import com.alpha.gather.business.ui.fragment.order.YudingOrderFragment;
import com.alpha.gather.business.utils.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderTabFragment extends BaseFragment implements OrderTabContract.View, ViewPager.OnPageChangeListener, PenTabContract.View {

    /**
     * These fields are filled by the view injector. Each tab has a count badge, a label, an
     * indicator view and a button, in the fixed order Yd, Dz, Xxzf, Wd, which matches pager
     * indexes 0 to 3.
     */
    protected TextView titleView;
    protected TextView tvYdNum;
    protected TextView tvYd;
    protected View ivYd;
    protected TextView tvDzNum;
    protected TextView tvDz;
    protected View ivDz;
    protected TextView tvXxzfNum;
    protected TextView tvXxzf;
    protected View ivXxzf;
    protected TextView tvWdNum;
    protected TextView tvWd;
    protected View ivWd;
    protected RelativeLayout btYd;
    protected RelativeLayout btDz;
    protected RelativeLayout btXxzf;
    protected RelativeLayout btWd;
    ViewPager mViewPager;
    protected LinearLayout linData;
    protected TextView tvAuth;
    View statusBar;

    private OrderTabPresenter orderTabPresenter;
    private PenTabPresenter penTabPresenter;

    /**
     * The insertion order in initWidget sets the page index of each child fragment. setSelect,
     * checkTab and the badge mapping all assume that order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_order;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        titleView.setText("订单管理");
        StatusBarUtil.setStatusBarColor(getActivity(), statusBar);
        // Each presenter gets this fragment as its view and reports results back through the
        // contract callbacks below, such as getMerchantOrderTabList and getUserIdentity.
        orderTabPresenter = new OrderTabPresenter(this);
        orderTabPresenter.getMerchantOrderTabList();
        penTabPresenter = new PenTabPresenter(this);
        penTabPresenter.getUserIdentity();
        fragmentList.add(new YudingOrderFragment());
        fragmentList.add(new DingOrderFragment());
        fragmentList.add(new OfflinePayFragment());
        fragmentList.add(new NetShopOrderFragment());
        // The child fragment manager nests the four pages inside this fragment's own lifecycle.
        mViewPager.setAdapter(new XFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        mViewPager.setOnPageChangeListener(this);
        // The adapter is set just before this call so that setCurrentItem(0) has a page to show
        // and tab 0 starts highlighted.
        setSelect(0);
        // This registration is paired with unregister in onDestroyView. EventBus throws if the
        // same subscriber is registered twice, so each view creation needs a matching teardown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelect(position);
    }

    /**
     * Maps the clicked button's id to the page index of its fragment. An id not listed falls
     * through the switch and changes nothing.
     */
    public void checkTab(View view) {
        switch (view.getId()) {
            case R.id.bt_yd:
                setSelect(0);
                break;
            case R.id.bt_dz:
                setSelect(1);
                break;
            case R.id.bt_xxzf:
                setSelect(2);
                break;
            case R.id.bt_wd:
                setSelect(3);
                break;
        }
    }

    /**
     * Resets all four tabs to grey with hidden indicators, then highlights one. For positions 0 to
     * 3, exactly one tab ends up white and bold with its indicator shown. Any other position
     * leaves every tab grey with its font style unchanged. A repeated call, for example when the
     * pager reports a change this call just made, repaints the same state.
     */
    private void setSelect(int position) {
        ivYd.setVisibility(View.GONE);
        ivDz.setVisibility(View.GONE);
        ivXxzf.setVisibility(View.GONE);
        ivWd.setVisibility(View.GONE);
        tvYd.setTextColor(getResources().getColor(R.color.color_c4c9d2));
        tvXxzf.setTextColor(getResources().getColor(R.color.color_c4c9d2));
        tvWd.setTextColor(getResources().getColor(R.color.color_c4c9d2));
        tvDz.setTextColor(getResources().getColor(R.color.color_c4c9d2));
        // Passing false jumps to the page without the smooth-scroll animation. It runs between the
        // reset and the highlight, so it happens whichever case follows.
        mViewPager.setCurrentItem(position, false);
        switch (position) {
            case 0:
                ivYd.setVisibility(View.VISIBLE);
                tvYd.setTextColor(getResources().getColor(R.color.white));
                tvYd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvXxzf.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvWd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                ivDz.setVisibility(View.VISIBLE);
                tvDz.setTextColor(getResources().getColor(R.color.white));
                tvDz.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvYd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvXxzf.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvWd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                ivXxzf.setVisibility(View.VISIBLE);
                tvXxzf.setTextColor(getResources().getColor(R.color.white));
                tvXxzf.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvYd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvWd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 3:
                ivWd.setVisibility(View.VISIBLE);
                tvWd.setTextColor(getResources().getColor(R.color.white));
                tvWd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvYd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvXxzf.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the badge counts again each time the fragment resumes. It relies on
        // orderTabPresenter having been created in initWidget.
        orderTabPresenter.getMerchantOrderTabList();
    }

    @Override
    public void getMerchantOrderTabList(OrderTabNumEntity entity) {
        // Each count goes to the badge of the tab at the same pager index: reserve counts to index
        // 0, book to 1, offline to 2 and online to 3.
        setNum(tvYdNum, entity.getReserveOrderCount());
        setNum(tvDzNum, entity.getBookOrderCount());
        setNum(tvXxzfNum, entity.getOfflineOrderCount());
        setNum(tvWdNum, entity.getOnlineOrderCount());
    }

    @Override
    public void getMerchantReserveOrderList(OrderListEntity entity) {

    }

    @Override
    public void getMerchantBookOrderList(OrderListEntity entity) {

    }

    @Override
    public void getMerchantOfflineOrderList(OrderListEntity entity) {

    }

    @Override
    public void getMerchantOnlineOrderList(OrderListEntity entity) {

    }


    /**
     * Shows a badge only for positive counts. For example, 3 becomes the text "3" and is made
     * visible, while 0 or a negative number hides the badge.
     */
    private void setNum(TextView tvNum, int num) {
        if (num > 0) {
            tvNum.setText(num + "");
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserIdentity(PenTabEntity entity) {
        if (!entity.isAttractInvestment() && !entity.isIron() && !entity.isAreaAgent()
                && !entity.isTradingArea() && !entity.isOffline()) {
            entity.isOnline();
        }
    }

    /**
     * Delivery on the main thread lets the presenter calls and the view updates they trigger run
     * where Android allows UI work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent tabEvent) {
        // Events with a null payload or any position other than 1 are ignored. Position 1
        // refreshes both the counts and the identity.
        if (tabEvent != null && tabEvent.getPosition() == 1) {
            orderTabPresenter.getMerchantOrderTabList();
            penTabPresenter.getUserIdentity();
        }
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops TabEvents from reaching presenters and views after the view is
        // gone. It also allows the next initWidget to register again.
        EventBus.getDefault().unregister(this);
    }
}
