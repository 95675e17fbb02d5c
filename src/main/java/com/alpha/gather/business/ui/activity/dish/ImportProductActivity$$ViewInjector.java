/*
 * Binds the import screen's views once the base toolbar bindings are done. The two recycler lists
 * and the import button are stored in the activity's fields. Three buttons are wired to clicks:
 * import calls importViewClick, select-all calls selectAllViewClick, and select-none calls
 * noselectViewClick. reset clears the base bindings and then the three stored fields. The
 * select-all and select-none buttons are bound only to methods, so reset leaves them alone.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ImportProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.dish.ImportProductActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.leftRecyclerView, "field 'leftRecyclerView'");
    target.leftRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rightRecyclerView, "field 'rightRecyclerView'");
    target.rightRecyclerView = (RecyclerView) view;
    // This view is both stored in a field and given a listener, which is why its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.importView, "field 'importView' and method 'importViewClick'");
    target.importView = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.importViewClick();
        }
      });
    // Each of these two buttons runs the same selection routine in the activity, with true or
    // false.
    view = finder.findRequiredView(source, R.id.selectAllView, "method 'selectAllViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.selectAllViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.noselectView, "method 'noselectViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.noselectViewClick();
        }
      });
  }

  /**
   * The base bindings are reset first, matching the order used in inject.
   */
  public static void reset(com.alpha.gather.business.ui.activity.dish.ImportProductActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.importView = null;
  }
}
