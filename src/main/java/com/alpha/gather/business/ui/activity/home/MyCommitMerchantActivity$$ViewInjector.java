/*
 * Binds the merchant list screen's tab bar, pager and right-hand button to
 * MyCommitMerchantActivity fields. inject runs the toolbar base binding first, then looks up each
 * required view by id and casts it. The button also gets a listener that calls recommendClick.
 * reset clears the base bindings and then sets the three fields to null.
 */
package com.alpha.gather.business.ui.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class MyCommitMerchantActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCommitMerchantActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tabLayoutView, "field 'tabLayoutView'");
    target.tabLayoutView = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    // A single lookup serves both the field and the click handler, as the failure text names both.
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'recommendClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.recommendClick();
        }
      });
  }

  public static void reset(MyCommitMerchantActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tabLayoutView = null;
    target.viewPager = null;
    target.btRight = null;
  }
}
