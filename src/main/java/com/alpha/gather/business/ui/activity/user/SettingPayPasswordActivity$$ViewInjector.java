/*
 * Binds the password-setting screen's views and click handlers onto a SettingPayPasswordActivity,
 * and clears them again. inject first runs the toolbar base class binder so inherited fields are
 * filled. It then looks up six layout views by id and wires the confirm and re-input buttons to
 * activity methods. reset follows the same base-first order and nulls each field inject set.
 */
package com.alpha.gather.business.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.business.ui.view.VerificationCodeInput;

public class SettingPayPasswordActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails with its quoted description when the id is missing from
     * source. A layout lacking any of these ids therefore stops binding here rather than leaving a
     * null field behind.
     */
    public static void inject(ButterKnife.Finder finder, final SettingPayPasswordActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.llFirstBoxView = (LinearLayout) finder.findRequiredView(source, R.id.llFirstBoxView, "field 'llFirstBoxView'");
        target.llSecondBoxView = (LinearLayout) finder.findRequiredView(source, R.id.llSecondBoxView, "field 'llSecondBoxView'");
        // The field named input is bound from the inputPasswordView id, so renaming either side
        // must keep this pairing.
        target.input = (VerificationCodeInput) finder.findRequiredView(source, R.id.inputPasswordView, "field 'input'");
        target.confirmPasswordView = (VerificationCodeInput) finder.findRequiredView(source, R.id.confirmPasswordView, "field 'confirmPasswordView'");
        target.llConfirmView = (LinearLayout) finder.findRequiredView(source, R.id.llConfirmView, "field 'llConfirmView'");
        target.llInerroView = (LinearLayout) finder.findRequiredView(source, R.id.llInerroView, "field 'llInerroView'");
        finder.findRequiredView(source, R.id.confirmView, "method 'confirm'").setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.confirm();
                    }
                });
        finder.findRequiredView(source, R.id.reInputView, "method 'reInputClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.reInputClick();
                    }
                });
    }

    public static void reset(SettingPayPasswordActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.llFirstBoxView = null;
        target.llSecondBoxView = null;
        target.input = null;
        target.confirmPasswordView = null;
        target.llConfirmView = null;
        target.llInerroView = null;
    }
}
