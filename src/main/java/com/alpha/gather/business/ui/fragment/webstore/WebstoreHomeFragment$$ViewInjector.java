/*
 * Binds the store home screen's views to the home fragment by id and attaches click listeners that
 * forward taps to its handler methods. inject looks up each id in the source through the finder,
 * casts the result to the field's widget type and stores it on the target. Views that only need a
 * listener are looked up without being stored. Seven views get listeners, and two of them, the
 * settings icon and the clerk row, are also kept as fields. reset nulls every stored field but
 * leaves the listeners on the views.
 */
package com.alpha.gather.business.ui.fragment.webstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebstoreHomeFragment$$ViewInjector {
  /**
   * source is the root the finder searches. target is final so the anonymous listeners below can
   * capture it and call into it on each click.
   */
  public static void inject(ButterKnife.Finder finder, final WebstoreHomeFragment target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is missing,
    // so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.backView, "field 'backView'");
    target.backView = (ImageView) view;
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TextView) view;
    // The description names both a field and a handler because this view is stored and also wired
    // for clicks.
    view = finder.findRequiredView(source, R.id.settingView, "field 'settingView' and method 'settingViewClick'");
    target.settingView = (ImageView) view;
    // Each tap calls settingViewClick on the fragment, which may show a toast instead of opening
    // the settings screen.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.settingViewClick();
        }
      });
    // The count views that follow are plain text views, filled later by the fragment's initViews.
    view = finder.findRequiredView(source, R.id.productNumView, "field 'productNumView'");
    target.productNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.availableProductNumView, "field 'availableProductNumView'");
    target.availableProductNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.noDealOrderNumView, "field 'noDealOrderNumView'");
    target.noDealOrderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.noDeliveredNumView, "field 'noDeliveredNumView'");
    target.noDeliveredNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.noReceiptNumView, "field 'noReceiptNumView'");
    target.noReceiptNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.noCommentNumView, "field 'noCommentNumView'");
    target.noCommentNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.noConfirmReturnNumView, "field 'noConfirmReturnNumView'");
    target.noConfirmReturnNumView = (TextView) view;
    // The figures come in today, month and overall groups, each pairing order counts with money
    // amounts.
    view = finder.findRequiredView(source, R.id.todayAddOrderNumView, "field 'todayAddOrderNumView'");
    target.todayAddOrderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.todayAddOrderMoneyView, "field 'todayAddOrderMoneyView'");
    target.todayAddOrderMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.todayFinishOrderNumView, "field 'todayFinishOrderNumView'");
    target.todayFinishOrderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.todayFinishOrderMoneyView, "field 'todayFinishOrderMoneyView'");
    target.todayFinishOrderMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.todayReceiveMoneyView, "field 'todayReceiveMoneyView'");
    target.todayReceiveMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.monthAddOrderNumView, "field 'monthAddOrderNumView'");
    target.monthAddOrderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.monthAddOrderMoneyView, "field 'monthAddOrderMoneyView'");
    target.monthAddOrderMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.monthFinishOrderNumView, "field 'monthFinishOrderNumView'");
    target.monthFinishOrderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.monthFinishOrderMoneyView, "field 'monthFinishOrderMoneyView'");
    target.monthFinishOrderMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.monthReceiveMoneyView, "field 'monthReceiveMoneyView'");
    target.monthReceiveMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.monthReturnOrderNumView, "field 'monthReturnOrderNumView'");
    target.monthReturnOrderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.monthReturnOrderMoneyView, "field 'monthReturnOrderMoneyView'");
    target.monthReturnOrderMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.addOrderNumView, "field 'addOrderNumView'");
    target.addOrderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.addOrderMoneyView, "field 'addOrderMoneyView'");
    target.addOrderMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.finishOrderNumView, "field 'finishOrderNumView'");
    target.finishOrderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.finishOrderMoneyView, "field 'finishOrderMoneyView'");
    target.finishOrderMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.receiveMoneyView, "field 'receiveMoneyView'");
    target.receiveMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.returnOrderNumView, "field 'returnOrderNumView'");
    target.returnOrderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.returnOrderMoneyView, "field 'returnOrderMoneyView'");
    target.returnOrderMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.clerkNumView, "field 'clerkNumView'");
    target.clerkNumView = (TextView) view;
    // The clerk row is stored so the fragment can hide it for users who aren't merchants; a tap on
    // it opens clerk management.
    view = finder.findRequiredView(source, R.id.llClerkView, "field 'llClerkView' and method 'llClerkViewClick'");
    target.llClerkView = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.llClerkViewClick();
        }
      });
    // From here on, views are found only to attach a listener. The description mentions only the
    // method, and reset has nothing to clear for these views.
    view = finder.findRequiredView(source, R.id.llProductView, "method 'llProductViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.llProductViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llIncompleteView, "method 'llIncompleteViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.llIncompleteViewClick();
        }
      });
    // Both this row and the incomplete-orders row forward to handlers that open the order screen
    // at index 0.
    view = finder.findRequiredView(source, R.id.llOrderTotalView, "method 'llOrderTotalViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.llOrderTotalViewClick();
        }
      });
    // Forwards to the handler that opens the order screen at index 1.
    view = finder.findRequiredView(source, R.id.deliverGoodsView, "method 'deliverGoodsViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.deliverGoodsViewClick();
        }
      });
    // A tap calls logoutclick, which hands the logout to the application object.
    view = finder.findRequiredView(source, R.id.logoutView, "method 'logoutclick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.logoutclick();
        }
      });
  }

  /**
   * Nulls the stored fields so the fragment no longer references the old views; the listeners set
   * in inject stay attached to those views.
   */
  public static void reset(WebstoreHomeFragment target) {
    target.backView = null;
    target.titleView = null;
    target.settingView = null;
    target.productNumView = null;
    target.availableProductNumView = null;
    target.noDealOrderNumView = null;
    target.noDeliveredNumView = null;
    target.noReceiptNumView = null;
    target.noCommentNumView = null;
    target.noConfirmReturnNumView = null;
    target.todayAddOrderNumView = null;
    target.todayAddOrderMoneyView = null;
    target.todayFinishOrderNumView = null;
    target.todayFinishOrderMoneyView = null;
    target.todayReceiveMoneyView = null;
    target.monthAddOrderNumView = null;
    target.monthAddOrderMoneyView = null;
    target.monthFinishOrderNumView = null;
    target.monthFinishOrderMoneyView = null;
    target.monthReceiveMoneyView = null;
    target.monthReturnOrderNumView = null;
    target.monthReturnOrderMoneyView = null;
    target.addOrderNumView = null;
    target.addOrderMoneyView = null;
    target.finishOrderNumView = null;
    target.finishOrderMoneyView = null;
    target.receiveMoneyView = null;
    target.returnOrderNumView = null;
    target.returnOrderMoneyView = null;
    target.clerkNumView = null;
    target.llClerkView = null;
  }
}
