/*
 * Copies three views from a layout source into HomeTabFragment fields and later nulls them; inject
 * must run before the fragment uses them.
 */
package com.alpha.gather.business.ui.fragment.tab;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class HomeTabFragment$$ViewInjector {
    /**
     * Each lookup is required, so a layout missing any of these IDs fails here rather than later
     * with a null field.
     */
    public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.tab.HomeTabFragment target, Object source) {
        target.backView = (android.widget.ImageView) finder.findRequiredView(source, R.id.backView, "field 'backView'");
        target.titleView = (android.widget.TextView) finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    }

    public static void reset(com.alpha.gather.business.ui.fragment.tab.HomeTabFragment target) {
        target.backView = null;
        target.titleView = null;
        target.swipeLayout = null;
    }
}
