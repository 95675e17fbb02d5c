/*
 * Binds the two list views of OnlineMerchantFragment from its inflated layout into the fragment's
 * fields, and clears them again. inject must run before the fragment touches either view, and
 * reset drops both references.
 */
package com.alpha.gather.business.ui.fragment.order;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class OnlineMerchantFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.order.OnlineMerchantFragment target, Object source) {
    target.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  public static void reset(com.alpha.gather.business.ui.fragment.order.OnlineMerchantFragment target) {
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
