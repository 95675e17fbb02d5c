/*
 * Binds the settled-fee screen's views by id. inject runs the toolbar base binding, stores the
 * required cost text view, and makes the pay and cancel views call payViewClick and
 * cancelViewClick. reset undoes the base binding and clears that field.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class WebstoreSettledFeeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.webstore.WebstoreSettledFeeActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with this description when the id is absent, so the stored field is
    // never null after inject.
    view = finder.findRequiredView(source, R.id.costView, "field 'costView'");
    target.costView = (TextView) view;
    view = finder.findRequiredView(source, R.id.payView, "method 'payViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.payViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cancelView, "method 'cancelViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.cancelViewClick();
        }
      });
  }

  public static void reset(com.alpha.gather.business.ui.activity.webstore.WebstoreSettledFeeActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    // Only the field is cleared; the click listeners remain on their views.
    target.costView = null;
  }
}
