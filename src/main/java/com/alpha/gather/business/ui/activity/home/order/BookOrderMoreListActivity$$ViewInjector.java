/*
 * Binds the views of BookOrderMoreListActivity's layout to its fields and wires up its click
 * listeners, after the base toolbar activity's own bindings. inject looks up each id in the given
 * source, casts the view to the field's type and stores it. The filter, cancel and confirm buttons
 * all forward clicks to the activity's single onClick, which tells them apart by view id. reset
 * runs the base reset, then nulls the same fields that inject filled.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.business.ui.view.ClearEditText;
import com.alpha.gather.business.ui.view.XGridViewForScrollView;

public class BookOrderMoreListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.home.order.BookOrderMoreListActivity target, Object source) {
    // The base bindings run first, so the toolbar fields exist before this class's views are
    // looked up; reset keeps the same order.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the string names
    // the field or method in that error message. Each cast assumes the layout uses the matching
    // widget type; otherwise a ClassCastException follows.
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.tv_choice, "field 'tvChoice'");
    target.tvChoice = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_choice, "field 'ivChoice'");
    target.ivChoice = (ImageView) view;
    // bt_choice is both stored in a field and given a listener, so its message names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.bt_choice, "field 'btChoice' and method 'onClick'");
    target.btChoice = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mGrid_time, "field 'mGridTime'");
    target.mGridTime = (XGridViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.mGrid_pay, "field 'mGridPay'");
    target.mGridPay = (XGridViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.mGrid_order, "field 'mGridOrder'");
    target.mGridOrder = (XGridViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.mGrid_state, "field 'mGridState'");
    target.mGridState = (XGridViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.lin_more, "field 'linMore'");
    target.linMore = (LinearLayout) view;
    // bt_cancel and bt_sure get only a click listener and no field, which is why reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_sure, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.alpha.gather.business.ui.activity.home.order.BookOrderMoreListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.searchView = null;
    target.tvChoice = null;
    target.ivChoice = null;
    target.btChoice = null;
    target.tvTotalMoney = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.mGridTime = null;
    target.mGridPay = null;
    target.mGridOrder = null;
    target.mGridState = null;
    target.linMore = null;
  }
}
