/*
 * Binds the order detail screen's layout views to the activity's fields and wires its click
 * handlers. inject first runs the toolbar base binding. For each id it then calls findRequiredView
 * on source, casts the view to the field's declared type and, for clickable ids, adds a listener
 * that calls the named method on target. reset clears the same references, parent first. source
 * must already contain the views, since every lookup searches it by id.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.github.nukc.stateview.StateView;

public class WebstoreOrderDetailActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it and call its handler methods
   * long after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.webstore.WebstoreOrderDetailActivity target, Object source) {
    // Binds the views declared by the toolbar base class first, so if a base view is missing,
    // binding stops before any of this screen's fields are set.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field or method in that error. The cast on the next line throws ClassCastException if the
    // layout uses a different widget type for the id.
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = (StateView) view;
    view = finder.findRequiredView(source, R.id.orderNumView, "field 'orderNumView' and method 'copyOrderNum'");
    target.orderNumView = (TextView) view;
    // Taps on the order number call copyOrderNum. The clicked view p0 is ignored, as in every
    // listener here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.copyOrderNum();
        }
      });
    view = finder.findRequiredView(source, R.id.orderStatusView, "field 'orderStatusView'");
    target.orderStatusView = (TextView) view;
    view = finder.findRequiredView(source, R.id.receiverView, "field 'receiverView'");
    target.receiverView = (TextView) view;
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.receiveAddressView, "field 'receiveAddressView'");
    target.receiveAddressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.customerAccountView, "field 'customerAccountView'");
    target.customerAccountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.productRecyclerView, "field 'productRecyclerView'");
    target.productRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // confirmView is both a field and a click target, because the activity changes its text and
    // visibility by order status and routes its taps through confirmViewClick.
    view = finder.findRequiredView(source, R.id.confirmView, "field 'confirmView' and method 'confirmViewClick'");
    target.confirmView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.confirmViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llBottomView, "field 'llBottomView'");
    target.llBottomView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llNoReceiptView, "field 'llNoReceiptView'");
    target.llNoReceiptView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.agreeReturnView, "field 'agreeReturnView' and method 'agreeReturnViewClick'");
    target.agreeReturnView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.agreeReturnViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.agreeExchangeView, "field 'agreeExchangeView' and method 'agreeExchangeViewClick'");
    target.agreeExchangeView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.agreeExchangeViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.jiesuanView, "field 'jiesuanView' and method 'jiesuanViewClick'");
    target.jiesuanView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.jiesuanViewClick();
        }
      });
    // The logistics row is stored as linWuLiu so the activity can reveal it, and taps on it open
    // the logistics screen through wuLiuClick.
    view = finder.findRequiredView(source, R.id.lin_wuliu, "field 'linWuLiu' and method 'wuLiuClick'");
    target.linWuLiu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.wuLiuClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wuliu_name, "field 'tvWuLiuName'");
    target.tvWuLiuName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wuliu_num, "field 'tvWuliuNum'");
    target.tvWuliuNum = (TextView) view;
    // bt_copy_address is bound only as a click target with no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.bt_copy_address, "method 'copyAddress'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.copyAddress();
        }
      });
  }
  /**
   * Drops the view references that inject stored on target. The click listeners stay attached to
   * the views themselves.
   */
  public static void reset(com.alpha.gather.business.ui.activity.webstore.WebstoreOrderDetailActivity target) {
    // Clears the base class's references first, in the same order inject used to set them.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.stateView = null;
    target.orderNumView = null;
    target.orderStatusView = null;
    target.receiverView = null;
    target.phoneView = null;
    target.receiveAddressView = null;
    target.customerAccountView = null;
    target.productRecyclerView = null;
    target.recyclerView = null;
    target.confirmView = null;
    target.llBottomView = null;
    target.llNoReceiptView = null;
    target.agreeReturnView = null;
    target.agreeExchangeView = null;
    target.jiesuanView = null;
    target.linWuLiu = null;
    target.tvWuLiuName = null;
    target.tvWuliuNum = null;
  }
}
