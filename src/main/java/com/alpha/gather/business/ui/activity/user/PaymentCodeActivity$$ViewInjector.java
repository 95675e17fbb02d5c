/*
 * Binds PaymentCodeActivity's views to its layout through a ButterKnife Finder and clears them
 * again. inject first runs the BaseToolBarActivity binder so the inherited toolbar views are set.
 * It then looks up the QR image, the merchant name and the save button, and routes save clicks to
 * checkTab. reset runs the parent reset and then nulls the same three fields.
 */
package com.alpha.gather.business.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PaymentCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaymentCodeActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView requires each id to exist in the layout; the description string names the
    // field in the failure message.
    target.qrCodeView = (ImageView) finder.findRequiredView(source, R.id.qrCodeView, "field 'qrCodeView'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'checkTab'");
    target.btSave = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.checkTab(p0);
        }
      });
    target.merchantNameView = (TextView) finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
  }

  public static void reset(PaymentCodeActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.qrCodeView = null;
    target.btSave = null;
    target.merchantNameView = null;
  }
}
