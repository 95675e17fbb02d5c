/*
 * Binds the views of the operation info screen onto an OperationInfoActivity and clears them
 * again. inject binds the base toolbar views first, then looks up each of this screen's views by
 * id in source, casts it to the field's widget type and stores it on target. Five of those views
 * also get a click listener, and every one of them forwards to the same target.onClick. reset
 * undoes inject in the same order by clearing the base bindings and then nulling each field that
 * inject set.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class OperationInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OperationInfoActivity target, Object source) {
    // The toolbar base class is bound first, so its fields are set before this screen's own
    // fields.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView throws if the id is not found in source, and the quoted text names the
    // field and method for that error. The cast on the next line throws ClassCastException if the
    // layout holds a different widget type under this id.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_start_time, "field 'btTime' and method 'onClick'");
    target.btTime = (RelativeLayout) view;
    // The click listeners differ only in the view they are attached to. target.onClick receives
    // the clicked view and tells the buttons apart by its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_end_time, "field 'btEndTime' and method 'onClick'");
    target.btEndTime = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_recommend, "field 'etRecommend'");
    target.etRecommend = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_reco_num, "field 'tvRecoNum'");
    target.tvRecoNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_fanhui, "field 'btFanHui' and method 'onClick'");
    target.btFanHui = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(OperationInfoActivity target) {
    // The base bindings are cleared first, then every field set by inject is nulled, so the target
    // no longer keeps these views after reset.
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.tvTime = null;
    target.btTime = null;
    target.tvEndTime = null;
    target.btEndTime = null;
    target.btAdd = null;
    target.etRecommend = null;
    target.tvRecoNum = null;
    target.etInfo = null;
    target.tvNum = null;
    target.btSave = null;
    target.btFanHui = null;
    target.mRecyclerView = null;
  }
}
