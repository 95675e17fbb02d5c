/*
 * Binds the fragment's swipe layout, order list and no-data label by resource id from a view
 * source, and sets those fields back to null on reset.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreOrderAllFragment$$ViewInjector {
    /**
     * Each view is looked up as required, so a layout lacking any of the three ids fails here; the
     * quoted text names the field in that failure.
     */
    public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.webstore.WebstoreOrderAllFragment target, Object source) {
        target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    }

    /**
     * After this, swipeLayout is null, which is why the fragment's stopRefresh checks it before
     * use.
     */
    public static void reset(com.alpha.gather.business.ui.fragment.webstore.WebstoreOrderAllFragment target) {
        target.swipeLayout = null;
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
