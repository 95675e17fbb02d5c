/*
 * Binds the back button and title text of BaseToolBarActivity with required lookups by id, and
 * wires a click on the back view to target.back(). reset nulls both fields; it is reached through
 * ButterKnife.reset in BaseActivity.onDestroy, after which the fields must not be used.
 */
package com.alpha.gather.business.ui.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

@SuppressWarnings("ALL")
public class BaseToolBarActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BaseToolBarActivity target, Object source) {
        
        View view;
        view = finder.findRequiredView(source, R.id.backView, "field 'backView' and method 'back'");
        target.backView = (ImageView) view;
        view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            target.back();
                        }
                    });
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = (TextView) view;
    }

    public static void reset(BaseToolBarActivity target) {
        
        target.backView = null;
        target.titleView = null;
    }

}
