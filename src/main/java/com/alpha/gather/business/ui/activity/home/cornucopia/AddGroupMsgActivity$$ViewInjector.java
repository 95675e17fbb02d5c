/*
 * Binds the views of AddGroupMsgActivity's layout to its fields and clears them again. inject
 * first runs the toolbar base binding, then looks up each id in source and casts it to the field's
 * widget type. Three views, the timer radio button, the save text and the product picture, forward
 * clicks to the one method addClick, which tells them apart by id. reset nulls the same fields
 * after the base reset.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.business.ui.view.XGridViewForScrollView;

public class AddGroupMsgActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddGroupMsgActivity target, Object source) {
    // Inherited toolbar views are bound first, and reset mirrors this by running the base reset
    // before clearing this screen's fields.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is not in source and uses the quoted text to name the
    // field, so each cast below must match the widget type in the layout.
    view = finder.findRequiredView(source, R.id.rb_huiyuan, "field 'rbHuiyuan'");
    target.rbHuiyuan = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_lian, "field 'rbLian'");
    target.rbLian = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.mRadio_send, "field 'mRadioSend'");
    target.mRadioSend = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_fast, "field 'rbFast'");
    target.rbFast = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_timer, "field 'rbTimer' and method 'addClick'");
    target.rbTimer = (RadioButton) view;
    // This is a click listener, not a checked-change one, so tapping the already checked timer
    // button again still reaches addClick and reopens the time picker.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.addClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mRadio_time, "field 'mRadioTime'");
    target.mRadioTime = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'addClick'");
    target.btSave = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.addClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mGrid, "field 'mGrid'");
    target.mGrid = (XGridViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.ic_pic, "field 'icPic' and method 'addClick'");
    target.icPic = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.addClick(p0);
        }
      });
  }

  /**
   * Drops every reference that inject set, so the activity's views are not held after teardown.
   */
  public static void reset(AddGroupMsgActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.rbHuiyuan = null;
    target.rbLian = null;
    target.mRadioSend = null;
    target.rbFast = null;
    target.rbTimer = null;
    target.mRadioTime = null;
    target.etInfo = null;
    target.tvNum = null;
    target.btSave = null;
    target.mGrid = null;
    target.icPic = null;
  }
}
