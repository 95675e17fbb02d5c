/*
 * Binds CashoutActivity's balance, maximum and amount-input views through ButterKnife and connects
 * the commit button to commit; reset nulls the three fields again.
 */
package com.alpha.gather.business.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CashoutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CashoutActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.allAwardView = (TextView) finder.findRequiredView(source, R.id.allAwardView, "field 'allAwardView'");
    target.maxCashView = (TextView) finder.findRequiredView(source, R.id.maxCashView, "field 'maxCashView'");
    target.cashOutNumView = (EditText) finder.findRequiredView(source, R.id.cashOutNumView, "field 'cashOutNumView'");
    View view;
    // The commit button is looked up only to attach the listener and is not kept in a field, so
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.commitView, "method 'commit'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it, and every tap calls commit
          // on that activity.
          target.commit();
        }
      });
  }

  public static void reset(CashoutActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.allAwardView = null;
    target.maxCashView = null;
    target.cashOutNumView = null;
  }
}
