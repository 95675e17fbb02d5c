/*
 * Binds the views of StoreImgActivity after the base toolbar bindings. inject looks up five
 * required views by id and casts them into the activity's fields. Clicks on the head image, the
 * save button and the bt_fanhui button all go to onTabClick. reset clears the same fields after
 * the base reset.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.business.ui.view.XGridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreImgActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StoreImgActivity target, Object source) {
    // The base class's bindings run first so its fields are set before this class's own, and reset
    // keeps the same order.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView puts the description string in its error when the id is missing from the
    // layout. The single view variable is reused so that the cast field and the click listener
    // come from one lookup.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onTabClick'");
    target.ivHead = (CircleImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    // Both grids are bound as fields only, because their item clicks are wired in the activity's
    // setOnItem.
    target.mGrid = (XGridViewForScrollView) finder.findRequiredView(source, R.id.mGrid, "field 'mGrid'");
    target.mGridZz = (XGridViewForScrollView) finder.findRequiredView(source, R.id.mGrid_zz, "field 'mGridZz'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onTabClick'");
    target.btSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_fanhui, "field 'btFanHui' and method 'onTabClick'");
    target.btFanHui = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
  }

  /**
   * Nulls each field that inject set, so the activity stops holding the views.
   */
  public static void reset(StoreImgActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.ivHead = null;
    target.mGrid = null;
    target.mGridZz = null;
    target.btSave = null;
    target.btFanHui = null;
  }
}
