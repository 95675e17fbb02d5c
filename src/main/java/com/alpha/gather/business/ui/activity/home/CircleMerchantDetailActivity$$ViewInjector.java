/*
 * Binds CircleMerchantDetailActivity's name label, state view, statistics view and three chart
 * views through ButterKnife; reset nulls the same six fields after the base fields.
 */
package com.alpha.gather.business.ui.activity.home;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.CircleMerchantStatView;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.business.ui.view.chart.BarChartView;
import com.alpha.gather.business.ui.view.chart.LineChartView;
import com.github.nukc.stateview.StateView;

public class CircleMerchantDetailActivity$$ViewInjector {
  /**
   * target is not final here because no listener captures it; only fields are assigned.
   */
  public static void inject(ButterKnife.Finder finder, CircleMerchantDetailActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // Each lookup is cast to the field's type, so a view of another class under one of these ids
    // fails at its cast.
    target.merchantNameView = (TextView) finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.stateView = (StateView) finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.circleMerchantStatView = (CircleMerchantStatView) finder.findRequiredView(source, R.id.circleMerchantStatView, "field 'circleMerchantStatView'");
    target.amountChartView = (LineChartView) finder.findRequiredView(source, R.id.amountChartView, "field 'amountChartView'");
    target.memberNumChartView = (LineChartView) finder.findRequiredView(source, R.id.memberNumChartView, "field 'memberNumChartView'");
    target.barChartView = (BarChartView) finder.findRequiredView(source, R.id.barChartView, "field 'barChartView'");
  }

  public static void reset(CircleMerchantDetailActivity target) {
    // Base reset runs first, the same order inject uses.
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.merchantNameView = null;
    target.stateView = null;
    target.circleMerchantStatView = null;
    target.amountChartView = null;
    target.memberNumChartView = null;
    target.barChartView = null;
  }
}
