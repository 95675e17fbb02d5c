/*
 * Binds the views of OnlineBookDetailActivity to its fields and routes clicks to its handler
 * methods, then clears those bindings again. inject first hands off to the toolbar base binder,
 * then looks up each view by resource id in source, casts it to the field's type and stores it on
 * target. Five of the views also get click listeners that call a handler on target. reset undoes
 * the work in the same order: base bindings first, then each field that inject set.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.github.nukc.stateview.StateView;

public class OnlineBookDetailActivity$$ViewInjector {
  /**
   * Every lookup is required: with ButterKnife, an id absent from the layout fails at bind time,
   * and the quoted string names the field or method in the error, so no field is left null.
   */
  public static void inject(ButterKnife.Finder finder, final OnlineBookDetailActivity target, Object source) {
    // Runs before the local lookups so the fields inherited from the toolbar base are bound first;
    // reset follows the same order.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // One scratch variable is reused for every lookup; each value matters only until the next
    // assignment.
    View view;
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    // Each cast like this one throws ClassCastException if the layout element under that id is not
    // of the field's type.
    target.stateView = (StateView) view;
    view = finder.findRequiredView(source, R.id.orderidView, "field 'orderidView'");
    target.orderidView = (TextView) view;
    view = finder.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.statusView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantPhoneNumView, "field 'merchantPhoneNumView'");
    target.merchantPhoneNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.dinerNumView, "field 'dinerNumView'");
    target.dinerNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.dinerTimeView, "field 'dinerTimeView'");
    target.dinerTimeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.dishRecyclerView, "field 'dishRecyclerView'");
    target.dishRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.keyRecyclerView, "field 'keyRecyclerView'");
    target.keyRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.llConfirmReceiptView, "field 'llConfirmReceiptView'");
    target.llConfirmReceiptView = (LinearLayout) view;
    // This view is both stored and wired. The listener ignores the clicked view and calls
    // confirmReceiptViewClick on target, which the anonymous class can reach because the parameter
    // is final.
    view = finder.findRequiredView(source, R.id.confirmReceiptView, "field 'confirmReceiptView' and method 'confirmReceiptViewClick'");
    target.confirmReceiptView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.confirmReceiptViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llRefundView, "field 'llRefundView'");
    target.llRefundView = (LinearLayout) view;
    // Same pattern as the confirm button: the field is kept and clicks go to refundViewClick.
    view = finder.findRequiredView(source, R.id.refundView, "field 'refundView' and method 'refundViewClick'");
    target.refundView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.refundViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llFinishView, "field 'llFinishView'");
    target.llFinishView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lldishTView, "field 'lldishTView'");
    target.lldishTView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llmarketTView, "field 'llmarketTView'");
    target.llmarketTView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.deliveryNameView, "field 'deliveryNameView'");
    target.deliveryNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.addressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.deliverPhoneView, "field 'deliverPhoneView'");
    target.deliverPhoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.deliverTypeView, "field 'deliverTypeView'");
    target.deliverTypeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.deliverTimeView, "field 'deliverTimeView'");
    target.deliverTimeView = (TextView) view;
    // llPhoneView, lldeliverPhoneView and finishView are looked up only to attach listeners. No
    // field keeps them, so reset has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.llPhoneView, "method 'llPhoneViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.llPhoneViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lldeliverPhoneView, "method 'lldeliverPhoneViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.lldeliverPhoneViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.finishView, "method 'finishViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.finishViewClick();
        }
      });
  }

  /**
   * Clears the base bindings first, then nulls each field inject assigned, in the same order, so
   * the activity stops holding these views.
   */
  public static void reset(OnlineBookDetailActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.stateView = null;
    target.orderidView = null;
    target.statusView = null;
    target.merchantPhoneNumView = null;
    target.dinerNumView = null;
    target.dinerTimeView = null;
    target.dishRecyclerView = null;
    target.keyRecyclerView = null;
    target.llConfirmReceiptView = null;
    target.confirmReceiptView = null;
    target.llRefundView = null;
    target.refundView = null;
    target.llFinishView = null;
    target.lldishTView = null;
    target.llmarketTView = null;
    target.deliveryNameView = null;
    target.addressView = null;
    target.deliverPhoneView = null;
    target.deliverTypeView = null;
    target.deliverTimeView = null;
  }
}
