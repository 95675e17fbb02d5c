/*
 * Binds the views of the member settings screen to CustomerSetActivity's fields through
 * ButterKnife's Finder, and clears them again. inject first runs the toolbar base class's binding.
 * It then looks up each layout id, casts the view to the field's widget type and stores it on the
 * target. The six condition rows also get click listeners that forward to target.onTabClick. reset
 * runs the base reset and then sets every field that inject filled back to null, so the two
 * methods must be changed together when a view is added or removed.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.kyleduo.switchbutton.SwitchButton;

public class CustomerSetActivity$$ViewInjector {
  /**
   * Each lookup reuses the single local view, assigns it to its field at once and moves on. The
   * order of lookups therefore only matters for the listeners, which are attached to the view that
   * was just found.
   */
  public static void inject(ButterKnife.Finder finder, final CustomerSetActivity target, Object source) {
    // The base class binding runs first, so its toolbar fields are set before any of this screen's
    // fields. reset clears them in the same order.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView raises an error quoting this description if the id is not in the inflated
    // layout, so every id here must exist in the screen's layout. The string is used only for that
    // message.
    view = finder.findRequiredView(source, R.id.mSwitch_one, "field 'mSwitchOne'");
    // The cast must match the widget type in the layout, or injection fails with a
    // ClassCastException as soon as the screen is bound.
    target.mSwitchOne = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.tv_one_title, "field 'tvOneTitle'");
    target.tvOneTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_one_jiner, "field 'tvOneJiner'");
    target.tvOneJiner = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_xf_money, "field 'etXfMoney'");
    target.etXfMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.mSwitch_two, "field 'mSwitchTwo'");
    target.mSwitchTwo = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.tv_two_cs, "field 'tvTwoCs'");
    target.tvTwoCs = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    // tvTwo is bound as an EditText despite its prefix, matching the activity's field type.
    // openTwoState enables and disables it together with tier two's amount field.
    target.tvTwo = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_two_je, "field 'tvTwoJe'");
    target.tvTwoJe = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_xf_two_money, "field 'etXfTwoMoney'");
    target.etXfTwoMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.mSwitch_three, "field 'mSwitchThree'");
    target.mSwitchThree = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.tv_three_cishu, "field 'tvThreeCishu'");
    target.tvThreeCishu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_three_jiner, "field 'tvThreeJiner'");
    target.tvThreeJiner = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_xf_three_money, "field 'etXfThreeMoney'");
    target.etXfThreeMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    target.btSave = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_one_tj_title, "field 'tvOneTjTitle'");
    target.tvOneTjTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_two_tj_title, "field 'tvTwoTjTitle'");
    target.tvTwoTjTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_three_tj_title, "field 'tvThreeTjTitle'");
    target.tvThreeTjTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_one_h, "field 'ivOneH'");
    target.ivOneH = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_one_b, "field 'ivOneB'");
    target.ivOneB = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_one_h, "field 'tvOneH'");
    target.tvOneH = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_one_b, "field 'tvOneB'");
    target.tvOneB = (TextView) view;
    // Each of the six condition rows (H and B for tiers one to three) is both stored and wired to
    // onTabClick. The activity tells the rows apart by the clicked view's id, so the listener
    // passes the view through unchanged.
    view = finder.findRequiredView(source, R.id.lin_one_h, "field 'linOneH' and method 'onTabClick'");
    target.linOneH = (LinearLayout) view;
    // target is declared final so this anonymous listener can capture it and call back into the
    // activity on every click.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_one_b, "field 'linOneB' and method 'onTabClick'");
    target.linOneB = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_two_h, "field 'ivTwoH'");
    target.ivTwoH = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_two_b, "field 'ivTwoB'");
    target.ivTwoB = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_two_h, "field 'tvTwoH'");
    target.tvTwoH = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_two_b, "field 'tvTwoB'");
    target.tvTwoB = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_two_h, "field 'linTwoH' and method 'onTabClick'");
    target.linTwoH = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_two_b, "field 'linTwoB' and method 'onTabClick'");
    target.linTwoB = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_three_h, "field 'ivThreeH'");
    target.ivThreeH = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_three_b, "field 'ivThreeB'");
    target.ivThreeB = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_three_h, "field 'tvThreeH'");
    target.tvThreeH = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_three_b, "field 'tvThreeB'");
    target.tvThreeB = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_three_h, "field 'linThreeH' and method 'onTabClick'");
    target.linThreeH = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_three_b, "field 'linThreeB' and method 'onTabClick'");
    target.linThreeB = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
  }

  /**
   * Undoes inject: the base fields are cleared first, then each field bound above is set to null,
   * in the same order. The click listeners already attached to the row views are not removed here.
   */
  public static void reset(CustomerSetActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.mSwitchOne = null;
    target.tvOneTitle = null;
    target.tvOne = null;
    target.tvOneJiner = null;
    target.etXfMoney = null;
    target.mSwitchTwo = null;
    target.tvTwoCs = null;
    target.tvTwo = null;
    target.tvTwoJe = null;
    target.etXfTwoMoney = null;
    target.mSwitchThree = null;
    target.tvThreeCishu = null;
    target.tvThree = null;
    target.tvThreeJiner = null;
    target.etXfThreeMoney = null;
    target.btSave = null;
    target.tvOneTjTitle = null;
    target.tvTwoTjTitle = null;
    target.tvThreeTjTitle = null;
    target.ivOneH = null;
    target.ivOneB = null;
    target.tvOneH = null;
    target.tvOneB = null;
    target.linOneH = null;
    target.linOneB = null;
    target.ivTwoH = null;
    target.ivTwoB = null;
    target.tvTwoH = null;
    target.tvTwoB = null;
    target.linTwoH = null;
    target.linTwoB = null;
    target.ivThreeH = null;
    target.ivThreeB = null;
    target.tvThreeH = null;
    target.tvThreeB = null;
    target.linThreeH = null;
    target.linThreeB = null;
  }
}
