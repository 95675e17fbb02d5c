/*
 * Routes clicks on the settleView and bt_choice_peo views of DianCanSureActivity to its
 * settleViewClick method, which tells the two apart by view id. Both listeners are set after the
 * base toolbar binding.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class DianCanSureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DianCanSureActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails if the layout lacks the view; the quoted text names the target method
    // in that error.
    view = finder.findRequiredView(source, R.id.settleView, "method 'settleViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.settleViewClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_choice_peo, "method 'settleViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.settleViewClick(clicked);
        }
      });
  }

  public static void reset(DianCanSureActivity target) {
    // This binder stores no fields of its own, so reset only runs the base reset.
    BaseToolBarActivity$$ViewInjector.reset(target);
  }
}
