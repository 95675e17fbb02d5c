/*
 * Binds the dish-management screen's views once the base toolbar bindings are done. The two
 * recycler lists are assigned to the activity's fields, and the add button calls addViewClick.
 * reset clears the base bindings first and then the two list fields. The add button's listener is
 * held only by the view, so reset has no field to clear for it.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class DishManageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.dish.DishManageActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView uses the quoted description in its error when the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.leftRecyclerView, "field 'leftRecyclerView'");
    target.leftRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rightRecyclerView, "field 'rightRecyclerView'");
    target.rightRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.addView, "method 'addViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.addViewClick();
        }
      });
  }

  public static void reset(com.alpha.gather.business.ui.activity.dish.DishManageActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
  }
}
