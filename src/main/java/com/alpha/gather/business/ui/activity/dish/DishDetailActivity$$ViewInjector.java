/*
 * Binds DishDetailActivity's form views and click handlers to views in source, after the
 * BaseToolBar2Activity binder has handled the base fields. Six views are stored in fields.
 * commitView is both stored and given a listener, while llCategoryView, llPicView and deleteView
 * only receive listeners that forward to the target's click methods. reset runs the base reset and
 * then nulls the six fields.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity$$ViewInjector;

public class DishDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DishDetailActivity target, Object source) {
    BaseToolBar2Activity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.dishNameView, "field 'dishNameView'");
    target.dishNameView = (EditText) view;
    view = finder.findRequiredView(source, R.id.priceView, "field 'priceView'");
    target.priceView = (EditText) view;
    view = finder.findRequiredView(source, R.id.classifyView, "field 'classifyView'");
    target.classifyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.picView, "field 'picView'");
    target.picView = (ImageView) view;
    // A single lookup serves both the field assignment and the listener, which is why the
    // description names both. The listener calls commitViewClick on the target captured through
    // the final parameter.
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
    view = finder.findRequiredView(source, R.id.llDeleteView, "field 'llDeleteView'");
    target.llDeleteView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llCategoryView, "method 'llCategoryViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.llCategoryViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llPicView, "method 'llPicViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.llPicViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.deleteView, "method 'deleteViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.deleteViewClick();
        }
      });
  }

  /**
   * This clears the base fields first and then the six stored views. The four listeners set in
   * inject are left on their views.
   */
  public static void reset(DishDetailActivity target) {
    BaseToolBar2Activity$$ViewInjector.reset(target);
    target.dishNameView = null;
    target.priceView = null;
    target.classifyView = null;
    target.picView = null;
    target.commitView = null;
    target.llDeleteView = null;
  }
}
