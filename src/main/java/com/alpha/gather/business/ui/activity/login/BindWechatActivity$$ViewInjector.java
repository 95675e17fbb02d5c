/*
 * Runs the base toolbar activity's view wiring and then gives bindView a click listener that calls
 * BindWechatActivity.bindWecht. reset only undoes the base wiring, since this class stores no view
 * in a field.
 */
package com.alpha.gather.business.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BindWechatActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindWechatActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bindView, "method 'bindWecht'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.bindWecht();
        }
      });
  }

  public static void reset(BindWechatActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

  }
}
