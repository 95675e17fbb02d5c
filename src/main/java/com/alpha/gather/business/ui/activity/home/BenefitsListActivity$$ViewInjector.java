/*
 * Attaches the list screen's two filter labels, refresh container, list and total label to the
 * activity, after the toolbar base views. reset clears them after the base fields. Every lookup is
 * required, so a layout missing one of these ids fails during inject instead of leaving a null
 * field.
 */
package com.alpha.gather.business.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BenefitsListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BenefitsListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The filters are bound as plain TextViews. The activity gives them click handlers that open
    // popups, so they behave as pickers without being Spinner widgets.
    view = finder.findRequiredView(source, R.id.dateSpinner, "field 'dateSpinner'");
    target.dateSpinner = (TextView) view;
    view = finder.findRequiredView(source, R.id.typeSpinner, "field 'typeSpinner'");
    target.typeSpinner = (TextView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = (TextView) view;
  }

  public static void reset(BenefitsListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.dateSpinner = null;
    target.typeSpinner = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.tvTotal = null;
  }
}
