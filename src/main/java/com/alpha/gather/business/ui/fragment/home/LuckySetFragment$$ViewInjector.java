/*
 * Binds the nine views of the lottery settings fragment to its fields, and clears them again.
 * inject looks up each view by its resource id through the ButterKnife finder, which throws when a
 * required view is missing, then casts it to the declared field type. Because the cast follows the
 * field type, a layout change that swaps a view's class will fail here. reset nulls the same nine
 * fields.
 */
package com.alpha.gather.business.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.kyleduo.switchbutton.SwitchButton;

public class LuckySetFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.home.LuckySetFragment target, Object source) {
    View view;
    // Each pair of lines binds one field; the string passed names the field for the finder's error
    // message.
    view = finder.findRequiredView(source, R.id.tv_set_proportion, "field 'tvSetProportion'");
    target.tvSetProportion = (TextView) view;
    view = finder.findRequiredView(source, R.id.mSwitchButton, "field 'mSwitchButton'");
    target.mSwitchButton = (SwitchButton) view;
    view = finder.findRequiredView(source, R.id.tv_open_money, "field 'tvOpenMoney'");
    target.tvOpenMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_surplus_money, "field 'tvSurplusMoney'");
    target.tvSurplusMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_area_luck, "field 'ivAreaLuck'");
    target.ivAreaLuck = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bt_area, "field 'btArea'");
    target.btArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_dandian, "field 'ivDanDian'");
    target.ivDanDian = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_lian, "field 'ivLian'");
    target.ivLian = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lin_data, "field 'linData'");
    target.linData = (LinearLayout) view;
  }

  /**
   * Clears every field that inject set, so the fragment holds no views once this returns.
   */
  public static void reset(com.alpha.gather.business.ui.fragment.home.LuckySetFragment target) {
    target.tvSetProportion = null;
    target.mSwitchButton = null;
    target.tvOpenMoney = null;
    target.tvSurplusMoney = null;
    target.ivAreaLuck = null;
    target.btArea = null;
    target.ivDanDian = null;
    target.ivLian = null;
    target.linData = null;
  }
}
