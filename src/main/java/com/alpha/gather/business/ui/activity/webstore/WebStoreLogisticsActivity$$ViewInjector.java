/*
 * Binds the logistics picker's list and "other company" text view onto the activity, after the
 * toolbar base class binds its own views, and routes taps on that text view to
 * llLogisticsViewClick; reset clears the same fields after the base reset.
 */
package com.alpha.gather.business.ui.activity.webstore;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebStoreLogisticsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.webstore.WebStoreLogisticsActivity target, Object source) {
    com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector.inject(finder, target, source );
    android.view.View view;
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecyc, "field 'mRecyclerView'");
    // findRequiredView throws if the layout has no view with this id, and the message names both
    // the field and the click method tied to it.
    target.etOtherName = (android.widget.TextView) finder.findRequiredView(source, R.id.et_other_name, "field 'etOtherName' and method 'llLogisticsViewClick'");
    view = (android.view.View) target.etOtherName;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
          android.view.View p0
      ) {
        target.llLogisticsViewClick(p0);
      }
    });
  }
  public static void reset(com.alpha.gather.business.ui.activity.webstore.WebStoreLogisticsActivity target) {
    com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector.reset(target);
    target.mRecyclerView = null;
    target.etOtherName = null;
  }
}
