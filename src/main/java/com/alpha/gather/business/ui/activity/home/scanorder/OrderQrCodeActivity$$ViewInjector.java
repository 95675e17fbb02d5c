/*
 * Binds the views of OrderQrCodeActivity's layout to its fields by resource id and forwards clicks
 * on the pay button to the activity's onClick; reset clears the same fields again. Both methods
 * first delegate to the base toolbar activity's injector, so fields declared in
 * BaseToolBarActivity are handled together with this class's own.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class OrderQrCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderQrCodeActivity target, Object source) {
    // Delegating first binds the fields inherited from BaseToolBarActivity before the fields
    // declared in OrderQrCodeActivity.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field in that error.
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.ivQrcode = (ImageView) finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.tv = (TextView) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tvZhuoZi = (TextView) finder.findRequiredView(source, R.id.tv_zhuozi, "field 'tvZhuoZi'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.linData = (LinearLayout) finder.findRequiredView(source, R.id.lin_data, "field 'linData'");
    target.linDian = (LinearLayout) finder.findRequiredView(source, R.id.lin_dian, "field 'linDian'");
    target.ivQrcodetwo = (ImageView) finder.findRequiredView(source, R.id.iv_qrcode_two, "field 'ivQrcodetwo'");
    View view;
    // The pay button is needed both as a field and as a click source, so it is looked up once into
    // a local.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = (TextView) view;
    ((View)view).setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Every click is passed to the activity's onClick, which dispatches on the view id.
          target.onClick(p0);
        }
      });
  }

  public static void reset(OrderQrCodeActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    // Each field set by inject is nulled here, so the activity stops referencing the views after
    // reset.
    target.tvNum = null;
    target.ivQrcode = null;
    target.tv = null;
    target.tvZhuoZi = null;
    target.tvMoney = null;
    target.linData = null;
    target.linDian = null;
    target.ivQrcodetwo = null;
    target.btPay = null;
  }
}
