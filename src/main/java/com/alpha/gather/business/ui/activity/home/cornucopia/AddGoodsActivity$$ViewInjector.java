/*
 * Binds AddGoodsActivity's view fields to views found by id through ButterKnife's Finder, and
 * clears them again. inject first runs the parent toolbar activity's binding, then looks up each
 * view, casts it to its field's type and stores it on the target, with three of the views also
 * forwarding clicks to target.onClick. reset mirrors this, clearing the parent's fields first and
 * then nulling every field inject set.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.business.ui.view.XGridViewForScrollView;
import com.kyleduo.switchbutton.SwitchButton;

public class AddGoodsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddGoodsActivity target, Object source) {
    // The base binding runs first so the inherited toolbar fields are set before this class's own;
    // reset keeps the same order.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails, quoting the description string, when the id is absent from source,
    // so each of these ids must exist in the layout.
    target.mSwitchButton = (SwitchButton) finder.findRequiredView(source, R.id.mSwitchButton, "field 'mSwitchButton'");
    target.etProduct = (EditText) finder.findRequiredView(source, R.id.et_product, "field 'etProduct'");
    target.etMoney = (EditText) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    View view;
    // The iv_add, bt_save and bt_add_class views are held in the local view so one object is both
    // cast into its field and given a listener; each listener hands the clicked view to
    // target.onClick, which branches on its id.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Each cast must match the layout element: tv_unity is bound as an EditText and bt_save and
    // bt_add_class as TextView, so changing a widget type in the layout means changing the cast
    // here.
    target.tvUnity = (EditText) finder.findRequiredView(source, R.id.tv_unity, "field 'tvUnity'");
    target.etOneLevel = (EditText) finder.findRequiredView(source, R.id.et_one_level, "field 'etOneLevel'");
    target.etTwoLevel = (EditText) finder.findRequiredView(source, R.id.et_two_level, "field 'etTwoLevel'");
    target.etThreeLevel = (EditText) finder.findRequiredView(source, R.id.et_three_level, "field 'etThreeLevel'");
    target.etFourLevel = (EditText) finder.findRequiredView(source, R.id.et_four_level, "field 'etFourLevel'");
    target.etInfo = (EditText) finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.linZheKou = (LinearLayout) finder.findRequiredView(source, R.id.lin_zhekou, "field 'linZheKou'");
    target.mGrid = (XGridViewForScrollView) finder.findRequiredView(source, R.id.mGrid, "field 'mGrid'");
    view = finder.findRequiredView(source, R.id.bt_add_class, "field 'btAddDec' and method 'onClick'");
    target.btAddDec = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.mRecycel = (RecyclerView) finder.findRequiredView(source, R.id.mRecycel, "field 'mRecycel'");
  }

  /**
   * Only the field references are dropped here; the click listeners set in inject stay on the
   * views.
   */
  public static void reset(AddGoodsActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.mSwitchButton = null;
    target.etProduct = null;
    target.etMoney = null;
    target.ivAdd = null;
    target.tvUnity = null;
    target.etOneLevel = null;
    target.etTwoLevel = null;
    target.etThreeLevel = null;
    target.etFourLevel = null;
    target.etInfo = null;
    target.tvNum = null;
    target.btSave = null;
    target.linZheKou = null;
    target.mGrid = null;
    target.btAddDec = null;
    target.mRecycel = null;
  }
}
