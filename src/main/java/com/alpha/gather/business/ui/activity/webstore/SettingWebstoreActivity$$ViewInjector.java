/*
 * Binds the store setting screen's views. inject first lets the base toolbar injector bind its own
 * views. It then looks up each required view by id in the given source, casts it into the matching
 * field of the target, and attaches click listeners that call the target's handler methods. reset
 * undoes only the field side: it clears the base fields and then sets each field assigned here to
 * null.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.github.nukc.stateview.StateView;

public class SettingWebstoreActivity$$ViewInjector {
    /**
     * Each lookup passes a description naming the field or method it serves, which ButterKnife
     * reports when the view is missing. A layout without any of these ids therefore fails during
     * inject instead of leaving a null field.
     */
    public static void inject(ButterKnife.Finder finder, final SettingWebstoreActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
        target.stateView = (StateView) view;
        view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
        target.merchantNameView = (EditText) view;
        view = finder.findRequiredView(source, R.id.llLogoView, "field 'llLogoView' and method 'llLogoClick'");
        target.llLogoView = (LinearLayout) view;
        // The anonymous listener captures target, which is why the parameter is declared final.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.llLogoClick();
            }
        });
        view = finder.findRequiredView(source, R.id.logoView, "field 'logoView'");
        target.logoView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.zixunPhoneView, "field 'zixunPhoneView'");
        target.zixunPhoneView = (EditText) view;
        view = finder.findRequiredView(source, R.id.cityView, "field 'cityView'");
        target.cityView = (TextView) view;
        view = finder.findRequiredView(source, R.id.detailAddressView, "field 'detailAddressView'");
        target.detailAddressView = (EditText) view;
        view = finder.findRequiredView(source, R.id.pointView, "field 'pointView'");
        target.pointView = (EditText) view;
        view = finder.findRequiredView(source, R.id.introductionView, "field 'introductionView'");
        target.introductionView = (EditText) view;
        view = finder.findRequiredView(source, R.id.qualifRecycleView, "field 'qualifRecycleView'");
        target.qualifRecycleView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.commitView, "field 'commitView' and method 'commitViewClick'");
        target.commitView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.commitViewClick();
            }
        });
        // This view is needed only for its click handler, so no field receives it and reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.lllocalView, "method 'lllocalClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.lllocalClick();
            }
        });
    }

    /**
     * Clears the base toolbar fields first, then nulls each view field that inject assigned; the
     * listeners set by inject stay on their views.
     */
    public static void reset(SettingWebstoreActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.stateView = null;
        target.merchantNameView = null;
        target.llLogoView = null;
        target.logoView = null;
        target.zixunPhoneView = null;
        target.cityView = null;
        target.detailAddressView = null;
        target.pointView = null;
        target.introductionView = null;
        target.qualifRecycleView = null;
        target.commitView = null;
    }
}
