/*
 * Binds the views of an IndexTabFragment layout to the fragment's fields and wires their click
 * handlers, then clears those fields again on reset. inject looks up each id through the
 * ButterKnife finder from the given source, casts the view to the field's type and assigns it. Ids
 * bound to method 'onClick' also get a listener that forwards the clicked view to the fragment's
 * single onClick. The fragment's view fields stay null until inject runs, and reset sets them back
 * to null.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.github.mikephil.charting.charts.LineChart;

public class IndexTabFragment$$ViewInjector {
  /**
   * Each lookup passes the id plus a description naming the field and, where present, the click
   * method. The ButterKnife finder uses that description in the error it raises when a required
   * view is missing from the source.
   */
  public static void inject(ButterKnife.Finder finder, final IndexTabFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) view;
    // The listener forwards to the fragment's onClick, which tells buttons apart by view id, so
    // this listener and the ones below all behave the same way.
    view = finder.findRequiredView(source, R.id.bt_area, "field 'btArea' and method 'onClick'");
    target.btArea = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_red_msg, "field 'ivRedMsg'");
    target.ivRedMsg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bt_notice, "field 'btNotice' and method 'onClick'");
    target.btNotice = (FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_money_total, "field 'tvMoneyTotal'");
    target.tvMoneyTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_look, "field 'btLook' and method 'onClick'");
    target.btLook = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jiaoyi_num, "field 'tvJiaoyiNum'");
    target.tvJiaoyiNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_revenue_num, "field 'tvRevenueNum'");
    target.tvRevenueNum = (TextView) view;
    // Layout id turnoverChart is stored in the field lineChart. The names differ, so renaming
    // either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.turnoverChart, "field 'lineChart'");
    target.lineChart = (LineChart) view;
    view = finder.findRequiredView(source, R.id.tv_dianyun, "field 'tvDianyun'");
    target.tvDianyun = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_date, "field 'linDate'");
    target.linDate = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.mSwipeRefresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.lin_vip_money, "field 'linVipMoney'");
    target.linVipMoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_money_year, "field 'tvMoneyYear'");
    target.tvMoneyYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_vip_title, "field 'tvVipTitle'");
    target.tvVipTitle = (TextView) view;
    // Stored as a plain View with no cast, so any view type under this id is accepted; statusBar
    // below is handled the same way.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'ivNotice'");
    target.ivNotice = (ImageView) view;
    view = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.tv_old_money, "field 'tvOldMoney'");
    target.tvOldMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.mRecycel, "field 'mRecycel'");
    target.mRecycel = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_time, "field 'btTime' and method 'onClick'");
    target.btTime = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    // This id gets only a click listener and no field, which is why reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.bt_shoukuan, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }
  /**
   * Nulls every field that inject assigned, so the fragment drops its view references. Listeners
   * already set on the views are left in place.
   */
  public static void reset(IndexTabFragment target) {
    target.toolbar = null;
    target.titleView = null;
    target.ivArrow = null;
    target.btArea = null;
    target.ivRedMsg = null;
    target.btNotice = null;
    target.tvMoneyTotal = null;
    target.btLook = null;
    target.tvJiaoyiNum = null;
    target.tvRevenueNum = null;
    target.lineChart = null;
    target.tvDianyun = null;
    target.linDate = null;
    target.mSwipeRefreshLayout = null;
    target.linVipMoney = null;
    target.tvMoneyYear = null;
    target.btPay = null;
    target.tvVipTitle = null;
    target.viewLine = null;
    target.ivNotice = null;
    target.statusBar = null;
    target.tvOldMoney = null;
    target.mRecycel = null;
    target.btTime = null;
    target.tvTime = null;
  }
}
