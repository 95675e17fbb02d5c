/*
 * Binds the payment-success screen: inject runs the base toolbar binding, then sends clicks on the
 * back view to the activity's back method. reset only undoes the base binding, since this screen
 * injects no fields of its own.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class VipPaySuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VipPaySuccessActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the view is absent, and the
    // description string names the bound method in that error.
    view = finder.findRequiredView(source, R.id.backView, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(VipPaySuccessActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
  }
}
