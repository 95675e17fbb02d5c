/*
 * Binds PoiMapSearchResultActivity's right button, area label, search box and list from its layout
 * by resource id, after the toolbar base class's own binding. findRequiredView fails with the
 * quoted field description when an id is missing. reset undoes both steps, clearing the base
 * fields first and then nulling these four fields.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PoiMapSearchResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.home.cornucopia.PoiMapSearchResultActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.btRight = (TextView) finder.findRequiredView(source, R.id.bt_right, "field 'btRight'");
    target.tvArea = (TextView) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.searchView = (EditText) finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(com.alpha.gather.business.ui.activity.home.cornucopia.PoiMapSearchResultActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.tvArea = null;
    target.searchView = null;
    target.mRecyclerView = null;
  }
}
