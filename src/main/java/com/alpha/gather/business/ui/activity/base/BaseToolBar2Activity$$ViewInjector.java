/*
 * Binds the toolbar of BaseToolBar2Activity on top of the parent bindings: inject first runs the
 * BaseToolBarActivity binder for the back and title views, then looks up R.id.toolbar. reset
 * clears the fields in the same parent-first order.
 */
package com.alpha.gather.business.ui.activity.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

@SuppressWarnings("ALL")
public class BaseToolBar2Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BaseToolBar2Activity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) view;
    }

    public static void reset(BaseToolBar2Activity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        
        target.toolbar = null;
    }

}
