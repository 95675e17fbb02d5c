/*
 * Binds the customer-detail screen's views to the activity. inject runs the base toolbar binding
 * first and then looks up two lists and a divider by id; reset clears the base fields and then the
 * same three fields.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CustomerInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CustomerInfoActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        // The divider is kept as a plain View, so no cast is needed. The detail screen only
        // toggles its visibility.
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.mRecyclerRechange = (RecyclerView) finder.findRequiredView(source, R.id.mRecycler_rechange,
                "field 'mRecyclerRechange'");
    }

    public static void reset(CustomerInfoActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.mRecyclerView = null;
        target.line = null;
        target.mRecyclerRechange = null;
    }
}
