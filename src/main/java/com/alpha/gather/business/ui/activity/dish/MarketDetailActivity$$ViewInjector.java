/*
 * Binds the views of MarketDetailActivity's layout to its fields and attaches the four click
 * listeners that call back into the activity. The parent toolbar injector runs first in both
 * inject and reset. ButterKnife's findRequiredView fails with the given description when an id is
 * not in the layout, so every id here must exist in that layout. reset nulls only the views stored
 * as fields.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity$$ViewInjector;

public class MarketDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MarketDetailActivity target, Object source) {
        // Parent bindings run first, so the base toolbar fields are set before any of this
        // screen's fields.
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
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        // commitView is stored as a field and also gets a listener, and each tap calls
        // commitViewClick on the target.
        view = finder.findRequiredView(source, R.id.commitView, "field 'commitView' and method 'commitViewClick'");
        target.commitView = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.commitViewClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.llDeleteView, "field 'llDeleteView'");
        target.llDeleteView = (LinearLayout) view;
        // llCategoryView, llPicView and deleteView get listeners but are never stored, which is
        // why reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.llCategoryView, "method 'llCategoryViewClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.llCategoryViewClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.llPicView, "method 'llPicViewClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.llPicViewClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.deleteView, "method 'deleteViewClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.deleteViewClick();
                    }
                });
    }

    /**
     * Clears the parent's fields and then the seven stored views; the click listeners set in
     * inject are not removed here.
     */
    public static void reset(MarketDetailActivity target) {
        BaseToolBar2Activity$$ViewInjector.reset(target);

        target.dishNameView = null;
        target.priceView = null;
        target.classifyView = null;
        target.picView = null;
        target.recyclerView = null;
        target.commitView = null;
        target.llDeleteView = null;
    }
}
