/*
 * Binds the views of the ClerkHomeFragment layout to the fragment's fields and attaches click
 * listeners that call the fragment's handler methods, looking each id up in source through
 * ButterKnife's Finder. inject has to run once the layout exists and before the fragment reads any
 * of these fields, and reset drops the field references afterwards. Some ids get only a field,
 * some get only a click listener, and llMarketOnlineBookView gets both.
 */
package com.alpha.gather.business.ui.fragment.clerk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class ClerkHomeFragment$$ViewInjector {
  /**
   * target is final so each anonymous listener below can call back into the same fragment
   * instance.
   */
  public static void inject(ButterKnife.Finder finder, final ClerkHomeFragment target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source; the third
    // argument only describes the binding for that error message.
    view = finder.findRequiredView(source, R.id.backView, "field 'backView'");
    target.backView = view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    // The cast is unchecked, so a layout that puts a different widget type under this id throws
    // ClassCastException here rather than later.
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.llDishItemView, "field 'llDishItemView'");
    target.llDishItemView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.dishesNumView, "field 'dishesNumView'");
    target.dishesNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.availableDishesNumView, "field 'availableDishesNumView'");
    target.availableDishesNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.noConfirmNumView, "field 'noConfirmNumView'");
    target.noConfirmNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirmNumView, "field 'confirmNumView'");
    target.confirmNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.successNumView, "field 'successNumView'");
    target.successNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.llMarketItemView, "field 'llMarketItemView'");
    target.llMarketItemView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.marketNumView, "field 'marketNumView'");
    target.marketNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.availableMarketNumView, "field 'availableMarketNumView'");
    target.availableMarketNumView = (TextView) view;
    // This view is both kept in a field and made clickable, so the fragment can reach it and also
    // receives llMarketOnlineBookViewClick on taps.
    view = finder.findRequiredView(source, R.id.llMarketOnlineBookView, "field 'llMarketOnlineBookView' and method 'llMarketOnlineBookViewClick'");
    target.llMarketOnlineBookView = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.llMarketOnlineBookViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.marknoConfirmNumView, "field 'marknoConfirmNumView'");
    target.marknoConfirmNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.marketconfirmNumView, "field 'marketconfirmNumView'");
    target.marketconfirmNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.marketsuccessNumView, "field 'marketsuccessNumView'");
    target.marketsuccessNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.llDishAutoAcceptView, "field 'llDishAutoAcceptView'");
    target.llDishAutoAcceptView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.autoDishAcceptView, "field 'autoDishAcceptView'");
    // Both auto-accept rows hold a Switch; the fragment later sets their checked state and makes
    // itself their change listener.
    target.autoDishAcceptView = (Switch) view;
    view = finder.findRequiredView(source, R.id.llMarketAutoAcceptView, "field 'llMarketAutoAcceptView'");
    target.llMarketAutoAcceptView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.autoMarketAcceptView, "field 'autoMarketAcceptView'");
    target.autoMarketAcceptView = (Switch) view;
    // No field is kept for this view; only the listener holds a reference, so reset has nothing of
    // it to clear.
    view = finder.findRequiredView(source, R.id.llWatchOrderView, "method 'llWatchOrderViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.llWatchOrderViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.qrCodeView, "method 'qrCodeViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.qrCodeViewClick();
        }
      });
    // The logout row is wired like every other click id: a tap calls the fragment method of the
    // matching name.
    view = finder.findRequiredView(source, R.id.logoutView, "method 'logoutViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.logoutViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llDishManagerView, "method 'llDishManagerViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.llDishManagerViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llDishOnlineBookView, "method 'llDishOnlineBookViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.llDishOnlineBookViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llMarketManagerView, "method 'llMarketManagerViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.llMarketManagerViewClick();
        }
      });
  }

  /**
   * Only the fields are cleared; listeners stay on the views, so handlers may still fire while any
   * field read after reset is null.
   */
  public static void reset(ClerkHomeFragment target) {
    target.backView = null;
    target.titleView = null;
    target.llDishItemView = null;
    target.dishesNumView = null;
    target.availableDishesNumView = null;
    target.noConfirmNumView = null;
    target.confirmNumView = null;
    target.successNumView = null;
    target.llMarketItemView = null;
    target.marketNumView = null;
    target.availableMarketNumView = null;
    target.llMarketOnlineBookView = null;
    target.marknoConfirmNumView = null;
    target.marketconfirmNumView = null;
    target.marketsuccessNumView = null;
    target.llDishAutoAcceptView = null;
    target.autoDishAcceptView = null;
    target.llMarketAutoAcceptView = null;
    target.autoMarketAcceptView = null;
  }
}
