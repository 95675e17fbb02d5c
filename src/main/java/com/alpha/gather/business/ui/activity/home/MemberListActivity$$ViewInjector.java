/*
 * Binds the member list screen's views to the fields of a MemberListActivity and clears them
 * again. inject first lets the toolbar base class bind its own views, then looks up each required
 * view by id in source and casts it to the field's type. reset follows the same order, base first,
 * then sets each field to null.
 */
package com.alpha.gather.business.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class MemberListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MemberListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.directDateSpinner, "field 'directDateSpinner'");
    target.directDateSpinner = (MaterialSpinner) view;
    view = finder.findRequiredView(source, R.id.secondhandDateSpinner, "field 'secondhandDateSpinner'");
    target.secondhandDateSpinner = (MaterialSpinner) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.directTotalView, "field 'directTotalView'");
    target.directTotalView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recom_num, "field 'tvRecomNum'");
    target.tvRecomNum = (TextView) view;
  }

  public static void reset(MemberListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.directDateSpinner = null;
    target.secondhandDateSpinner = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.directTotalView = null;
    target.tvRecomNum = null;
  }
}
