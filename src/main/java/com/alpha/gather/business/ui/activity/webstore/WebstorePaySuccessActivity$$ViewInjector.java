/*
 * Binds the pay-success screen. After the toolbar base binding, it finds settingWebstoreView and
 * forwards its taps to settingWebstoreViewClick. No field is stored, so reset only delegates to
 * the parent.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity$$ViewInjector;

public class WebstorePaySuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.webstore.WebstorePaySuccessActivity target, Object source) {
    BaseToolBar2Activity$$ViewInjector.inject(finder, target, source);
    View view;
    // Throws if the layout lacks this id, and the quoted text names the handler in that error.
    view = finder.findRequiredView(source, R.id.settingWebstoreView, "method 'settingWebstoreViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.settingWebstoreViewClick();
        }
      });
  }
  public static void reset(com.alpha.gather.business.ui.activity.webstore.WebstorePaySuccessActivity target) {
    BaseToolBar2Activity$$ViewInjector.reset(target);
  }
}
