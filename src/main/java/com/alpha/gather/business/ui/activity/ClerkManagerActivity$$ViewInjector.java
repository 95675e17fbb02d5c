/*
 * Binds ClerkManagerActivity's RecyclerView after the base toolbar binding and routes clicks on
 * the add button to addViewClick. reset releases the base views and then the RecyclerView.
 */
package com.alpha.gather.business.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ClerkManagerActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ClerkManagerActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);


        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field \'recyclerView\'");


        // The add button is not kept in a field; only its listener holds a reference to the
        // target.
        finder.findRequiredView(source, R.id.addView, "method \'addViewClick\'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.addViewClick();
            }
        });
    }

    public static void reset(ClerkManagerActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.recyclerView = null;
    }
}
