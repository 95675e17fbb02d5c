/*
 * Binds the views of GroupSendMsgActivity's layout to its fields and wires the right-hand button
 * to addClick, after first running the base toolbar activity's binding. inject looks up each view
 * by resource id through the ButterKnife finder on the given source and casts it to the field's
 * type. reset clears the same fields after resetting the base ones, so a field added to one method
 * must also be added to the other.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class GroupSendMsgActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupSendMsgActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'addClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The listener captures target, which is why the parameter is final; every click on
          // bt_right calls addClick.
          target.addClick();
        }
      });
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.smartRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'smartRefreshLayout'");
    target.tvBdCishu = (TextView) finder.findRequiredView(source, R.id.tv_bd_cishu, "field 'tvBdCishu'");
    target.tvBdCishuTotal = (TextView) finder.findRequiredView(source, R.id.tv_bd_cishu_total, "field 'tvBdCishuTotal'");
    target.linMember = (LinearLayout) finder.findRequiredView(source, R.id.lin_member, "field 'linMember'");
    // viewLine is kept as a plain View, so no cast is needed.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvLmCishu = (TextView) finder.findRequiredView(source, R.id.tv_lm_cishu, "field 'tvLmCishu'");
    target.tvLmCishuTotal = (TextView) finder.findRequiredView(source, R.id.tv_lm_cishu_total, "field 'tvLmCishuTotal'");
    target.linLian = (LinearLayout) finder.findRequiredView(source, R.id.lin_lian, "field 'linLian'");
  }

  public static void reset(GroupSendMsgActivity target) {
    // Base fields are cleared first, mirroring the order used in inject.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.tvBdCishu = null;
    target.tvBdCishuTotal = null;
    target.linMember = null;
    target.viewLine = null;
    target.tvLmCishu = null;
    target.tvLmCishuTotal = null;
    target.linLian = null;
  }
}
