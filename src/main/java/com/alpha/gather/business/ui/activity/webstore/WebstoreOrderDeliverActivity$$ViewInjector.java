/*
 * Binds the ship-order form's views onto the activity after the toolbar base binding and wires
 * three clicks. The QR image calls qrcodeViewClick, the confirm button calls confirmViewClick, and
 * the courier row calls llLogisticsViewClick. Each listener captures the final target, so it calls
 * whatever activity instance was injected. reset nulls every bound field after the base reset.
 */
package com.alpha.gather.business.ui.activity.webstore;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreOrderDeliverActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.webstore.WebstoreOrderDeliverActivity target, Object source) {
    com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector.inject(finder, target, source );
    // A single local is reused to attach each click listener, in turn, to the view just bound.
    android.view.View view;
    target.tvNameMobile = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_name_mobile, "field 'tvNameMobile'");
    target.tvAddress = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.etWlNumber = (android.widget.EditText) finder.findRequiredView(source, R.id.et_wl_number, "field 'etWlNumber'");
    // The message names both the field and its click method, for the exception findRequiredView
    // throws when the id is missing.
    target.ivQrcode = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'qrcodeViewClick'");
    view = (android.view.View) target.ivQrcode;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
          android.view.View p0
      ) {
        target.qrcodeViewClick(p0);
      }
    });
    target.tvKdCompany = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_kd_company, "field 'tvKdCompany'");
    target.confirmView = (android.widget.TextView) finder.findRequiredView(source, R.id.confirmView, "field 'confirmView' and method 'confirmViewClick'");
    view = (android.view.View) target.confirmView;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
          android.view.View p0
      ) {
        // The confirm handler takes no argument, so the clicked view p0 is dropped here.
        target.confirmViewClick();
      }
    });
    target.mRefresh = (android.support.v4.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh'");
    target.ivChoice = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_choice, "field 'ivChoice'");
    // The courier row, not the company text view, receives the click that opens the company
    // picker.
    target.linWuLiu = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.lin_wuliu, "field 'linWuLiu' and method 'llLogisticsViewClick'");
    view = (android.view.View) target.linWuLiu;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
          android.view.View p0
      ) {
        target.llLogisticsViewClick(p0);
      }
    });
  }
  public static void reset(com.alpha.gather.business.ui.activity.webstore.WebstoreOrderDeliverActivity target) {
    com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector.reset(target);
    target.tvNameMobile = null;
    target.tvAddress = null;
    target.etWlNumber = null;
    target.ivQrcode = null;
    target.tvKdCompany = null;
    target.confirmView = null;
    target.mRefresh = null;
    target.ivChoice = null;
    target.linWuLiu = null;
  }
}
