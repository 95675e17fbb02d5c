/*
 * Binds the deposit order detail screen's views onto an OrderDepositDetailActivity after the base
 * toolbar bindings, and nulls them on reset. inject looks up each required view by id, casts it
 * into the matching field, and connects the refund button's clicks to refundViewClick; reset
 * clears the same six fields once the base reset has run.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.github.nukc.stateview.StateView;

public class OrderDepositDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDepositDetailActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = (StateView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.llpledgeView, "field 'llpledgeView'");
    target.llpledgeView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.extraConsumptView, "field 'extraConsumptView'");
    target.extraConsumptView = (EditText) view;
    view = finder.findRequiredView(source, R.id.refundMoneyView, "field 'refundMoneyView'");
    target.refundMoneyView = (TextView) view;
    // The refund button is kept as a field, because the activity rewrites its label, and is also
    // the only view given a click listener.
    view = finder.findRequiredView(source, R.id.refundView, "field 'refundView' and method 'refundViewClick'");
    target.refundView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.refundViewClick();
        }
      });
  }

  /**
   * The base reset runs first; the refund listener stays attached, and only the field references
   * are dropped.
   */
  public static void reset(OrderDepositDetailActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.stateView = null;
    target.recyclerView = null;
    target.llpledgeView = null;
    target.extraConsumptView = null;
    target.refundMoneyView = null;
    target.refundView = null;
  }
}
