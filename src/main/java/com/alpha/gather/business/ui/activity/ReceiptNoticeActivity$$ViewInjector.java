/*
 * Binds ReceiptNoticeActivity's merchant name, red-packet rate and QR code views after the
 * BaseToolBarActivity binder has bound the inherited ones. reset clears the same three fields
 * after the base reset.
 */
package com.alpha.gather.business.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ReceiptNoticeActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ReceiptNoticeActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        // Each lookup fails if the layout lacks the id, so the layout must define all three views.
        target.merchantNameView = (TextView) finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
        target.redpackView = (TextView) finder.findRequiredView(source, R.id.redpackView, "field 'redpackView'");
        target.qrCodeView = (ImageView) finder.findRequiredView(source, R.id.qrCodeView, "field 'qrCodeView'");
    }

    public static void reset(ReceiptNoticeActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.merchantNameView = null;
        target.redpackView = null;
        target.qrCodeView = null;
    }

}
