/*
 * Binds NavFragment's five bottom-navigation buttons from a layout: inject finds each required
 * view by id, stores it in its NavButton field and routes its clicks to NavFragment.onClick, and
 * reset clears those fields again. inject needs a source whose layout already holds all five ids.
 */
package com.alpha.gather.business.ui.fragment.nav;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.view.NavButton;

public class NavFragment$$ViewInjector {
    /**
     * Each view is fetched the same way; the quoted text names the field and method in the error
     * findRequiredView raises when an id is missing from source, and the cast fails if the view is
     * not a NavButton.
     */
    public static void inject(ButterKnife.Finder finder, final NavFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nav_item_index, "field \'mNavIndex\' and method \'onClick\'");
        target.mNavIndex = (NavButton) view;
        // All five listeners forward to the one onClick, which tells the tabs apart by view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_item_order, "field \'mNavOrder\' and method \'onClick\'");
        target.mNavOrder = (NavButton) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_item_pen, "field \'mNavPen\' and method \'onClick\'");
        target.mNavPen = (NavButton) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_item_recommon, "field \'mNavRecommon\' and method \'onClick\'");
        target.mNavRecommon = (NavButton) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_item_mine, "field \'mNavMine\' and method \'onClick\'");
        target.mNavMine = (NavButton) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are dropped; the click listeners set in inject stay on the views.
     */
    public static void reset(NavFragment target) {
        target.mNavIndex = null;
        target.mNavOrder = null;
        target.mNavPen = null;
        target.mNavRecommon = null;
        target.mNavMine = null;
    }
}
