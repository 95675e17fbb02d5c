/*
 * Binds ClerkLoginActivity's three input fields and the login button's click handler from the
 * layout, after the base toolbar activity's wiring. Each input is looked up as a required view by
 * id and assigned to its field. loginView is not stored; it only gets a listener that calls
 * clerkLoginClick. reset clears the base wiring and then nulls the three input fields.
 */
package com.alpha.gather.business.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ClerkLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ClerkLoginActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    target.phoneView = (EditText) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.clerkPhoneView = (EditText) finder.findRequiredView(source, R.id.clerkPhoneView, "field 'clerkPhoneView'");
    target.passwordView = (EditText) finder.findRequiredView(source, R.id.passwordView, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.loginView, "method 'clerkLoginClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.clerkLoginClick();
        }
      });
  }

  public static void reset(ClerkLoginActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.phoneView = null;
    target.clerkPhoneView = null;
    target.passwordView = null;
  }
}
