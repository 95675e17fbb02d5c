/*
 * Wires click handling for PhoneModelActivity. After the base toolbar binder runs, the meizuView
 * and huaweiView rows each get a listener that calls the matching click method on the target. No
 * fields are stored here, so reset only delegates to the base reset.
 */
package com.alpha.gather.business.ui.activity.course;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PhoneModelActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PhoneModelActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // This fails when the layout lacks the id. The description names the method that the listener
    // would have called.
    view = finder.findRequiredView(source, R.id.meizuView, "method 'meizuViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.meizuViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.huaweiView, "method 'huaweiViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.huaweiViewClick();
        }
      });
  }

  public static void reset(PhoneModelActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
  }
}
