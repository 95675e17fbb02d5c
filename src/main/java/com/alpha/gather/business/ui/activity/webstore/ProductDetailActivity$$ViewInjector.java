/*
 * Binds the product screen's view fields and click handlers to the views found under `source` by
 * resource id, and clears those fields again. `inject` runs the base toolbar activity's injector
 * first. It then looks up each required view, casts it to the field's type and, for some ids,
 * attaches a click listener that forwards to the matching activity method. `reset` nulls the same
 * fields after the base reset. The activity must be injected before it reads any of these fields.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.github.nukc.stateview.StateView;

public class ProductDetailActivity$$ViewInjector {
  /**
   * The text given to each findRequiredView call names the field or method, so the finder's error
   * for an absent id says which binding failed.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.webstore.ProductDetailActivity target, Object source) {
    // The inherited toolbar bindings are set before this class's own, and reset mirrors that
    // order.
    com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    // The cast must match the view class in the layout, or injection stops with a
    // ClassCastException.
    target.stateView = (StateView) view;
    view = finder.findRequiredView(source, R.id.productNameView, "field 'productNameView'");
    target.productNameView = (EditText) view;
    view = finder.findRequiredView(source, R.id.categoryView, "field 'categoryView'");
    target.categoryView = (TextView) view;
    view = finder.findRequiredView(source, R.id.deliverTimeView, "field 'deliverTimeView'");
    target.deliverTimeView = (EditText) view;
    view = finder.findRequiredView(source, R.id.guaranteeView, "field 'guaranteeView'");
    target.guaranteeView = (EditText) view;
    view = finder.findRequiredView(source, R.id.labelRecycleView, "field 'labelRecycleView'");
    target.labelRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.photoRecycleView, "field 'photoRecycleView'");
    target.photoRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.specsRecycleView, "field 'specsRecycleView'");
    target.specsRecycleView = (RecyclerView) view;
    // This id is both stored in a field and given a click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.commitView, "field 'commitView' and method 'commitViewClick'");
    target.commitView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.commitViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.introductionView, "field 'introductionView'");
    target.introductionView = (EditText) view;
    // The description and field use btJianJie while the listener calls decsViewClick.
    view = finder.findRequiredView(source, R.id.bt_jianjie, "field 'btJianJie' and method 'decsViewClick'");
    target.btJianJie = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.decsViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jj_title, "field 'tvJjTitle'");
    target.tvJjTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo'");
    target.ivVideo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_del_video, "field 'ivDelVideo' and method 'delVideo'");
    target.ivDelVideo = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.delVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_play_video, "field 'ivPlayVideo'");
    target.ivPlayVideo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mProgress, "field 'mProgress'");
    target.mProgress = (ProgressBar) view;
    // This row is never stored in a field; its listener passes the clicked view on so the category
    // popup can be anchored at it.
    view = finder.findRequiredView(source, R.id.llCategoryView, "method 'categoryViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.categoryViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.labelAddView, "method 'labelAddViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.labelAddViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.specsAddView, "method 'specsAddViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.specsAddViewClick();
        }
      });
    // The ft_video id only gets a listener; the video thumbnail itself is the separate ivVideo
    // field.
    view = finder.findRequiredView(source, R.id.ft_video, "method 'addVideo'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.addVideo();
        }
      });
  }

  /**
   * Only the fields are nulled here; listeners attached by inject stay on the views themselves.
   */
  public static void reset(com.alpha.gather.business.ui.activity.webstore.ProductDetailActivity target) {
    com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector.reset(target);
    // The fields are cleared in the same order inject assigns them, and the click-only ids have no
    // field to clear.
    target.stateView = null;
    target.productNameView = null;
    target.categoryView = null;
    target.deliverTimeView = null;
    target.guaranteeView = null;
    target.labelRecycleView = null;
    target.photoRecycleView = null;
    target.specsRecycleView = null;
    target.commitView = null;
    target.introductionView = null;
    target.btJianJie = null;
    target.tvJjTitle = null;
    target.ivVideo = null;
    target.ivDelVideo = null;
    target.ivPlayVideo = null;
    target.mProgress = null;
  }
}
