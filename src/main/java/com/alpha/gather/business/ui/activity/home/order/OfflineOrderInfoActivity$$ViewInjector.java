/*
 * Binds the views of OfflineOrderInfoActivity with ButterKnife. inject first lets the
 * BaseToolBarActivity injector bind the inherited views, then binds this screen's own views by id
 * and sends clicks on the confirm button to onClck. reset clears the same fields after the parent
 * reset.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class OfflineOrderInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OfflineOrderInfoActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    View view;
    // findRequiredView fails with this quoted description when the id is absent from the layout,
    // so a renamed id breaks at inject time.
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClck'");
    target.btSure = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClck();
        }
      });
  }

  public static void reset(OfflineOrderInfoActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tvMoney = null;
    target.mRecyclerView = null;
    target.btSure = null;
  }
}
