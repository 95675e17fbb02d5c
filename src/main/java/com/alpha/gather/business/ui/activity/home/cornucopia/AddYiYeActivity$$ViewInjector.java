/*
 * Binds the views of AddYiYeActivity to its fields and sends clicks on the right toolbar button
 * and on the select-all checkbox into its single onClick(View) method, while reset clears the same
 * fields. In both directions the base toolbar bindings are handled first, so the toolbar fields
 * are set before the ones of this screen.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.business.ui.view.ClearEditText;

public class AddYiYeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.home.cornucopia.AddYiYeActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView uses the description string in its error message, so a layout without
    // bt_right fails during inject rather than leaving btRight null for a later crash.
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Both listeners pass the clicked view through, so the activity tells the button from the
    // checkbox by the view's id.
    view = finder.findRequiredView(source, R.id.mCheckBox, "field 'mCheckBox' and method 'onClick'");
    target.mCheckBox = (CheckBox) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.searchView = (ClearEditText) finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(com.alpha.gather.business.ui.activity.home.cornucopia.AddYiYeActivity target) {
    // The base class fields are cleared first, then the four fields bound above, in the same order
    // as inject.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.mCheckBox = null;
    target.searchView = null;
    target.mRecyclerView = null;
  }
}
