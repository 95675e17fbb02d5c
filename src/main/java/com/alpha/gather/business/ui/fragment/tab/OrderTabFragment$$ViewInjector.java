/*
 * Binds the order tab screen's views from a layout source onto the fields of OrderTabFragment
 * through ButterKnife's Finder, and routes clicks on the four tab buttons to the fragment's
 * checkTab. Every lookup uses findRequiredView, so a layout missing any of these ids makes inject
 * throw instead of leaving a null field. reset nulls the same fields. After reset the fragment
 * must not touch its views until inject runs again.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class OrderTabFragment$$ViewInjector {
  /**
   * The finder searches source, the root that holds the layout, by id. The quoted text names the
   * field and method in the error raised when an id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.tab.OrderTabFragment target, Object source) {
    target.titleView = (android.widget.TextView) finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.tvYdNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_yd_num, "field 'tvYdNum'");
    target.tvYd = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_yd, "field 'tvYd'");
    target.ivYd = (android.view.View) finder.findRequiredView(source, R.id.iv_yd, "field 'ivYd'");
    target.tvDzNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_dz_num, "field 'tvDzNum'");
    target.tvDz = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.ivDz = (android.view.View) finder.findRequiredView(source, R.id.iv_dz, "field 'ivDz'");
    target.tvXxzfNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_xxzf_num, "field 'tvXxzfNum'");
    target.tvXxzf = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_xxzf, "field 'tvXxzf'");
    target.ivXxzf = (android.view.View) finder.findRequiredView(source, R.id.iv_xxzf, "field 'ivXxzf'");
    target.tvWdNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_wd_num, "field 'tvWdNum'");
    target.tvWd = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_wd, "field 'tvWd'");
    target.ivWd = (android.view.View) finder.findRequiredView(source, R.id.iv_wd, "field 'ivWd'");
    // Each button is looked up once into this shared local, and the same view is both stored in
    // the field and given the listener. The click handler therefore always sits on the exact view
    // the fragment holds.
    View view;
    view = finder.findRequiredView(source, R.id.bt_yd, "field 'btYd' and method 'checkTab'");
    target.btYd = (android.widget.RelativeLayout) view;
    // The anonymous listener captures target, which is why it is declared final. It passes the
    // clicked view along so checkTab can tell the four buttons apart by id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.checkTab(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_dz, "field 'btDz' and method 'checkTab'");
    target.btDz = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.checkTab(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_xxzf, "field 'btXxzf' and method 'checkTab'");
    target.btXxzf = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.checkTab(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_wd, "field 'btWd' and method 'checkTab'");
    target.btWd = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.checkTab(v);
        }
      });
    // The cast is to the support-library ViewPager, so the layout element must be that class or a
    // subclass, or a ClassCastException follows.
    target.mViewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.linData = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.lin_data, "field 'linData'");
    target.tvAuth = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
    target.statusBar = (android.view.View) finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  /**
   * Only the field references are cleared here. The click listeners set in inject stay on the
   * button views and still point at target.
   */
  public static void reset(com.alpha.gather.business.ui.fragment.tab.OrderTabFragment target) {
    target.titleView = null;
    target.tvYdNum = null;
    target.tvYd = null;
    target.ivYd = null;
    target.tvDzNum = null;
    target.tvDz = null;
    target.ivDz = null;
    target.tvXxzfNum = null;
    target.tvXxzf = null;
    target.ivXxzf = null;
    target.tvWdNum = null;
    target.tvWd = null;
    target.ivWd = null;
    target.btYd = null;
    target.btDz = null;
    target.btXxzf = null;
    target.btWd = null;
    target.mViewPager = null;
    target.linData = null;
    target.tvAuth = null;
    target.statusBar = null;
  }
}
