/*
 * Binds the views of AddGoodsInfoActivity and wires their clicks with ButterKnife, and clears
 * those bindings again. inject first runs the toolbar base class's bindings, then looks up each
 * view by id in source, casts it and stores it in the activity's field. The four clickable views
 * share one listener target, onViewClick, which tells them apart by view id. reset undoes inject
 * in the same order: base fields first, then this class's fields set to null.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class AddGoodsInfoActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final AddGoodsInfoActivity target, Object source) {
        // The base toolbar views are bound before this class's views, so base fields are ready
        // when later code runs.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        View view;
        // findRequiredView fails with an error naming this field and method if the layout has no
        // view with this id, so every id here must exist in the layout.
        view = finder.findRequiredView(source, R.id.bt_text, "field 'btText' and method 'onViewClick'");
        target.btText = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0) {
                target.onViewClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClick'");
        target.btRight = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0) {
                target.onViewClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.bt_img, "field 'btImg' and method 'onViewClick'");
        target.btImg = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0) {
                target.onViewClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.backView, "field 'backView' and method 'onViewClick'");
        target.backView = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View p0) {
                target.onViewClick(p0);
            }

        });
    }

    /**
     * Each field that inject set is nulled here, so the activity keeps no view references after
     * reset.
     */
    public static void reset(AddGoodsInfoActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.mRecyclerView = null;
        target.tvNoData = null;
        target.btText = null;
        target.btRight = null;
        target.btImg = null;
        target.backView = null;
    }
}
