/*
 * Shows two receipt-notice pages for one merchant in a swipeable pager and keeps the screen on
 * while the activity is shown. Page-change callbacks track the visible page index. When save is
 * tapped, that index is posted on the default EventBus, so any ScreentShootEvent subscriber knows
 * which page it concerns.
 */
package com.alpha.gather.business.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.shoot.ScreentShootEvent;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.business.ui.fragment.receipt.ReceiptNoticeFirstFragment;
import com.alpha.gather.business.ui.fragment.receipt.ReceiptNoticeSecondFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReceiptNoticeNewActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener {

    ViewPager viewPager;

    String merchantId;

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    CommonPagerAdapter orderPagerAdapter;
    /**
     * Index of the page last selected; it starts at 0, so the first page is shown and reported
     * before any swipe.
     */
    int currentpage = 0;

    public static void start(Activity activity, String merchantId) {
        Intent intent = new Intent(activity, ReceiptNoticeNewActivity.class);
        intent.putExtra("merchantId", merchantId);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("收款通知");
        merchantId = getIntent().getStringExtra("merchantId");
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt_notice_new;
    }

    /**
     * Appends to the fragment and title lists without clearing them, so it must run only once per
     * activity instance. Each page gets the merchant id and its own index, and an empty title for
     * each keeps the two lists the same length.
     */
    protected void initViews() {
        fragments.add(ReceiptNoticeFirstFragment.newInstance(merchantId, 0));
        fragments.add(ReceiptNoticeSecondFragment.newInstance(merchantId, 1));
        titles.add("");
        titles.add("");

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        orderPagerAdapter = new CommonPagerAdapter(fragments, titles, supportFragmentManager);
        viewPager.setAdapter(orderPagerAdapter);
        // A limit equal to the page count, here 2, keeps both pages alive whichever one is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(currentpage);
    }

    @Override
    protected void onResume() {
        // The keep-screen-on flag is set on every resume and cleared on stop, so it holds only
        // between resume and the next stop.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
    }

    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    public void saveViewClick() {
        EventBus.getDefault().post(new ScreentShootEvent(currentpage));
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentpage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
