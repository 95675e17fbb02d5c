/*
 * Binds the fragment's swipe layout, order list and empty-state label to their layout views by id,
 * failing if one is absent, and clears those three references again on reset.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreOrderDfhFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, WebstoreOrderDfhFragment fragment, Object source)
  {
    fragment.swipeLayout = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"));
    fragment.recyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"));
    fragment.tvNoData = ((TextView)finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"));
  }

  /**
   * Nulls the same three fields that inject set, so the fragment holds no view references after
   * its layout is released.
   */
  public static void reset(WebstoreOrderDfhFragment fragment)
  {
    fragment.swipeLayout = null;
    fragment.recyclerView = null;
    fragment.tvNoData = null;
  }
}
