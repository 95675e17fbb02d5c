/*
 * Hosts the order-management pages in a ViewPager linked to a TabLayout: owners get settings,
 * ordering and prep pages, while clerks get only ordering and prep. Page changes show or hide the
 * right-hand save button and post TabEvent on EventBus, and the save button calls saveData on the
 * settings fragment. On startup the activity requests any missing location and Bluetooth
 * permissions. It holds a full wake lock from onResume to onPause, and activity results are
 * forwarded to the prep fragment.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.TabEvent;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.business.ui.fragment.order.BeiCaiFragment;
import com.alpha.gather.business.ui.fragment.order.DianCanFragment;
import com.alpha.gather.business.ui.fragment.order.DianCanSetFragment;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanOrderMagActivity extends BaseToolBarActivity {
    /**
     * Request code passed with the permission request.
     */
    private static final int REQUEST_CODE = 0x04;
    protected TextView btRight;
    TabLayout tabLayout;
    ViewPager viewPager;
    DianCanFragment dianCanFragment;
    BeiCaiFragment beiCaiFragment;
    /**
     * fragments and titles are parallel lists, so title i labels page i; both are filled only in
     * initView.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Index of the current page, written by both listeners and read by onClick to decide whether
     * to save.
     */
    private int position = 0;
    private DianCanSetFragment dianCanSetFragment;
    CommonPagerAdapter orderPagerAdapter;
    /**
     * Permissions that checkPermission found ungranted, then consumed by requestPermission.
     */
    ArrayList<String> per = new ArrayList<>();
    /**
     * Set to 1 for a clerk and 0 otherwise; it decides what page index 0 means in the listeners.
     */
    private int dianYuan = 0;

    private PowerManager.WakeLock mWakeLock;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_oeder_mag;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitle("点餐管理");
        btRight.setText("保存");
        initView();
        // checkPermission must run first, because requestPermission only asks for what it
        // collected into per.
        checkPermission();
        requestPermission();
        // If the PowerManager is unavailable, mWakeLock stays null and onResume and onPause skip
        // it.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
                    "WakeLock");
        }
    }

    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH};

    private void checkPermission() {
        for (String permission : permissions) {
            // Only permissions not yet granted are collected, so granted ones are never requested
            // again.
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    private void requestPermission() {
        // When every permission is already granted, no request is made.
        if (per.size() > 0) {
            String[] per_new = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(per_new),
                    REQUEST_CODE);
        }
    }

    private void initView() {

        dianCanSetFragment = new DianCanSetFragment();
        dianCanFragment = new DianCanFragment();
        beiCaiFragment = new BeiCaiFragment();

        // With no saved user or an empty user type, neither branch runs: no settings page is
        // added, dianYuan stays 0 and the save button stays visible.
        User user = SharedPreferenceManager.getUser();
        if (user != null) {
            String userType = user.getUserType();
            if (!TextUtils.isEmpty(userType)) {
                if (TextUtils.equals(userType, "clerk")) {
                    //店员
                    btRight.setVisibility(View.GONE);
                    dianYuan = 1;
                } else {
                    //老板
                    fragments.add(dianCanSetFragment);
                    titles.add("点餐设置");
                    dianYuan = 0;
                }
            }
        }
        // Owner example: [settings, ordering, prep] at indexes 0 to 2; for a clerk the list is
        // [ordering, prep] at indexes 0 and 1.
        fragments.add(dianCanFragment);
        fragments.add(beiCaiFragment);

        titles.add("点餐管理");
        titles.add("备菜管理");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        orderPagerAdapter = new CommonPagerAdapter(fragments, titles, supportFragmentManager);
        viewPager.setAdapter(orderPagerAdapter);
        // A limit equal to the page count keeps every page's fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // A height of 0 hides the selected-tab underline.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                // The case comments describe the owner layout. For a clerk, index 0 is the
                // ordering page, so a TabEvent is posted instead of showing the save button, and
                // case 2 occurs only for owners.
                switch (tab.getPosition()) {
                    case 0://点餐设置
                        if (dianYuan == 1) {
                            EventBus.getDefault().post(new TabEvent(0));
                        } else {
                            btRight.setVisibility(View.VISIBLE);
                            btRight.setText("保存");
                        }

                        break;
                    case 1://点餐管理
                        btRight.setVisibility(View.GONE);
                        EventBus.getDefault().post(new TabEvent(1));
                        break;
                    case 2://备菜管理
                        btRight.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager links tabs and pages, so a change usually reaches both this listener
        // and the tab listener, which apply the same switch.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The outer class is named because the parameter shadows the field.
                ScanOrderMagActivity.this.position = position;
                switch (position) {
                    case 0://点餐设置

                        if (dianYuan == 1) {
                            EventBus.getDefault().post(new TabEvent(0));
                        } else {
                            btRight.setVisibility(View.VISIBLE);
                            btRight.setText("保存");
                        }
                        break;
                    case 1://点餐管理
                        btRight.setVisibility(View.GONE);
                        EventBus.getDefault().post(new TabEvent(1));
                        break;
                    case 2://备菜管理
                        btRight.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //提交表单
    public void onClick(View view) {
        switch (view.getId()) {
            // The save button is visible only on an owner's page 0, which is why the position
            // check below is needed.
            case R.id.bt_right:
                // Index 0 is the settings page only for owners. The save button is hidden for
                // clerks, so this path is reached only by owners. After a recreation the pager shows
                // the restored fragments, not the ones made in initView.
                if (position == 0) {
                    for (Fragment f : getSupportFragmentManager().getFragments()) {
                        if (f instanceof DianCanSetFragment) ((DianCanSetFragment) f).saveData(); //设置
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All results are forwarded to the prep fragment shown, whatever the request code.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BeiCaiFragment) f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWakeLock != null) {
            // The lock is acquired with no timeout, and onPause releases it, so each resume is
            // paired with one release.
            mWakeLock.acquire();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same null check as in onResume keeps release matched with acquire.
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }
}
