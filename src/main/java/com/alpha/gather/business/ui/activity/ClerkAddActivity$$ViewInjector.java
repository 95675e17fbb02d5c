/*
 * Binds ClerkAddActivity's views from a source object through ButterKnife's Finder and wires two
 * click handlers; reset clears the same fields. In both inject and reset, the base toolbar binding
 * runs first, so inherited views are bound before these ones and released along with them. Each
 * findRequiredView call gets a description naming the field or method, which ButterKnife puts in
 * its error when a required view is missing.
 */
package com.alpha.gather.business.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ClerkAddActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ClerkAddActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        View view;


        target.clerkPhoneView = (EditText) finder.findRequiredView(source, R.id.clerkPhoneView, "field \'clerkPhoneView\'");
        target.passwordView = (EditText) finder.findRequiredView(source, R.id.passwordView, "field \'passwordView\'");
        target.confirmPasswordView = (EditText) finder.findRequiredView(source, R.id.confirmPasswordView, "field \'confirmPasswordView\'");
        target.inputVeriCodeView = (EditText) finder.findRequiredView(source, R.id.inputVeriCodeView, "field \'inputVeriCodeView\'");
        // The verification-code row is both stored in a field and given a listener that calls
        // clickerifCodeView. Storing it lets the activity disable and re-enable the same view
        // during the countdown.
        view = finder.findRequiredView(source, R.id.llVerifCodeView, "field \'llVerifCodeView\' and method \'clickerifCodeView\'");
        target.llVerifCodeView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.clickerifCodeView();
            }
        });
        target.getVeriCodeView = (TextView) finder.findRequiredView(source, R.id.getVeriCodeView, "field \'getVeriCodeView\'");


        // The confirm button is only wired to confirmViewClick and is never stored in a field, so
        // reset has nothing to clear for it.
        finder.findRequiredView(source, R.id.confirmView, "method \'confirmViewClick\'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.confirmViewClick();
            }
        });
    }

    public static void reset(ClerkAddActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.clerkPhoneView = null;
        target.passwordView = null;
        target.confirmPasswordView = null;
        target.inputVeriCodeView = null;
        target.llVerifCodeView = null;
        target.getVeriCodeView = null;
    }
}
