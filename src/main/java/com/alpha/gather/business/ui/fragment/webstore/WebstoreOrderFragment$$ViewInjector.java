/*
 * Binds the swipe layout, recycler view and empty-state text of WebstoreOrderFragment from the
 * given source through findRequiredView, which fails when an id is missing from the layout, and
 * reset clears those three fields again.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebstoreOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  /**
   * Nulls the three bound views so the fragment stops referencing a discarded view hierarchy;
   * until inject runs again, any use of them throws NullPointerException.
   */
  public static void reset(WebstoreOrderFragment target) {
    target.swipeLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
