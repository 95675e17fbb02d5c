/*
 * Binds the About screen: after the base toolbar binding, inject stores the version TextView into
 * the activity and hooks the official-site and licence rows to their click methods. reset undoes
 * the base binding and nulls versionView, so the screen drops that view reference.
 */
package com.alpha.gather.business.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    target.versionView = (TextView) finder.findRequiredView(source, R.id.versionView, "field 'versionView'");
    // The one local view variable is reused for each clickable row, because only the listener is
    // kept and not the row itself.
    view = finder.findRequiredView(source, R.id.llOfficialView, "method 'llOfficialViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.llOfficialViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llLicenceView, "method 'llLicenceViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.llLicenceViewClick();
        }
      });
  }

  public static void reset(AboutActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.versionView = null;
  }
}
