/*
 * Binds the title text, add button, list and swipe layout of ClassifiesInfoActivity to its fields,
 * and sends add-button clicks to its onClick(View); reset nulls the same four fields. The base
 * toolbar bindings are applied first and also cleared first.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ClassifiesInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.home.cornucopia.ClassifiesInfoActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // Only btAdd gets a click listener; the other three views are bound as plain fields.
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    // The layout id is swipeLayout while the field it fills is smartRefreshLayout, so searching by
    // either name alone finds only one side of the binding.
    target.smartRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'smartRefreshLayout'");
  }

  public static void reset(com.alpha.gather.business.ui.activity.home.cornucopia.ClassifiesInfoActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tvTitle = null;
    target.btAdd = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
