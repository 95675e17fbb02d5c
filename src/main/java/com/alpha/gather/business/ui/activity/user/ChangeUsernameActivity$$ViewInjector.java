/*
 * Binds the rename screen: one lookup of saveView both stores it as saveBtn and gives it a
 * listener that calls saveNameClick, then the nickname field is stored. reset undoes the base
 * toolbar binding and nulls both fields.
 */
package com.alpha.gather.business.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ChangeUsernameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChangeUsernameActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The description names both the field and the method because this single view serves as both.
    view = finder.findRequiredView(source, R.id.saveView, "field 'saveBtn' and method 'saveNameClick'");
    target.saveBtn = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.saveNameClick();
        }
      });
    target.nicknameView = (EditText) finder.findRequiredView(source, R.id.nicknameView, "field 'nicknameView'");
  }

  public static void reset(ChangeUsernameActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.saveBtn = null;
    target.nicknameView = null;
  }
}
