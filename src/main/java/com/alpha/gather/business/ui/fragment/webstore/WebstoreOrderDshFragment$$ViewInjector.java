/*
 * Binds the order fragment's swipe layout, recycler view and empty-list text by view id through
 * ButterKnife's Finder, which fails with the quoted field name when a required view is absent.
 * reset sets the same three fields back to null, so the fragment's own null checks must allow for
 * that.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreOrderDshFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebstoreOrderDshFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  public static void reset(WebstoreOrderDshFragment target) {
    target.swipeLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
