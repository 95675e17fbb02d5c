/*
 * Binds MerchantTabFragment's tabRecyclerView and viewPager to their views in inject, and sets
 * both back to null in reset.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class MerchantTabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MerchantTabFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, and the casts expect the layout to use these
    // exact view types.
    view = finder.findRequiredView(source, R.id.tabRecyclerView, "field 'tabRecyclerView'");
    target.tabRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(MerchantTabFragment target) {
    target.tabRecyclerView = null;
    target.viewPager = null;
  }
}
