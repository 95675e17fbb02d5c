/*
 * Binds the merchant list's RecyclerView and swipe layout onto the activity after the base toolbar
 * views are bound. reset clears both fields after the base reset. No click listeners are attached
 * here.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class FriendlyBuniessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.home.cornucopia.FriendlyBuniessActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder,target, source);
    // Both ids are required, and the quoted text names the field in the error if either view is
    // missing.
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'recyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'swipeLayout'");
  }

  public static void reset(com.alpha.gather.business.ui.activity.home.cornucopia.FriendlyBuniessActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
