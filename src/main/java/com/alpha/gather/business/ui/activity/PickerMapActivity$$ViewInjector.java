/*
 * Binds PickerMapActivity's views and click handlers from its layout. inject first lets the
 * BaseToolBarActivity binder bind the inherited views. It then looks up the map view and address
 * label by id, and routes the commit, cancel and search-bar clicks to the matching activity
 * methods. reset undoes the field binding in the same base-first order.
 */
package com.alpha.gather.business.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.baidu.mapapi.map.MapView;

public class PickerMapActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final PickerMapActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        // findRequiredView fails, with this description in its message, if the layout has no view
        // with the id, so the layout must keep all five ids.
        target.mMapView = (MapView) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
        target.addressView = (TextView) finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
        finder.findRequiredView(source, R.id.commitView, "method 'commitClick'")
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                target.commitClick();
                            }
                        });
        finder.findRequiredView(source, R.id.cancelView, "method 'cancelClick'")
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                target.cancelClick();
                            }
                        });
        finder.findRequiredView(source, R.id.llSearchView, "method 'llSearchViewClick'")
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                target.llSearchViewClick();
                            }
                        });
    }

    public static void reset(PickerMapActivity target) {
        // Only the two fields are cleared; the click listeners set in inject stay on their views.
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.mMapView = null;
        target.addressView = null;
    }

}
