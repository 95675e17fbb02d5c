/*
 * Sends clicks on the back view of PaySuccessActivity to its back method after the toolbar base
 * binding; no field is kept, so reset only undoes the base binding.
 */
package com.alpha.gather.business.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PaySuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaySuccessActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.backView, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(PaySuccessActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
  }
}
