/*
 * Binds ResidenceAgreementActivity's views. The BaseToolBar2Activity binder runs first for the
 * inherited views. Then the protocol text view is bound, and the agree and disagree buttons are
 * routed to agreeClick and disagreeClick. reset clears the protocol field after the base reset.
 */
package com.alpha.gather.business.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity$$ViewInjector;

public class ResidenceAgreementActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ResidenceAgreementActivity target, Object source) {
        BaseToolBar2Activity$$ViewInjector.inject(finder, target, source);
        target.protocolView = (TextView) finder.findRequiredView(source, R.id.protocolView, "field 'protocolView'");
        // Each button is looked up only to attach its listener. The lookup fails if the id is
        // missing from the layout, and reset does not remove the listeners.
        finder.findRequiredView(source, R.id.agreeView, "method 'agreeClick'")
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                target.agreeClick();
                            }
                        });
        finder.findRequiredView(source, R.id.disagreeView, "method 'disagreeClick'")
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                target.disagreeClick();
                            }
                        });
    }

    public static void reset(ResidenceAgreementActivity target) {
        BaseToolBar2Activity$$ViewInjector.reset(target);
        target.protocolView = null;
    }

}
