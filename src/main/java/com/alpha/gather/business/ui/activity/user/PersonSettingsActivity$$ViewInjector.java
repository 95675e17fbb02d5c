/*
 * Wires PersonSettingsActivity's profile, binding and settings views to its layout and attaches
 * their click handlers. The BaseToolBarActivity binder runs first, and then each required view is
 * looked up by id. Rows that the activity keeps as fields are stored on the target. The photo row
 * and exit button only get listeners. reset resets the parent and then clears every stored field;
 * it does not remove the listeners from the views.
 */
package com.alpha.gather.business.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonSettingsActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it; each listener calls a
   * no-argument activity method and ignores the clicked view.
   */
  public static void inject(ButterKnife.Finder finder, final PersonSettingsActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // This holder is reused for every view that needs both a field assignment and a listener. Each
    // such row follows the same steps: look up, store on the target, then attach the forwarding
    // listener.
    View view;
    target.portraitView = (CircleImageView) finder.findRequiredView(source, R.id.portraitView, "field 'portraitView'");
    target.userNameView = (TextView) finder.findRequiredView(source, R.id.userNameView, "field 'userNameView'");
    target.shopKeeperView = (TextView) finder.findRequiredView(source, R.id.shopKeeperView, "field 'shopKeeperView'");
    target.phoneView = (TextView) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.portraitSmallView = (CircleImageView) finder.findRequiredView(source, R.id.portraitSmallView, "field 'portraitSmallView'");
    target.smalNameView = (TextView) finder.findRequiredView(source, R.id.smalNameView, "field 'smalNameView'");
    target.smalPhoneView = (TextView) finder.findRequiredView(source, R.id.smalPhoneView, "field 'smalPhoneView'");
    // The description names both the field and the handler so a missing id can be reported against
    // either. Every id looked up here is required, so each must exist in the
    // activity_person_setting layout.
    view = finder.findRequiredView(source, R.id.llUsernameView, "field 'llUsernameView' and method 'changeUsername'");
    target.llUsernameView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.changeUsername();
        }
      });
    view = finder.findRequiredView(source, R.id.llPhoneView, "field 'llPhoneView' and method 'changePhone'");
    target.llPhoneView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.changePhone();
        }
      });
    view = finder.findRequiredView(source, R.id.llIdcardView, "field 'llIdcardView' and method 'bindIdCard'");
    target.llIdcardView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.bindIdCard();
        }
      });
    view = finder.findRequiredView(source, R.id.llsetPayPasswordView, "field 'llsetPayPasswordView' and method 'payPasswordClick'");
    target.llsetPayPasswordView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.payPasswordClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llReceiveAddressView, "field 'llReceiveAddressView' and method 'receiveAddress'");
    target.llReceiveAddressView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.receiveAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.llWXView, "field 'llWXView' and method 'llWXViewClick'");
    // Unlike the generic rows above, the WeChat and Alipay rows are cast to LinearLayout to match
    // their field types, so those ids must be LinearLayouts in the layout or the cast fails.
    target.llWXView = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.llWXViewClick();
        }
      });
    // The two status labels are plain lookups without listeners; refreshUserView and the bind
    // callbacks write the bound or unbound text into them.
    target.bindVxTextView = (TextView) finder.findRequiredView(source, R.id.bindVxTextView, "field 'bindVxTextView'");
    view = finder.findRequiredView(source, R.id.llAlipayView, "field 'llAlipayView' and method 'llAlipayViewClick'");
    target.llAlipayView = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.llAlipayViewClick();
        }
      });
    target.bindAlipayTextView = (TextView) finder.findRequiredView(source, R.id.bindAlipayTextView, "field 'bindAlipayTextView'");
    target.bindIdcardView = (TextView) finder.findRequiredView(source, R.id.bindIdcardView, "field 'bindIdcardView'");
    // The photo row and exit button have no fields on the activity. They are looked up only to
    // attach listeners that call llPhotoClick and exitApp.
    view = finder.findRequiredView(source, R.id.llPhotoView, "method 'llPhotoClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.llPhotoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.exitButton, "method 'exitApp'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.exitApp();
        }
      });
  }

  /**
   * The parent is reset first, and then each field that inject assigned is set to null. Nothing is
   * cleared for the photo row or exit button because they have no fields.
   */
  public static void reset(PersonSettingsActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.portraitView = null;
    target.userNameView = null;
    target.shopKeeperView = null;
    target.phoneView = null;
    target.portraitSmallView = null;
    target.smalNameView = null;
    target.smalPhoneView = null;
    target.llUsernameView = null;
    target.llPhoneView = null;
    target.llIdcardView = null;
    target.llsetPayPasswordView = null;
    target.llReceiveAddressView = null;
    target.llWXView = null;
    target.bindVxTextView = null;
    target.llAlipayView = null;
    target.bindAlipayTextView = null;
    target.bindIdcardView = null;
  }
}
