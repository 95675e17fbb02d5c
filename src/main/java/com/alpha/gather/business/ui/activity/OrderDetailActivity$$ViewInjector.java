/*
 * Binds the eight order-detail TextViews of OrderDetailActivity from a view source, and clears
 * them again. In both directions it first hands the toolbar views to
 * BaseToolBarActivity$$ViewInjector.
 */
package com.alpha.gather.business.ui.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class OrderDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, whose last argument names the field in the error
   * raised when the id is absent from the layout. The base injector runs first, so the toolbar
   * fields exist before these.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDetailActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.timeView = (TextView) finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.orderidView = (TextView) finder.findRequiredView(source, R.id.orderidView, "field 'orderidView'");
    target.orderMoneyView = (TextView) finder.findRequiredView(source, R.id.orderMoneyView, "field 'orderMoneyView'");
    target.pointRateView = (TextView) finder.findRequiredView(source, R.id.pointRateView, "field 'pointRateView'");
    target.receiveMoneyView = (TextView) finder.findRequiredView(source, R.id.receiveMoneyView, "field 'receiveMoneyView'");
    target.merchantUView = (TextView) finder.findRequiredView(source, R.id.merchantUView, "field 'merchantUView'");
    target.merchantPhoneView = (TextView) finder.findRequiredView(source, R.id.merchantPhoneView, "field 'merchantPhoneView'");
    target.clerkPhoneView = (TextView) finder.findRequiredView(source, R.id.clerkPhoneView, "field 'clerkPhoneView'");
  }

  /**
   * Mirrors inject: the base toolbar references are released first, then each field set above is
   * nulled so the activity no longer holds its views.
   */
  public static void reset(OrderDetailActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.timeView = null;
    target.orderidView = null;
    target.orderMoneyView = null;
    target.pointRateView = null;
    target.receiveMoneyView = null;
    target.merchantUView = null;
    target.merchantPhoneView = null;
    target.clerkPhoneView = null;
  }
}
