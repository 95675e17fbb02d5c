/*
 * Binds the three views DianCanFragment needs from its inflated layout, and clears them again.
 * inject looks up each id through the ButterKnife finder and casts it to the field's type. reset
 * nulls the same three fields, so the two calls bracket the time the view exists.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class DianCanFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DianCanFragment target, Object source) {
    View view;
    // The quoted field description is what the finder reports if the id is absent from source.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd'");
    target.btAdd = (TextView) view;
  }

  public static void reset(DianCanFragment target) {
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.btAdd = null;
  }
}
