/*
 * Wires clicks on logoutView to SettledInReviewFragment.logoutclick; no fields are bound, so reset
 * has nothing to clear.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class SettledInReviewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettledInReviewFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logoutView, "method 'logoutclick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.logoutclick();
        }
      });
  }

  public static void reset(SettledInReviewFragment target) {
  }
}
