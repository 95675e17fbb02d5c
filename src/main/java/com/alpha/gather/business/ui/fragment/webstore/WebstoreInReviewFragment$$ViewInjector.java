/*
 * Binds the in-review fragment's back button and title to its fields by id, and wires the logout
 * view so a tap calls logoutclick. Reset clears the two fields.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreInReviewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebstoreInReviewFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backView, "field 'backView'");
    target.backView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TextView) view;
    // The logout view is found only to attach the listener and is never stored, so reset leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.logoutView, "method 'logoutclick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.logoutclick();
        }
      });
  }

  public static void reset(WebstoreInReviewFragment target) {
    target.backView = null;
    target.titleView = null;
  }
}
