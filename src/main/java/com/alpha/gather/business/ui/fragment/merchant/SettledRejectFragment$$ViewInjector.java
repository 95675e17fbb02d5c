/*
 * Binds the introductionView and reasonView text fields of SettledRejectFragment, and wires clicks
 * on modifView to modifclick and clicks on logoutView to logoutclick. reset sets both fields back
 * to null, but the click listeners stay on their views.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class SettledRejectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettledRejectFragment target, Object source) {
    View view;
    // Each lookup fails if its id is absent from the layout, so fragment_settled_reject must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.introductionView, "field 'introductionView'");
    target.introductionView = (TextView) view;
    view = finder.findRequiredView(source, R.id.reasonView, "field 'reasonView'");
    target.reasonView = (TextView) view;
    view = finder.findRequiredView(source, R.id.modifView, "method 'modifclick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.modifclick();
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

  public static void reset(SettledRejectFragment target) {
    target.introductionView = null;
    target.reasonView = null;
  }
}
