/*
 * Binds VerifyCodeActivity's four views and two click handlers after the toolbar base binding, and
 * nulls the same fields in reset. The saveView and getVeriCodeView lookups each serve both a field
 * and a listener. The shared view variable lets each of them be looked up once.
 */
package com.alpha.gather.business.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class VerifyCodeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VerifyCodeActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // saveView is stored as saveBtn and also calls save on click. Its description names both,
        // so a missing id reports the field and the method.
        view = finder.findRequiredView(source, R.id.saveView, "field 'saveBtn' and method 'save'");
        target.saveBtn = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.save();
                    }
                });
        target.phoneView = (TextView) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
        target.inputVeriCodeView = (EditText) finder.findRequiredView(source, R.id.inputVeriCodeView, "field 'inputVeriCodeView'");
        // The get-code button is likewise kept as a field because the activity disables and
        // relabels it during the countdown.
        view = finder.findRequiredView(source, R.id.getVeriCodeView, "field 'getVeriCodeView' and method 'gtVeriCodeVClick'");
        target.getVeriCodeView = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.gtVeriCodeVClick();
                    }
                });
    }

    public static void reset(VerifyCodeActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.saveBtn = null;
        target.phoneView = null;
        target.inputVeriCodeView = null;
        target.getVeriCodeView = null;
    }
}
