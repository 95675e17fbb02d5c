/*
 * Connects DistrictCountyAgentActivity's sign-up view to signupView through ButterKnife; only the
 * base toolbar fields are bound and reset.
 */
package com.alpha.gather.business.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity$$ViewInjector;

public class DistrictCountyAgentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DistrictCountyAgentActivity target, Object source) {
    BaseToolBar2Activity$$ViewInjector.inject(finder, target, source);

    View view;
    // The view is kept only for its listener, so reset has no field of its own to clear.
    view = finder.findRequiredView(source, R.id.signupView, "method 'signupView'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.signupView();
        }
      });
  }

  public static void reset(DistrictCountyAgentActivity target) {
    BaseToolBar2Activity$$ViewInjector.reset(target);
  }
}
