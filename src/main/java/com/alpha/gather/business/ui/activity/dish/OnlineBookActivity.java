/*
 * Shows a merchant's online booking orders as four tabs over a ViewPager. Each page is an
 * OnlineBookOrderFragment built with the merchant id and one status filter. initWidget must read
 * the merchant id before initViews, because initList hands it to every fragment. Titles and
 * fragments are built in the same order, so tab i shows fragment i.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.business.ui.fragment.dish.OnlineBookOrderFragment;

import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class OnlineBookActivity extends BaseToolBarActivity implements  ViewPager.OnPageChangeListener {
    ColorTrackTabLayout tabLayout;
    ViewPager viewPager;

    CommonPagerAdapter orderPagerAdapter;

    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<>();

    String offlineMerchantId;

    public static void start(Activity context, String offlineMerchantId) {
        Intent intent = new Intent(context, OnlineBookActivity.class);
        intent.putExtra("offlineMerchantId",offlineMerchantId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_book;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Read before initViews because initList passes it to each fragment; read after, the
        // fragments would get null.
        offlineMerchantId = getIntent().getStringExtra("offlineMerchantId");
        setTitle("我的在线预订订单");
        initViews();
    }

    private void initViews() {
        initList();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        orderPagerAdapter = new CommonPagerAdapter(fragments, titles, supportFragmentManager);
        viewPager.setAdapter(orderPagerAdapter);
        // The limit equals the fragment count (4), so every page stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        // Tabs are created from the adapter's titles, so titles must already be filled by
        // initList.
        tabLayout.setupWithViewPager(viewPager);
        // A height of 0 hides the selected-tab underline.
        tabLayout.setSelectedTabIndicatorHeight(0);
    }

    /**
     * The two lists must keep the same length and order: all, awaiting acceptance (PAY_SUCCESS),
     * accepted (CONFIRM) and completed (SUCCESS).
     */
    protected void initList() {
        titles.add("全部");
        titles.add("待接单");
        titles.add("已接单");
        titles.add("已完成");

        fragments.add(OnlineBookOrderFragment.newInstance(offlineMerchantId,"ALL"));
        fragments.add(OnlineBookOrderFragment.newInstance(offlineMerchantId,"PAY_SUCCESS"));
        fragments.add(OnlineBookOrderFragment.newInstance(offlineMerchantId,"CONFIRM"));
        fragments.add(OnlineBookOrderFragment.newInstance(offlineMerchantId,"SUCCESS"));
    }


    /**
     * The activity registers itself as the page listener, but all three callbacks do nothing.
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
