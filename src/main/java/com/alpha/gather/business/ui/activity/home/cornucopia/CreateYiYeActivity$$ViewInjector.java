/*
 * Binds the save button and name field of CreateYiYeActivity to its fields after the base toolbar
 * views, and sends a save-button click to the no-argument onClick; reset clears both fields after
 * the base ones.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.business.ui.view.ClearEditText;

public class CreateYiYeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.home.cornucopia.CreateYiYeActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The clicked view is dropped because the activity's handler takes no argument.
          target.onClick();
        }
      });
    // A required lookup: a layout without et_name fails during injection instead of leaving etName
    // null.
    target.etName = (ClearEditText) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
  }

  public static void reset(com.alpha.gather.business.ui.activity.home.cornucopia.CreateYiYeActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.etName = null;
  }
}
