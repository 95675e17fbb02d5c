/*
 * Shows two tabs of merchants, one fragment per tab, on a swipeable pager, plus a button that
 * opens the screen for adding a merchant by phone. initWidget sets the title and calls initViews.
 * initViews fills the title and fragment lists, hands them to CommonPagerAdapter and links the tab
 * bar to the pager so the tab labels come from the adapter.
 */
package com.alpha.gather.business.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.business.ui.fragment.order.ApplyingMerchantFragment;
import com.alpha.gather.business.ui.fragment.order.OnlineMerchantFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCommitMerchantActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener {
    TabLayout tabLayoutView;
    ViewPager viewPager;
    TextView btRight;

    /**
     * fragments and titles are parallel lists: index 0 is the online tab and index 1 is the tab
     * for merchants not yet online, so initLists must add both in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    CommonPagerAdapter commonPagerAdapter;
    /**
     * Tab selected at start; nothing else in this class changes it, so the first tab always opens
     * first.
     */
    int currentpage = 0;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyCommitMerchantActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_commit_merchant;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitle("商家推广列表");
        initViews();
    }

    protected void initViews() {
        initLists();
        //新建适配器
        FragmentManager fragmentManager = getSupportFragmentManager();
        commonPagerAdapter = new CommonPagerAdapter(fragments, titles, fragmentManager);
        viewPager.setAdapter(commonPagerAdapter);
        // The limit equals the page count, here 2, so both fragments stay alive while swiping
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        //这里的viewPager需要是 v4包下的viewPager
        tabLayoutView.setupWithViewPager(viewPager);
        // A zero-height indicator hides the line under the selected tab.
        tabLayoutView.setSelectedTabIndicatorHeight(0);
        viewPager.setCurrentItem(currentpage);
    }

    protected void initLists() {
        titles.add("已上线");
        titles.add("未上线");
        fragments.add(new OnlineMerchantFragment());
        fragments.add(new ApplyingMerchantFragment());
    }

    public void recommendClick() {
        MerchantAddPhoneActivity.start(this);
    }

    /**
     * The three page-change callbacks are registered in initViews but do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
