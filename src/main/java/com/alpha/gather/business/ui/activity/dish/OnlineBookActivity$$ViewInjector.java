/*
 * Binds tabLayout and viewPager for OnlineBookActivity after the parent toolbar injector; reset
 * clears the parent fields first, then these two.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class OnlineBookActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final OnlineBookActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (ColorTrackTabLayout) view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) view;
    }

    public static void reset(OnlineBookActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);

        target.tabLayout = null;
        target.viewPager = null;
    }
}
