/*
 * Binds the views of the pen tab fragment's layout to that fragment's fields, and clears them
 * again. inject looks up each required view by id in source, casts it to the field's type and
 * stores it on target. The notice button also gets a click listener that forwards to
 * target.onViewClick. reset sets each of the fourteen fields that inject filled back to null.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class PenTabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.tab.PenTabFragment target, Object source) {
    // The third argument only labels the field in the error ButterKnife raises when source has no
    // view with this id.
    target.ivRedMsg = (ImageView) finder.findRequiredView(source, R.id.iv_red_msg, "field 'ivRedMsg'");
    View view;
    // One lookup serves both the field and the click binding, so the label names both.
    view = finder.findRequiredView(source, R.id.bt_notice, "field 'btNotice' and method 'onViewClick'");
    target.btNotice = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // The clicked view is passed on, so onViewClick can check its id.
          target.onViewClick(p0);
        }
      });
    target.mRectcleMag = (RecyclerView) finder.findRequiredView(source, R.id.mRectcle_mag, "field 'mRectcleMag'");
    target.mRectcleYingxiao = (RecyclerView) finder.findRequiredView(source, R.id.mRectcle_yingxiao, "field 'mRectcleYingxiao'");
    target.mRectcleShang = (RecyclerView) finder.findRequiredView(source, R.id.mRectcle_shang, "field 'mRectcleShang'");
    target.linMen = (LinearLayout) finder.findRequiredView(source, R.id.lin_men, "field 'linMen'");
    target.linYinXiao = (LinearLayout) finder.findRequiredView(source, R.id.lin_yinxiao, "field 'linYinXiao'");
    target.linYiYe = (LinearLayout) finder.findRequiredView(source, R.id.lin_yiye, "field 'linYiYe'");
    target.linTg = (LinearLayout) finder.findRequiredView(source, R.id.lin_tg, "field 'linTg'");
    target.tvAuth = (TextView) finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
    target.mRecycleTui = (RecyclerView) finder.findRequiredView(source, R.id.mRecycle_tui, "field 'mRecycleTui'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mNestedScrollView = (NestedScrollView) finder.findRequiredView(source, R.id.mNestedScrollView, "field 'mNestedScrollView'");
    target.statusBar = (View) finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  /**
   * After this call the fragment holds no references into the discarded layout, and any use of
   * these fields before another inject sees null.
   */
  public static void reset(com.alpha.gather.business.ui.fragment.tab.PenTabFragment target) {
    target.ivRedMsg = null;
    target.btNotice = null;
    target.mRectcleMag = null;
    target.mRectcleYingxiao = null;
    target.mRectcleShang = null;
    target.linMen = null;
    target.linYinXiao = null;
    target.linYiYe = null;
    target.linTg = null;
    target.tvAuth = null;
    target.mRecycleTui = null;
    target.mSwipeRefreshLayout = null;
    target.mNestedScrollView = null;
    target.statusBar = null;
  }
}
