/*
 * Binds BusinessServiceMangerActivity's list, refresh layout, count label and right toolbar button
 * through ButterKnife, and wires that button to onNextClick; reset clears the same fields.
 */
package com.alpha.gather.business.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BusinessServiceMangerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessServiceMangerActivity target, Object source) {
    // Binds the base toolbar views before this screen's own fields.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    View view;
    // One lookup serves both the field and the click listener, and the description string names
    // both for ButterKnife's error when the id is missing.
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onNextClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onNextClick();
        }
      });
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
  }

  public static void reset(BusinessServiceMangerActivity target) {
    // Clears the base fields first, then the four fields bound here.
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.recyclerView = null;
    target.swipeLayout = null;
    target.btRight = null;
    target.tvNum = null;
  }
}
