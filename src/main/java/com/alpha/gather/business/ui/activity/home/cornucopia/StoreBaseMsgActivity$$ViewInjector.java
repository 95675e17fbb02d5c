/*
 * Binds the basic-info screen's widgets to the activity's fields, and routes clicks on four of
 * them to the activity's single onClick method; reset clears the same fields again. inject first
 * runs the parent toolbar binding and then handles each id in turn: it looks the view up in
 * source, casts it to the field's type, stores it and, for clickable ids, attaches a listener.
 * reset calls the parent reset and then sets the same ten fields to null.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class StoreBaseMsgActivity$$ViewInjector {
  /**
   * The parent binding runs first so the toolbar fields are set before this screen's own fields.
   * If the layout's view type differs from the field's type, the cast fails here, when the views
   * are bound, rather than later when the field is used.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = (EditText) view;
    // The description string names both the field and the handler, and it goes into the message
    // raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = (RelativeLayout) view;
    // All four listeners forward to the same target.onClick, and the activity tells the clicks
    // apart with view.getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_add_class, "field 'btAddClass' and method 'onClick'");
    target.btAddClass = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onClick(view);
        }
      });
    // Despite their tv prefix, tvTell and tvContast are cast to EditText, which matches the
    // activity's field types.
    view = finder.findRequiredView(source, R.id.tv_tell, "field 'tvTell'");
    target.tvTell = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_contast, "field 'tvContast'");
    target.tvContast = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_fanhui, "field 'bt_fanhui' and method 'onClick'");
    target.bt_fanhui = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * The fields are cleared in the same set that inject filled, with the parent's reset run first.
   */
  public static void reset(com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.etName = null;
    target.etMobile = null;
    target.btAdd = null;
    target.mRecyclerView = null;
    target.btSave = null;
    target.tvClass = null;
    target.btAddClass = null;
    target.tvTell = null;
    target.tvContast = null;
    target.bt_fanhui = null;
  }
}
