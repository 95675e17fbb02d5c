/*
 * Binds the mRecycel view of DianCanInfoActivity after the base toolbar binding, and reset clears
 * it after the base reset.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class DianCanInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DianCanInfoActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails when the layout has no view with this id, and the quoted text names
    // the field in that error.
    target.mRecycel = (RecyclerView) finder.findRequiredView(source, R.id.mRecycel, "field 'mRecycel'");
  }

  public static void reset(DianCanInfoActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.mRecycel = null;
  }
}
