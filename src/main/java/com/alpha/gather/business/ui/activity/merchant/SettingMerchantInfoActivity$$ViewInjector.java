/*
 * Binds the merchant settings screen's views to fields of SettingMerchantInfoActivity, attaches
 * its click handlers, and later clears those fields. inject first runs the base toolbar activity's
 * injector. It then looks up each layout id through the ButterKnife finder, casts the view to the
 * field's widget type, stores it on the target and, where a handler is named, attaches an
 * anonymous click listener that calls that activity method. reset calls the base reset and then
 * sets each field that inject assigned back to null. The activity's code can use these fields only
 * between inject and reset.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity$$ViewInjector;

public class SettingMerchantInfoActivity$$ViewInjector {
  /**
   * Every lookup is required. When an id is missing, the finder raises an error that uses the
   * quoted description, so injection stops at that view and the fields after it stay unset. The
   * target parameter is final because each anonymous listener below captures it and calls back
   * into the activity when tapped.
   */
  public static void inject(ButterKnife.Finder finder, final SettingMerchantInfoActivity target, Object source) {
    // Inherited toolbar bindings are made before this class's own. reset keeps the same base-first
    // order.
    BaseToolBar2Activity$$ViewInjector.inject(finder, target, source);

    // One local is reused for every lookup. Each cast that follows must match the widget type
    // declared in the layout, or a ClassCastException ends injection.
    View view;
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.logoView, "field 'logoView'");
    target.logoView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.classifyView, "field 'classifyView'");
    target.classifyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.contactsView, "field 'contactsView'");
    target.contactsView = (TextView) view;
    view = finder.findRequiredView(source, R.id.contactPhoneView, "field 'contactPhoneView'");
    target.contactPhoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.cityView, "field 'cityView'");
    target.cityView = (TextView) view;
    view = finder.findRequiredView(source, R.id.detailAddressView, "field 'detailAddressView'");
    target.detailAddressView = (EditText) view;
    view = finder.findRequiredView(source, R.id.startTimeView, "field 'startTimeView'");
    target.startTimeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.endTimeView, "field 'endTimeView'");
    target.endTimeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.partnerRecycleView, "field 'partnerRecycleView'");
    target.partnerRecycleView = (RecyclerView) view;
    // This view is stored in a field and also gets a listener, so its description names both uses.
    // Each tap calls partnerAddViewClick, which adds a blank partner row.
    view = finder.findRequiredView(source, R.id.partnerAddView, "field 'partnerAddView' and method 'partnerAddViewClick'");
    target.partnerAddView = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.partnerAddViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.conductRecycleView, "field 'conductRecycleView'");
    target.conductRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.positionRecycleView, "field 'positionRecycleView'");
    target.positionRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.pointView, "field 'pointView'");
    target.pointView = (TextView) view;
    view = finder.findRequiredView(source, R.id.introductionView, "field 'introductionView'");
    target.introductionView = (TextView) view;
    view = finder.findRequiredView(source, R.id.featureProductView, "field 'featureProductView'");
    target.featureProductView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantPhotoRecycleView, "field 'merchantPhotoRecycleView'");
    target.merchantPhotoRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.qualifRecycleView, "field 'qualifRecycleView'");
    target.qualifRecycleView = (RecyclerView) view;
    // A tap on commitView runs commitClick, which validates the form and submits it through the
    // presenter.
    view = finder.findRequiredView(source, R.id.commitView, "field 'commitView' and method 'commitClick'");
    target.commitView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.commitClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pledgeCheckView, "field 'pledgeCheckView'");
    target.pledgeCheckView = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.alipayNameView, "field 'alipayNameView'");
    target.alipayNameView = (EditText) view;
    view = finder.findRequiredView(source, R.id.llRestaurantView, "field 'llRestaurantView'");
    target.llRestaurantView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llMarketView, "field 'llMarketView'");
    target.llMarketView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.restaurantCheckView, "field 'restaurantCheckView'");
    target.restaurantCheckView = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.deliveryServiceCheckView, "field 'deliveryServiceCheckView'");
    target.deliveryServiceCheckView = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.normalCheckView, "field 'normalCheckView'");
    target.normalCheckView = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.quickCheckView, "field 'quickCheckView'");
    target.quickCheckView = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.quickDeliverMoneyView, "field 'quickDeliverMoneyView'");
    target.quickDeliverMoneyView = (EditText) view;
    view = finder.findRequiredView(source, R.id.startDeliverMoneyView, "field 'startDeliverMoneyView'");
    target.startDeliverMoneyView = (EditText) view;
    // From here on, views are found only to attach listeners and are not stored in fields. That is
    // why reset has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.llLogoView, "method 'llLogoClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.llLogoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llCategoryView, "method 'llCategoryClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          // This is the only handler that receives the tapped view, because llCategoryClick
          // anchors its category popup to that view.
          target.llCategoryClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.llAreaView, "method 'llAreaClicl'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.llAreaClicl();
        }
      });
    view = finder.findRequiredView(source, R.id.lllocalView, "method 'lllocalClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.lllocalClick();
        }
      });
    // The start and end time rows each open a separate time picker, which writes its result into
    // startTimeView or endTimeView.
    view = finder.findRequiredView(source, R.id.llStartTimeView, "method 'llStartTimeClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.llStartTimeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llEndimeView, "method 'llEndimeClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.llEndimeClick();
        }
      });
    // The two label add buttons call handlers that limit their lists to three rows.
    view = finder.findRequiredView(source, R.id.conductAddView, "method 'conductAddClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.conductAddClick();
        }
      });
    view = finder.findRequiredView(source, R.id.positionAddView, "method 'positionAddClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.positionAddClick();
        }
      });
  }

  /**
   * After the base reset, this nulls the same fields that inject filled. Click listeners attached
   * to views stay on those views.
   */
  public static void reset(SettingMerchantInfoActivity target) {
    BaseToolBar2Activity$$ViewInjector.reset(target);

    target.phoneView = null;
    target.logoView = null;
    target.merchantNameView = null;
    target.classifyView = null;
    target.contactsView = null;
    target.contactPhoneView = null;
    target.cityView = null;
    target.detailAddressView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.partnerRecycleView = null;
    target.partnerAddView = null;
    target.conductRecycleView = null;
    target.positionRecycleView = null;
    target.pointView = null;
    target.introductionView = null;
    target.featureProductView = null;
    target.merchantPhotoRecycleView = null;
    target.qualifRecycleView = null;
    target.commitView = null;
    target.pledgeCheckView = null;
    target.alipayNameView = null;
    target.llRestaurantView = null;
    target.llMarketView = null;
    target.restaurantCheckView = null;
    target.deliveryServiceCheckView = null;
    target.normalCheckView = null;
    target.quickCheckView = null;
    target.quickDeliverMoneyView = null;
    target.startDeliverMoneyView = null;
  }
}
