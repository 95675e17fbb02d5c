/*
 * Binds CustomerMagActivity's view fields to the views found by resource id in the given source,
 * and later clears them. inject first lets the base toolbar injector bind its own fields. It then
 * looks up each required view, casts it to the field's widget type, and routes taps on the
 * right-hand button to onTabClick. reset runs the base reset and then nulls every field that
 * inject set, so the two lists must change together.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CustomerMagActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomerMagActivity target, Object source) {
    // Base views are bound before this class's own, so whatever the base injector sets is already
    // in place.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView reports this description string when the id is missing from the layout; it
    // names both the field and the click handler that this view feeds.
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onTabClick'");
    target.btRight = (TextView) view;
    // The anonymous listener captures target, which is why the parameter is final. Each tap is
    // forwarded with the clicked view so that onTabClick can dispatch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onTabClick(clickedView);
        }
      });
    // Ids and field names do not always match: refresh_layout fills smartRefreshLayout and mChart
    // fills pieChartView. Match by id when editing the layout.
    target.smartRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.tvYear = (TextView) finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.ivYear = (ImageView) finder.findRequiredView(source, R.id.iv_year, "field 'ivYear'");
    target.btYear = (LinearLayout) finder.findRequiredView(source, R.id.bt_year, "field 'btYear'");
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.pieChartView = (PieChart) finder.findRequiredView(source, R.id.mChart, "field 'pieChartView'");
    target.mRecycel = (RecyclerView) finder.findRequiredView(source, R.id.mRecycel, "field 'mRecycel'");
    target.etSearchView = (EditText) finder.findRequiredView(source, R.id.searchView, "field 'etSearchView'");
    target.ivMoney = (ImageView) finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.btMoney = (LinearLayout) finder.findRequiredView(source, R.id.bt_money, "field 'btMoney'");
    target.ivChoice = (ImageView) finder.findRequiredView(source, R.id.iv_choice, "field 'ivChoice'");
    target.btTime = (LinearLayout) finder.findRequiredView(source, R.id.bt_time, "field 'btTime'");
    target.btMember = (TextView) finder.findRequiredView(source, R.id.bt_member, "field 'btMember'");
    target.tvMoneyTitle = (TextView) finder.findRequiredView(source, R.id.tv_money_title, "field 'tvMoneyTitle'");
    target.tvTimeTitle = (TextView) finder.findRequiredView(source, R.id.tv_time_title, "field 'tvTimeTitle'");
    target.mAppBarLayout = (AppBarLayout) finder.findRequiredView(source, R.id.mAppBarLayout, "field 'mAppBarLayout'");
  }

  public static void reset(CustomerMagActivity target) {
    // After reset the fields are null, so later code that touches them must check first, as the
    // activity's stopRefresh does.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvYear = null;
    target.ivYear = null;
    target.btYear = null;
    target.tvNum = null;
    target.pieChartView = null;
    target.mRecycel = null;
    target.etSearchView = null;
    target.ivMoney = null;
    target.btMoney = null;
    target.ivChoice = null;
    target.btTime = null;
    target.btMember = null;
    target.tvMoneyTitle = null;
    target.tvTimeTitle = null;
    target.mAppBarLayout = null;
  }
}
