/*
 * Binds the consume-list screen's views to the activity. inject first runs the base toolbar
 * binding, then looks up the list and the swipe-refresh container by id; reset clears the base
 * fields and then these two fields.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CustomerConsumeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CustomerConsumeActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        // The field named smartRefreshLayout is bound to the swipeLayout id. findRequiredView
        // fails when that view is absent from the layout.
        target.smartRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout,
                "field 'smartRefreshLayout'");
    }

    public static void reset(CustomerConsumeActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
