/*
 * Binds the reserved-order detail screen's layout views to the activity's fields and connects its
 * buttons to the activity's click handler. The toolbar base class binds its own views first.
 * inject looks up each view by resource id as a required view and casts it to the field's type.
 * Eight views share one click path into the activity's onTabClick, which tells them apart by view
 * id; one of the eight gets no field. reset clears the same fields, base class first.
 */
package com.alpha.gather.business.ui.activity.home.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BookingOrderInfoActivity$$ViewInjector {
  /**
   * Every id is looked up with findRequiredView, so if the inflated layout lacks any of them,
   * binding stops here with an error. In that error the quoted description names the field or
   * method that needed the view.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.business.ui.activity.home.order.BookingOrderInfoActivity target, Object source) {
    // The base class's toolbar views are bound before this screen's own fields; this method only
    // adds fields on top of them.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    // Each cast must match the element type in the layout; a mismatch fails at inject time, not
    // when the field is first used.
    target.tvOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_kehu_mobile, "field 'tvKehuMobile'");
    target.tvKehuMobile = (TextView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mRecycler_peisong, "field 'mRecyclerPeiSong'");
    target.mRecyclerPeiSong = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mRecycler_order_info, "field 'mRecyclerOrderInfo'");
    target.mRecyclerOrderInfo = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mRecycler_deliver, "field 'mRecyclerDeliver'");
    target.mRecyclerDeliver = (RecyclerView) view;
    // From here on, each button gets a field and a listener. Every listener passes the clicked
    // view to onTabClick, so a new button also needs a case keyed on its id there.
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancle' and method 'onTabClick'");
    target.btCancle = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onTabClick'");
    target.btAdd = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onTabClick'");
    target.btSend = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onTabClick'");
    target.btSure = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_jiuxu, "field 'btJiuxu' and method 'onTabClick'");
    target.btJiuxu = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_sure_tihuo, "field 'btSureTiHuo' and method 'onTabClick'");
    target.btSureTiHuo = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_call, "field 'btCall' and method 'onTabClick'");
    // btCall is a LinearLayout rather than a TextView, so the whole row responds to a tap and the
    // cast must stay LinearLayout.
    target.btCall = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pei_people, "field 'tvPeiPeople'");
    target.tvPeiPeople = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pei_mobile, "field 'tvPeiMobile'");
    target.tvPeiMobile = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_pei, "field 'linPei'");
    target.linPei = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) view;
    // bt_pei_people is looked up only for its click listener and is stored in no field, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_pei_people, "method 'onTabClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onTabClick(p0);
        }
      });
  }

  /**
   * Only fields are set back to null; the click listeners set by inject stay on the views, and
   * they still call onTabClick on this target.
   */
  public static void reset(com.alpha.gather.business.ui.activity.home.order.BookingOrderInfoActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tvOrderNum = null;
    target.tvOrderState = null;
    target.tvOrderTime = null;
    target.tvNickName = null;
    target.tvKehuMobile = null;
    target.mRecyclerView = null;
    target.mRecyclerPeiSong = null;
    target.mRecyclerOrderInfo = null;
    target.mRecyclerDeliver = null;
    target.btCancle = null;
    target.btAdd = null;
    target.btSend = null;
    target.btSure = null;
    target.btJiuxu = null;
    target.btSureTiHuo = null;
    target.btCall = null;
    target.tvPeiPeople = null;
    target.tvPeiMobile = null;
    target.linPei = null;
    target.tvRemark = null;
  }
}
