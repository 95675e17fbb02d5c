/*
 * Binds OrderListActivity's filter controls, totals, list views and pay-type radio buttons. It
 * also attaches click listeners that send taps on the date, start-time and end-time rows to the
 * activity's picker methods. reset undoes every binding after the base toolbar reset.
 */
package com.alpha.gather.business.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class OrderListActivity$$ViewInjector {
  /**
   * Toolbar views from the base injector are bound first.
   */
  public static void inject(ButterKnife.Finder finder, final OrderListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // Reused for the three rows that need both a field and a click listener; the lookup message
    // names both, so a missing id reports each.
    View view;
    view = finder.findRequiredView(source, R.id.llPickDateView, "field 'llPickDateView' and method 'llPickDateClick'");
    target.llPickDateView = (LinearLayout) view;
    // The listener captures the final target and calls llPickDateClick on each tap.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.llPickDateClick();
        }
      });
    target.dateTextView = (TextView) finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
    target.checkboxView = (CheckBox) finder.findRequiredView(source, R.id.checkboxView, "field 'checkboxView'");
    view = finder.findRequiredView(source, R.id.llStartTimeView, "field 'llStartTimeView' and method 'llStartTimeClick'");
    // Stored as a plain View, so no cast is applied here or for llEndTimeView.
    target.llStartTimeView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.llStartTimeClick();
        }
      });
    target.startDateTextView = (TextView) finder.findRequiredView(source, R.id.startDateTextView, "field 'startDateTextView'");
    // Same pattern for the end-time row, sending taps to llEndTimeClick.
    view = finder.findRequiredView(source, R.id.llEndTimeView, "field 'llEndTimeView' and method 'llEndTimeClick'");
    target.llEndTimeView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.llEndTimeClick();
        }
      });
    target.endDateTextView = (TextView) finder.findRequiredView(source, R.id.endDateTextView, "field 'endDateTextView'");
    target.totalMoneyView = (TextView) finder.findRequiredView(source, R.id.totalMoneyView, "field 'totalMoneyView'");
    target.entryView = (TextView) finder.findRequiredView(source, R.id.entryView, "field 'entryView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // The radio group and its three buttons are bound here; the activity sets the group's
    // checked-change listener itself.
    target.payTypeRadioGroup = (RadioGroup) finder.findRequiredView(source, R.id.payTypeRadioGroup, "field 'payTypeRadioGroup'");
    target.allPayType = (RadioButton) finder.findRequiredView(source, R.id.allPayType, "field 'allPayType'");
    target.alipayPayType = (RadioButton) finder.findRequiredView(source, R.id.alipayPayType, "field 'alipayPayType'");
    target.wechatPayType = (RadioButton) finder.findRequiredView(source, R.id.wechatPayType, "field 'wechatPayType'");
  }

  /**
   * Releases the base toolbar fields, then nulls each field assigned in inject, including the
   * three click rows.
   */
  public static void reset(OrderListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.llPickDateView = null;
    target.dateTextView = null;
    target.checkboxView = null;
    target.llStartTimeView = null;
    target.startDateTextView = null;
    target.llEndTimeView = null;
    target.endDateTextView = null;
    target.totalMoneyView = null;
    target.entryView = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.payTypeRadioGroup = null;
    target.allPayType = null;
    target.alipayPayType = null;
    target.wechatPayType = null;
  }
}
