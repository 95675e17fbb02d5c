/*
 * Binds the views of StoreInfoActivity after the base toolbar bindings. bt_right is bound as a
 * field only, while each of the five menu buttons is bound and has its clicks sent to the
 * activity's onClick. reset nulls all six fields after the base reset, in the same order as the
 * base-first injection.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class StoreInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StoreInfoActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // btRight gets no click listener here, so taps on it reach no method of the activity through
    // this class.
    target.btRight = (TextView) finder.findRequiredView(source, R.id.bt_right, "field 'btRight'");
    View view;
    // Each button reuses the view variable so that its field and its listener come from one
    // lookup. A missing id makes findRequiredView fail with the description string.
    view = finder.findRequiredView(source, R.id.bt_base_msg, "field 'btBaseMsg' and method 'onClick'");
    target.btBaseMsg = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_operate, "field 'btOperate' and method 'onClick'");
    target.btOperate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_position, "field 'btPosition' and method 'onClick'");
    target.btPosition = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_img, "field 'btImg' and method 'onClick'");
    target.btImg = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_set, "field 'btSet' and method 'onClick'");
    target.btSet = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that inject set, so the activity no longer holds its views.
   */
  public static void reset(StoreInfoActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.btBaseMsg = null;
    target.btOperate = null;
    target.btPosition = null;
    target.btImg = null;
    target.btSet = null;
  }
}
