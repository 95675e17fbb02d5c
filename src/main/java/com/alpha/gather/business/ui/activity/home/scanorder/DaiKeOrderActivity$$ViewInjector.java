/*
 * Binds DaiKeOrderActivity's views through ButterKnife. inject runs the base toolbar binding, then
 * fetches each required view by id into its field. It points both the settleView button and the
 * llSettleView layout at the one method settleViewClick, which tells them apart by view id. reset
 * nulls the same fields after the base reset.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class DaiKeOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DaiKeOrderActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.mListView = (ListView) finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.list = (ListView) finder.findRequiredView(source, R.id.list, "field 'list'");
    target.tvCarDot = (TextView) finder.findRequiredView(source, R.id.tv_car_dot, "field 'tvCarDot'");
    target.shopCartMoneyView = (TextView) finder.findRequiredView(source, R.id.shopCartMoneyView, "field 'shopCartMoneyView'");
    target.tvXfj = (TextView) finder.findRequiredView(source, R.id.tv_xfj, "field 'tvXfj'");
    View view;
    // The local view is reused for both clickable views, and each gets its own listener bound to
    // target.
    view = finder.findRequiredView(source, R.id.settleView, "field 'settleView' and method 'settleViewClick'");
    target.settleView = (TextView) view;
    view.setOnClickListener(new android.view.View.OnClickListener(){
      @Override
      public void onClick(android.view.View clickedView) {
        target.settleViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.llSettleView, "field 'llSettleView' and method 'settleViewClick'");
    target.llSettleView = (LinearLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener(){
      @Override
      public void onClick(android.view.View clickedView) {
        target.settleViewClick(clickedView);
      }
    });
    // frame and tvTitle are plain fields with no click handling.
    target.frame = (FrameLayout) finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Clears every field inject set, so the activity holds no view references afterwards.
   */
  public static void reset(DaiKeOrderActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.mListView = null;
    target.list = null;
    target.tvCarDot = null;
    target.shopCartMoneyView = null;
    target.tvXfj = null;
    target.settleView = null;
    target.llSettleView = null;
    target.frame = null;
    target.tvTitle = null;
  }
}
