/*
 * Binds the transaction-settings screen's views to TransactsSetActivity fields and wires their
 * clicks, after the toolbar base class binds its own views. inject finds each view by id and casts
 * it to the field's widget type. The two award checkboxes, the save button and the back button
 * each get a listener that passes the clicked view to onBtClick, which tells them apart by id.
 * reset clears the same fields, again starting with the base class, so the activity holds no views
 * once unbound.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.kyleduo.switchbutton.SwitchButton;

public class TransactsSetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TransactsSetActivity target, Object source) {
    // Base bindings go first so the toolbar fields are set before this screen's own fields.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight'");
    target.btRight = (TextView) view;
    // The cast needs the widget with this id to be an EditText, or inject fails at once.
    view = finder.findRequiredView(source, R.id.tv_red_money, "field 'etRedMoney'");
    target.etRedMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.mSwitchButton, "field 'mSwitchButton'");
    target.mSwitchButton = (SwitchButton) view;
    // The four clickable views each get their own listener, but all forward the view itself, so
    // onBtClick must switch on getId().
    view = finder.findRequiredView(source, R.id.bt_choujiang, "field 'btChoujiang' and method 'onBtClick'");
    target.btChoujiang = (CheckBox) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBtClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_baokuan, "field 'btBaokuan' and method 'onBtClick'");
    target.btBaokuan = (CheckBox) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBtClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onBtClick'");
    target.btSave = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBtClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_fanhui, "field 'btFanHui' and method 'onBtClick'");
    target.btFanHui = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBtClick(p0);
        }
      });
  }

  public static void reset(TransactsSetActivity target) {
    // Base reset runs first, mirroring inject; the fields below are nulled in the same order they
    // were bound.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.etRedMoney = null;
    target.mSwitchButton = null;
    target.btChoujiang = null;
    target.btBaokuan = null;
    target.btSave = null;
    target.btFanHui = null;
  }
}
