/*
 * Binds the alliance detail screen's list and refresh layout to YiYeInfoActivity fields after the
 * base class's bindings, and reset nulls both after the base reset. No click listeners are set
 * here; the activity wires the header button itself.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class YiYeInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, YiYeInfoActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(YiYeInfoActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
