/*
 * Shows a merchant's online orders in five tabs, each backed by a fragment created with a status
 * key, the merchant id, the user type and an optional order-number filter. Callers open it through
 * start with the tab index to show first. Pressing search on the keyboard posts an
 * OrderProcessEvent carrying the typed text and stores that text as the last order number. On the
 * next open, initWidget reads the stored number back into the box and into delivery before
 * initList builds the fragments, so every fragment starts with the same filter.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.event.webstore.OrderProcessEvent;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreOrderAllFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreOrderDfhFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreOrderDshFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreOrderFragment;
import com.alpha.gather.business.ui.fragment.webstore.WebstoreOrderHhuoFragment;
import com.alpha.gather.business.ui.view.xtablayout.XTabLayout;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.ViewsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WebstoreOrderActivity extends BaseToolBarActivity implements TextView.OnEditorActionListener {

    XTabLayout tabLayout;
    ViewPager viewPager;
    EditText etSearch;

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    CommonPagerAdapter orderPagerAdapter;
    /**
     * Index of the tab shown first; it follows the order in which initList adds the fragments.
     */
    int currentpage = 0;
    String onlineMerchantId;
    String userType;
    /**
     * Order-number filter passed to each fragment; it stays null when no number is stored.
     */
    String delivery;


    /**
     * Passing 1, for example, opens the second tab, the fragment built with "NO_DELIVERED".
     */
    public static void start(Activity activity, int currentpage, String onlineMerchantId, String userType) {
        Intent intent = new Intent(activity, WebstoreOrderActivity.class);
        intent.putExtra("currentpage", currentpage);
        intent.putExtra("onlineMerchantId", onlineMerchantId);
        intent.putExtra("userType", userType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webstore_order;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("网店订单");
        // Defaults to 0, the first tab, when the extra is absent.
        currentpage = getIntent().getIntExtra("currentpage", 0);
        onlineMerchantId = getIntent().getStringExtra("onlineMerchantId");
        userType = getIntent().getStringExtra("userType");
        etSearch.setOnEditorActionListener(this);
        // Restores the last searched order number into the box, and into delivery for the
        // fragments; it runs before initList so the fragments get it.
        if(!TextUtils.isEmpty(SharedPreferenceManager.getOrderNum())) {
            etSearch.setText(SharedPreferenceManager.getOrderNum());
            delivery= SharedPreferenceManager.getOrderNum();
        }
        initList();


    }

    private void initList() {
        // Fragments and titles are paired by index in the adapter, so the two lists must be added
        // in the same order and have the same length.
        fragments.add(WebstoreOrderAllFragment.newInstance("ALL", onlineMerchantId, userType, delivery));
        fragments.add(WebstoreOrderDfhFragment.newInstance("NO_DELIVERED", onlineMerchantId, userType, delivery));
        fragments.add(WebstoreOrderDshFragment.newInstance("NO_RECEIPT", onlineMerchantId, userType, delivery));
        fragments.add(WebstoreOrderHhuoFragment.newInstance("NO_CONFIRM_CHANGE", onlineMerchantId, userType, delivery));
        fragments.add(WebstoreOrderFragment.newInstance("NO_CONFIRM_RETURN", onlineMerchantId, userType, delivery));
        titles.add("全部");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("换货寄回");
        titles.add("退货寄回");

        orderPagerAdapter = new CommonPagerAdapter(fragments, titles, getSupportFragmentManager());

        viewPager.setAdapter(orderPagerAdapter);

        // The limit equals the fragment count of 5, so the pager keeps every tab's fragment alive
        // instead of destroying pages as the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Called after the adapter is set, so there are pages to move to; ViewPager clamps an
        // out-of-range index into 0 to 4.
        viewPager.setCurrentItem(currentpage);
    }

    @Override//软键盘搜索监听
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, and returning false lets the default editor handling
        // continue.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            OrderProcessEvent orderProcessEvent = new OrderProcessEvent();
            orderProcessEvent.setDelivery(etSearch.getText().toString());
            // The event is posted even for an empty box, carrying an empty string.
            EventBus.getDefault().post(orderProcessEvent);

            // Both branches store the box text, so an empty search stores "" and the next open
            // skips the prefill.
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                SharedPreferenceManager.setOrderNum(etSearch.getText().toString());
            } else {
                SharedPreferenceManager.setOrderNum("");
            }
            ViewsUtil.closeSoftInput(this);
        }
        return false;
    }
}
