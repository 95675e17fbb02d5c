/*
 * Binds the agreement screen's views by id. inject first runs the toolbar base binding, then
 * stores the required protocol text view in its field and makes the agree and disagree views call
 * agreeClick and disagreeClick on tap. reset undoes the base binding and clears the stored field.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class WebstoreResidenceAgreementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.webstore.WebstoreResidenceAgreementActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // If the id is missing from source, findRequiredView fails with this description instead of
    // returning null, so the cast below never sees null.
    view = finder.findRequiredView(source, R.id.protocolView, "field 'protocolView'");
    target.protocolView = (TextView) view;
    view = finder.findRequiredView(source, R.id.agreeView, "method 'agreeClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.agreeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.disagreeView, "method 'disagreeClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.disagreeClick();
        }
      });
  }

  public static void reset(com.alpha.gather.business.ui.activity.webstore.WebstoreResidenceAgreementActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    // Only the field is cleared; the click listeners set in inject stay on their views.
    target.protocolView = null;
  }
}
