/*
 * Binds the views of ProductManagerActivity and wires its add button with ButterKnife. inject runs
 * the base toolbar bindings first, then stores the refresh layout and list in fields. The add view
 * is not kept in a field; it only gets a listener that calls addViewClick. reset clears the base
 * fields and then the two fields set here.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ProductManagerActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ProductManagerActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        View view;
        // The add view fails with an error naming addViewClick if its id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.addView, "method 'addViewClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0) {
                target.addViewClick();
            }

        });
    }

    public static void reset(ProductManagerActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.swipeLayout = null;
        target.recyclerView = null;
    }
}
