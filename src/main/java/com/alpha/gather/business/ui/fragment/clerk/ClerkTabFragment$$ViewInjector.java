/*
 * Binds ClerkTabFragment's tab RecyclerView and ViewPager fields by id through ButterKnife's
 * Finder; reset nulls both, and neither view gets a listener here.
 */
package com.alpha.gather.business.ui.fragment.clerk;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class ClerkTabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ClerkTabFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabRecyclerView, "field 'tabRecyclerView'");
    target.tabRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(ClerkTabFragment target) {
    target.tabRecyclerView = null;
    target.viewPager = null;
  }
}
