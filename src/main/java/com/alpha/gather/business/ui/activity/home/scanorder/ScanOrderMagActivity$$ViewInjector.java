/*
 * Binds the right-hand button, tab strip and pager of ScanOrderMagActivity and forwards clicks on
 * the button to the activity's onClick. reset nulls those three fields after the base toolbar
 * activity's fields are reset.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ScanOrderMagActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ScanOrderMagActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The right button is fetched once, then stored in btRight and given the click listener.
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
    target.btRight = (TextView) view;
    ((View)view).setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tabLayout = (TabLayout) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Mirrors inject: the base fields are handled first, then the three fields bound here.
   */
  public static void reset(ScanOrderMagActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.btRight = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
