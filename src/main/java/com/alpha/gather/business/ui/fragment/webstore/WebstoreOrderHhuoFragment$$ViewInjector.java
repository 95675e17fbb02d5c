/*
 * Binds the order-list fragment's swipe layout, list view and no-data label to the views in its
 * layout by id. reset clears those same three fields.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreOrderHhuoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebstoreOrderHhuoFragment target, Object source) {
      target.swipeLayout = (SwipeRefreshLayout)finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
      target.recyclerView = (RecyclerView)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
      target.tvNoData = (TextView)finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
  }

  /**
   * Sets each injected view field back to null, so stopRefresh in the fragment checks swipeLayout
   * for null before using it.
   */
  public static void reset(WebstoreOrderHhuoFragment target) {
      target.swipeLayout=null;
      target.recyclerView=null;
      target.tvNoData=null;
  }
}
