/*
 * Binds the views of DingOrderFragment's layout into the fragment's package-visible fields and
 * routes clicks on bt_more to the fragment's onClick. Call inject once the view tree exists, then
 * reset when it is gone.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class DingOrderFragment$$ViewInjector {
  /**
   * Each lookup fails, giving the quoted field or method name, if the id is absent from source.
   * The cast throws if the view has another type.
   */
  public static void inject(ButterKnife.Finder finder, final DingOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal'");
    target.tvDeal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
    // The bt_more view is not stored. Its listener keeps the final target and passes the clicked
    // view to target.onClick.
    view = finder.findRequiredView(source, R.id.bt_more, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls the four stored views; the click listener stays on the bt_more view.
   */
  public static void reset(DingOrderFragment target) {
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvDeal = null;
    target.tvNoData = null;
  }
}
