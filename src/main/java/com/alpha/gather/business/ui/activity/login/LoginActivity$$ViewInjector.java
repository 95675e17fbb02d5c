/*
 * Binds the login screen's views and click handlers onto a LoginActivity, after the base toolbar
 * bindings, and clears them again on reset. inject looks up each required view by id in source,
 * casts it into the matching field, and gives clickable views a listener that calls a no-argument
 * method on target. reset first lets the base injector clear its fields, then nulls this screen's
 * fields.
 */
package com.alpha.gather.business.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    // Base toolbar views are bound first, so this screen's bindings run on top of them.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView takes the id and a description string that names the field or method the
    // view is needed for.
    view = finder.findRequiredView(source, R.id.backView, "field 'backView'");
    target.backView = view;
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = (EditText) view;
    view = finder.findRequiredView(source, R.id.inputVeriCodeView, "field 'inputVeriCodeView'");
    target.inputVeriCodeView = (EditText) view;
    // The verification-code row is both stored in a field and wired to clickerifCodeView, so a
    // single lookup serves both.
    view = finder.findRequiredView(source, R.id.llVerifCodeView, "field 'llVerifCodeView' and method 'clickerifCodeView'");
    target.llVerifCodeView = (LinearLayout) view;
    // Each listener ignores the clicked view and just forwards to the target's handler; target is
    // final so the anonymous class can capture it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickerifCodeView();
        }
      });
    view = finder.findRequiredView(source, R.id.getVeriCodeView, "field 'getVeriCodeView'");
    target.getVeriCodeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.wechatLoginView, "field 'wechatLoginView' and method 'loginWechat'");
    target.wechatLoginView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.loginWechat();
        }
      });
    view = finder.findRequiredView(source, R.id.lin_xieyi, "field 'linXieyi' and method 'clerkXiYeClick'");
    target.linXieyi = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clerkXiYeClick();
        }
      });
    // loginView and clerkLoginView only get click handlers and no field, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.loginView, "method 'loginClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.loginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.clerkLoginView, "method 'clerkLoginClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clerkLoginClick();
        }
      });
  }

  public static void reset(LoginActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    // Only views stored in fields are nulled here; the listeners stay attached to the views.
    target.backView = null;
    target.phoneView = null;
    target.inputVeriCodeView = null;
    target.llVerifCodeView = null;
    target.getVeriCodeView = null;
    target.wechatLoginView = null;
    target.linXieyi = null;
  }
}
