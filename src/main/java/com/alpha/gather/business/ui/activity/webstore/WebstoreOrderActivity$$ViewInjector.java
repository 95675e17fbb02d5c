/*
 * Binds the order list screen's tab bar, view pager and search box onto the activity, after the
 * toolbar base binding. No click handlers are wired here; the activity attaches its own
 * editor-action listener to the search box. reset nulls the same fields after the base reset.
 */
package com.alpha.gather.business.ui.activity.webstore;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.webstore.WebstoreOrderActivity target, Object source) {
    com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector.inject(finder, target, source );
    target.tabLayout = (com.alpha.gather.business.ui.view.xtablayout.XTabLayout) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.etSearch = (android.widget.EditText) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
  }
  public static void reset(com.alpha.gather.business.ui.activity.webstore.WebstoreOrderActivity target) {
    com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector.reset(target);
    target.tabLayout = null;
    target.viewPager = null;
    target.etSearch = null;
  }
}
