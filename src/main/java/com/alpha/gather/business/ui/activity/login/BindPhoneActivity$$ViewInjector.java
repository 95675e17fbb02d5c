/*
 * Wires a BindPhoneActivity's views and click handlers from a layout source, after first running
 * the base toolbar activity's wiring, and clears those view fields again in reset. inject looks up
 * each required view by resource id and stores it on the target. For the verification-code row and
 * the bind button it also attaches click listeners that call back into the activity. reset nulls
 * the same four fields.
 */
package com.alpha.gather.business.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BindPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindPhoneActivity target, Object source) {
    // Base wiring runs first, so inherited toolbar fields are set before this class's own fields.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    target.phoneView = (EditText) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.inputVeriCodeView = (EditText) finder.findRequiredView(source, R.id.inputVeriCodeView, "field 'inputVeriCodeView'");
    // One lookup serves both the field and the listener, and the description string names both
    // uses so a lookup failure reports either.
    view = finder.findRequiredView(source, R.id.llVerifCodeView, "field 'llVerifCodeView' and method 'clickerifCodeView'");
    target.llVerifCodeView = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.clickerifCodeView();
        }
      });
    target.getVeriCodeView = (TextView) finder.findRequiredView(source, R.id.getVeriCodeView, "field 'getVeriCodeView'");
    // bindView is only given a listener and never stored, which is why reset has nothing to null
    // for it.
    view = finder.findRequiredView(source, R.id.bindView, "method 'bindPhoneClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.bindPhoneClick();
        }
      });
  }

  public static void reset(BindPhoneActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.phoneView = null;
    target.inputVeriCodeView = null;
    target.llVerifCodeView = null;
    target.getVeriCodeView = null;
  }
}
