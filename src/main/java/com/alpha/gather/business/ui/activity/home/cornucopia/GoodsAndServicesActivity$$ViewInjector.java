/*
 * Binds the goods-and-services screen's labels, list and two buttons onto the activity after the
 * base toolbar views are bound. The settings button and the add-category button both get listeners
 * that call the same onClick(View). That method tells them apart by view id, so the listeners pass
 * the clicked view along. reset nulls every field bound here, base first.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class GoodsAndServicesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.home.cornucopia.GoodsAndServicesActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder,target, source);
    View view;
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    // Each label is required, and the quoted text names the field in the error if it is missing
    // from the layout.
    target.tvYdZq = (TextView) finder.findRequiredView(source, R.id.tv_yd_zq, "field 'tvYdZq'");
    target.tvYdPs = (TextView) finder.findRequiredView(source, R.id.tv_yd_ps, "field 'tvYdPs'");
    target.tvYj = (TextView) finder.findRequiredView(source, R.id.tv_yj, "field 'tvYj'");
    target.tvClass = (TextView) finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvProduct = (TextView) finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'");
    // The local view variable is reused here so the add-category button can take both the field
    // and the listener.
    view = finder.findRequiredView(source, R.id.bt_add_class, "field 'btAddClass' and method 'onClick'");
    target.btAddClass = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(com.alpha.gather.business.ui.activity.home.cornucopia.GoodsAndServicesActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.tvYdZq = null;
    target.tvYdPs = null;
    target.tvYj = null;
    target.tvClass = null;
    target.tvProduct = null;
    target.btAddClass = null;
    target.mRecyclerView = null;
  }
}
