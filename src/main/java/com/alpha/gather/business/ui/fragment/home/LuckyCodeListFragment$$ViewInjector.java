/*
 * Binds the lottery-entry list fragment's pull-to-refresh container and list view to its fields,
 * and clears them again. inject looks up each view by id through the ButterKnife finder, which
 * throws when a required view is missing, then casts it. reset nulls both fields.
 */
package com.alpha.gather.business.ui.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class LuckyCodeListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.home.LuckyCodeListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(com.alpha.gather.business.ui.fragment.home.LuckyCodeListFragment target) {
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
