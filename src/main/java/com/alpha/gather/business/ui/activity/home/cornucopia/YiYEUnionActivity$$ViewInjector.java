/*
 * Binds the alliance list screen's toolbar button, list and pull-to-refresh layout to
 * YiYEUnionActivity fields, after the base class's own bindings. It makes the toolbar button call
 * the activity's no-argument onClick. reset nulls the same three fields after the base reset.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class YiYEUnionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YiYEUnionActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The clicked view is dropped, since the target method takes no arguments.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(YiYEUnionActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
