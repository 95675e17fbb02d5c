/*
 * Binds ChoicePeoNumActivity's views through ButterKnife. inject runs the base toolbar binding
 * first, then looks up each required view by id in source, casts it into the matching activity
 * field and routes clicks on bt_add to btOnClick. reset clears the same fields after the base
 * reset.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.donkingliang.labels.LabelsView;

public class ChoicePeoNumActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChoicePeoNumActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.mRecycel = (RecyclerView) finder.findRequiredView(source, R.id.mRecycel, "field 'mRecycel'");
    target.labels = (LabelsView) finder.findRequiredView(source, R.id.labels, "field 'labels'");
    target.tv = (TextView) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    View view;
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'btOnClick'");
    target.btAdd = (TextView) view;
    // The listener captures target, so every click on bt_add calls btOnClick on that same activity
    // with the clicked view.
    view.setOnClickListener(new android.view.View.OnClickListener(){
      @Override
      public void onClick(android.view.View clickedView) {
        target.btOnClick(clickedView);
      }
    });
  }

  /**
   * Nulls exactly the fields inject set, so the activity keeps no view references, with the base
   * reset run first as in inject.
   */
  public static void reset(ChoicePeoNumActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.mRecycel = null;
    target.labels = null;
    target.tv = null;
    target.btAdd = null;
  }
}
