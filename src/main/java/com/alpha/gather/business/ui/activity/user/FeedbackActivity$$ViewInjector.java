/*
 * Binds the feedback screen: inject runs the base toolbar binding and stores the content field.
 * With one lookup it both stores the submit view and routes that view's clicks to
 * submmitViewClick. reset undoes the base binding and nulls both fields.
 */
package com.alpha.gather.business.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class FeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedbackActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    target.contentView = (EditText) finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    // A single lookup makes the stored field and the clicked view the same object, so disabling
    // submmitView disables the button that was tapped.
    view = finder.findRequiredView(source, R.id.submmitView, "field 'submmitView' and method 'submmitViewClick'");
    target.submmitView = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.submmitViewClick();
        }
      });
  }

  public static void reset(FeedbackActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.contentView = null;
    target.submmitView = null;
  }
}
