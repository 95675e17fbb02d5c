/*
 * Attaches the trading-area screen's list, refresh container and three labels to the activity.
 * Clicks on the right toolbar button and on the change button both go to the one onNextClick
 * handler, which tells them apart by view id. reset clears the bound fields after the base ones
 * and leaves the click listeners on the views.
 */
package com.alpha.gather.business.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BusinessMangerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessMangerActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onNextClick'");
    target.btRight = (TextView) view;
    // Each listener passes the clicked view through so that onNextClick can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onNextClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_yuxia_num, "field 'tvYuxiaNum'");
    target.tvYuxiaNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    // bt_change has no field, only the click handler, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_change, "method 'onNextClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onNextClick(p0);
        }
      });
  }

  public static void reset(BusinessMangerActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.recyclerView = null;
    target.swipeLayout = null;
    target.btRight = null;
    target.tvYuxiaNum = null;
    target.tvNum = null;
  }
}
