/*
 * Binds the deposit order screen's views into the activity's package-visible fields and wires
 * three click handlers, after first running the toolbar base class's binding on the same target.
 * inject looks up each view by id in source, casts it to the field's widget type and stores it.
 * reset clears the base fields and then sets every field bound here to null, so the activity stops
 * holding these view references. The activity reads these fields without null checks, so inject
 * must have run before it uses them.
 */
package com.alpha.gather.business.ui.activity.merchant;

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

public class OrderListDepositActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * instead of leaving a null field. The description string names the field, and the method where
   * there is one, for that failure.
   */
  public static void inject(ButterKnife.Finder finder, final OrderListDepositActivity target, Object source) {
    // Base class fields are bound first, against the same finder and source, before this screen's
    // own fields.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The date row is stored and also given a listener that forwards taps to llPickDateClick,
    // which opens the single-day picker.
    view = finder.findRequiredView(source, R.id.llPickDateView, "field 'llPickDateView' and method 'llPickDateClick'");
    target.llPickDateView = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.llPickDateClick();
        }
      });
    target.dateTextView = (TextView) finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
    target.checkboxView = (CheckBox) finder.findRequiredView(source, R.id.checkboxView, "field 'checkboxView'");
    // Stored as a plain View with no cast, matching the field's declared type. Taps are forwarded
    // to llStartTimeClick.
    view = finder.findRequiredView(source, R.id.llStartTimeView, "field 'llStartTimeView' and method 'llStartTimeClick'");
    target.llStartTimeView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.llStartTimeClick();
        }
      });
    target.startDateTextView = (TextView) finder.findRequiredView(source, R.id.startDateTextView, "field 'startDateTextView'");
    // Same pattern as the start row, for the end of the custom time range, forwarding taps to
    // llEndTimeClick.
    view = finder.findRequiredView(source, R.id.llEndTimeView, "field 'llEndTimeView' and method 'llEndTimeClick'");
    target.llEndTimeView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.llEndTimeClick();
        }
      });
    target.endDateTextView = (TextView) finder.findRequiredView(source, R.id.endDateTextView, "field 'endDateTextView'");
    target.totalMoneyView = (TextView) finder.findRequiredView(source, R.id.totalMoneyView, "field 'totalMoneyView'");
    target.entryView = (TextView) finder.findRequiredView(source, R.id.entryView, "field 'entryView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.isSelfCheckView = (CheckBox) finder.findRequiredView(source, R.id.isSelfCheckView, "field 'isSelfCheckView'");
    target.noRefundCheckView = (CheckBox) finder.findRequiredView(source, R.id.noRefundCheckView, "field 'noRefundCheckView'");
    target.pledgeTextView = (TextView) finder.findRequiredView(source, R.id.pledgeTextView, "field 'pledgeTextView'");
    target.refundPledgeTextView = (TextView) finder.findRequiredView(source, R.id.refundPledgeTextView, "field 'refundPledgeTextView'");
    target.otherPledgeTextView = (TextView) finder.findRequiredView(source, R.id.otherPledgeTextView, "field 'otherPledgeTextView'");
    // The radio group and its three buttons are bound as separate fields. Only the group gets a
    // listener, which the activity sets in initWidget.
    target.payTypeRadioGroup = (RadioGroup) finder.findRequiredView(source, R.id.payTypeRadioGroup, "field 'payTypeRadioGroup'");
    target.allPayType = (RadioButton) finder.findRequiredView(source, R.id.allPayType, "field 'allPayType'");
    target.alipayPayType = (RadioButton) finder.findRequiredView(source, R.id.alipayPayType, "field 'alipayPayType'");
    target.wechatPayType = (RadioButton) finder.findRequiredView(source, R.id.wechatPayType, "field 'wechatPayType'");
  }

  public static void reset(OrderListDepositActivity target) {
    // Mirrors inject: base fields are cleared first, then each field bound above is set to null.
    // The click listeners are left in place on the views themselves.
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
    target.isSelfCheckView = null;
    target.noRefundCheckView = null;
    target.pledgeTextView = null;
    target.refundPledgeTextView = null;
    target.otherPledgeTextView = null;
    target.payTypeRadioGroup = null;
    target.allPayType = null;
    target.alipayPayType = null;
    target.wechatPayType = null;
  }
}
