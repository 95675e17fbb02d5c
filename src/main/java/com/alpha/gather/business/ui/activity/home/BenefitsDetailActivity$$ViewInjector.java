/*
 * Attaches the detail screen's views from a ButterKnife finder to the activity's package-visible
 * fields, after the toolbar base binder has attached the inherited ones. reset works the same way
 * in the same order: base fields first, then these three.
 */
package com.alpha.gather.business.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BenefitsDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BenefitsDetailActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The text passed with each id names the field, so a layout without that id fails with a
    // message saying which field could not be bound.
    view = finder.findRequiredView(source, R.id.typeNameView, "field 'typeNameView'");
    target.typeNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.valueView, "field 'valueView'");
    target.valueView = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(BenefitsDetailActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.typeNameView = null;
    target.valueView = null;
    target.recyclerView = null;
  }
}
