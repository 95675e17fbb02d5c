/*
 * Binds the phone-entry screen's views to MerchantAddPhoneActivity fields and wires its two click
 * handlers. inject lets the toolbar base class bind first, then looks up each required view by id.
 * It keeps three of those views in fields and attaches listeners that forward clicks on the code
 * button and on the submit button to the activity's methods. reset sets the three fields to null
 * after the base reset.
 */
package com.alpha.gather.business.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity$$ViewInjector;

public class MerchantAddPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MerchantAddPhoneActivity target, Object source) {
    BaseToolBar2Activity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = (EditText) view;
    view = finder.findRequiredView(source, R.id.inputVeriCodeView, "field 'inputVeriCodeView'");
    target.inputVeriCodeView = (EditText) view;
    view = finder.findRequiredView(source, R.id.getVeriCodeView, "field 'getVeriCodeView' and method 'getVeriCodeViewlick'");
    target.getVeriCodeView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.getVeriCodeViewlick();
        }
      });
    // The submit view only gets a listener and is not kept in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.commitView, "method 'commitViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.commitViewClick();
        }
      });
  }

  public static void reset(MerchantAddPhoneActivity target) {
    BaseToolBar2Activity$$ViewInjector.reset(target);
    target.phoneView = null;
    target.inputVeriCodeView = null;
    target.getVeriCodeView = null;
  }
}
