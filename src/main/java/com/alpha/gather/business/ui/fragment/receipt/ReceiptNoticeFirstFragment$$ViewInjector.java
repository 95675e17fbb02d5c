/*
 * Copies the four views of ReceiptNoticeFirstFragment out of its layout into fields by id, and
 * reset sets them back to null. If an id is missing, findRequiredView stops with an error naming
 * the field, so the layout must hold all four ids.
 */
package com.alpha.gather.business.ui.fragment.receipt;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class ReceiptNoticeFirstFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.receipt.ReceiptNoticeFirstFragment target, Object source) {
    // screenshotView is the container that the fragment turns into a bitmap when a matching
    // screenshot event arrives.
    target.screenshotView = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.screenshotView, "field 'screenshotView'");
    target.merchantNameView = (android.widget.TextView) finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.redpackView = (android.widget.TextView) finder.findRequiredView(source, R.id.redpackView, "field 'redpackView'");
    target.qrCodeView = (android.widget.ImageView) finder.findRequiredView(source, R.id.qrCodeView, "field 'qrCodeView'");
  }

  public static void reset(com.alpha.gather.business.ui.fragment.receipt.ReceiptNoticeFirstFragment target) {
    target.screenshotView = null;
    target.merchantNameView = null;
    target.redpackView = null;
    target.qrCodeView = null;
  }
}
