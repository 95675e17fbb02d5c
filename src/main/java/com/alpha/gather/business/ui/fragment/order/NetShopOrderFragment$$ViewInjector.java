/*
 * Binds the views of NetShopOrderFragment's layout into its package-visible fields and routes
 * bt_more clicks to the fragment's onClick. reset undoes the field assignments once the views are
 * no longer needed.
 */
package com.alpha.gather.business.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class NetShopOrderFragment$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted description if the id is missing from source.
   * A view of the wrong type makes the cast throw.
   */
  public static void inject(ButterKnife.Finder finder, final NetShopOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal'");
    target.tvDeal = (TextView) view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
    // bt_more is looked up only to attach a listener; the final target lets the anonymous class
    // call target.onClick.
    view = finder.findRequiredView(source, R.id.bt_more, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears the four fields; the listener set on bt_more is not removed.
   */
  public static void reset(NetShopOrderFragment target) {
    target.recyclerView = null;
    target.tvDeal = null;
    target.mSwipeRefreshLayout = null;
    target.tvNoData = null;
  }
}
