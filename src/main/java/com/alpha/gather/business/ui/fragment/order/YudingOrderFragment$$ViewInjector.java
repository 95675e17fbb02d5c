/*
 * Looks up the four views of YudingOrderFragment by id, stores them in its fields, and forwards
 * clicks on the bt_more button to target.onClick. If an id is missing from the layout,
 * findRequiredView fails with an error that names the field or method. reset nulls the four
 * fields.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class YudingOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.order.YudingOrderFragment target, Object source) {
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.mSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
    target.tvDeal = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal'");
    target.tvNoData = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    // The button has no field; only its click listener is attached, so reset has nothing to clear
    // for it.
    finder.findRequiredView(source, R.id.bt_more, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.alpha.gather.business.ui.fragment.order.YudingOrderFragment target) {
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvDeal = null;
    target.tvNoData = null;
  }
}
