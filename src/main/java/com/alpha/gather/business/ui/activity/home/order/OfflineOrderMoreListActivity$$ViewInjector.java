/*
 * Binds the views of OfflineOrderMoreListActivity with ButterKnife, after the BaseToolBarActivity
 * injector has bound the inherited ones. Three views, the filter toggle and the filter panel's
 * cancel and confirm buttons, all forward their clicks to the one target.onClick(View), which
 * tells them apart by id. reset nulls every field that inject assigned, after the parent reset.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.business.ui.view.ClearEditText;
import com.alpha.gather.business.ui.view.XGridViewForScrollView;

public class OfflineOrderMoreListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OfflineOrderMoreListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.searchView = (ClearEditText) finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.tvChoice = (TextView) finder.findRequiredView(source, R.id.tv_choice, "field 'tvChoice'");
    target.ivChoice = (ImageView) finder.findRequiredView(source, R.id.iv_choice, "field 'ivChoice'");
    View view;
    // btChoice is both stored on the target and given a listener. bt_cancel and bt_sure further
    // down only get a listener and are never kept on the target.
    view = finder.findRequiredView(source, R.id.bt_choice, "field 'btChoice' and method 'onClick'");
    target.btChoice = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is passed on so that onClick can switch on its id.
          target.onClick(p0);
        }
      });
    target.tvTotalMoney = (TextView) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.smartRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'smartRefreshLayout'");
    target.mGridTime = (XGridViewForScrollView) finder.findRequiredView(source, R.id.mGrid_time, "field 'mGridTime'");
    target.mGridPay = (XGridViewForScrollView) finder.findRequiredView(source, R.id.mGrid_pay, "field 'mGridPay'");
    target.mGridOrder = (XGridViewForScrollView) finder.findRequiredView(source, R.id.mGrid_order, "field 'mGridOrder'");
    target.mGridState = (XGridViewForScrollView) finder.findRequiredView(source, R.id.mGrid_state, "field 'mGridState'");
    target.linMore = (LinearLayout) finder.findRequiredView(source, R.id.lin_more, "field 'linMore'");
    target.tvTitleType = (TextView) finder.findRequiredView(source, R.id.tv_title_type, "field 'tvTitleType'");
    // The description names only the method because no field holds this button, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_sure, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * reset clears only the fields; the click listeners set in inject stay attached to the views.
   */
  public static void reset(OfflineOrderMoreListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.searchView = null;
    target.tvChoice = null;
    target.ivChoice = null;
    target.btChoice = null;
    target.tvTotalMoney = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.mGridTime = null;
    target.mGridPay = null;
    target.mGridOrder = null;
    target.mGridState = null;
    target.linMore = null;
    target.tvTitleType = null;
  }
}
