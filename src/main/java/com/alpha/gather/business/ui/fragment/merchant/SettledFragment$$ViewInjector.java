/*
 * Binds introductionView, and wires clicks on gotoSettledView to gotoSettledClick and clicks on
 * logoutView to logoutclick. reset clears only the field, so the click listeners stay attached to
 * the views.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class SettledFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettledFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.introductionView, "field 'introductionView'");
    target.introductionView = (TextView) view;
    // The description string is only used in the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.gotoSettledView, "method 'gotoSettledClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.gotoSettledClick();
        }
      });
    view = finder.findRequiredView(source, R.id.logoutView, "method 'logoutclick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.logoutclick();
        }
      });
  }

  public static void reset(SettledFragment target) {
    target.introductionView = null;
  }
}
