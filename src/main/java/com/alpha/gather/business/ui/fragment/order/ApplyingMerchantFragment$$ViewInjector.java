/*
 * Binds ApplyingMerchantFragment's swipe layout and recycler view by id in inject, failing with
 * the quoted field name if either is missing, and reset sets both back to null.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class ApplyingMerchantFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.order.ApplyingMerchantFragment target, Object source) {
        target.swipeLayout = ((SwipeRefreshLayout) (finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'")));
        target.recyclerView = ((RecyclerView) (finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'")));
    }

    public static void reset(com.alpha.gather.business.ui.fragment.order.ApplyingMerchantFragment target) {
        target.swipeLayout = null;
        target.recyclerView = null;
    }
}
