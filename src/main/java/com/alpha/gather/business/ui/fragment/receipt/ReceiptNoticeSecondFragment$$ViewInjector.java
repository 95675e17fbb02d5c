/*
 * Fills the four view fields of ReceiptNoticeSecondFragment by looking each id up in its layout,
 * and reset nulls them all. If the layout lacks any id, findRequiredView raises an error naming
 * that field.
 */
package com.alpha.gather.business.ui.fragment.receipt;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class ReceiptNoticeSecondFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.fragment.receipt.ReceiptNoticeSecondFragment target, Object source) {
    // This is the view that receiveScreentShootEvent renders into a bitmap and saves when the
    // event position matches.
    target.screenshotView = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.screenshotView, "field 'screenshotView'");
    target.merchantNameView = (android.widget.TextView) finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.redpackView = (android.widget.TextView) finder.findRequiredView(source, R.id.redpackView, "field 'redpackView'");
    target.qrCodeView = (android.widget.ImageView) finder.findRequiredView(source, R.id.qrCodeView, "field 'qrCodeView'");
  }

  public static void reset(com.alpha.gather.business.ui.fragment.receipt.ReceiptNoticeSecondFragment target) {
    target.screenshotView = null;
    target.merchantNameView = null;
    target.redpackView = null;
    target.qrCodeView = null;
  }
}
