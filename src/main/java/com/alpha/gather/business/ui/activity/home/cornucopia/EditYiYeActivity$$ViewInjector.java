/*
 * Binds the edit screen's views to the activity's fields through the ButterKnife finder, after the
 * base toolbar injector binds its own views first. The right-hand toolbar button also gets a click
 * listener that forwards to the activity's no-argument onClick. reset clears the same fields,
 * again base first.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class EditYiYeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.home.cornucopia.EditYiYeActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder,target, source);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field and method in that error. The view is kept in a local so the same lookup serves both
    // the field and the listener.
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick();
        }
      });
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.smartRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'smartRefreshLayout'");
  }

  /**
   * Nulls exactly the fields that inject assigned, so the activity holds no views once it is torn
   * down.
   */
  public static void reset(com.alpha.gather.business.ui.activity.home.cornucopia.EditYiYeActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
