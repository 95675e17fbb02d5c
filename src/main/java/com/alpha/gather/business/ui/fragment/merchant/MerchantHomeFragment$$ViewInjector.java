/*
 * Binds the merchant home layout to MerchantHomeFragment. inject finds each view by id in source
 * through the ButterKnife Finder, casts it to its field's type, stores it in the fragment and
 * attaches click listeners that call the fragment's handler methods. reset clears the same fields
 * afterwards. Both methods must stay in step with the fragment's field list. inject must have run
 * before the fragment reads any of these fields, as initWidget and refresh do.
 */
package com.alpha.gather.business.ui.fragment.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class MerchantHomeFragment$$ViewInjector
{
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here, and the
   * description string names the field or method involved. A view whose actual class differs from
   * the cast type throws ClassCastException. Ten click handlers are wired in all: two on views
   * that are also stored in fields, and eight on views that are only clickable.
   */
  public static void inject(ButterKnife.Finder finder, final MerchantHomeFragment target, Object source)
  {
    // This view is both stored and made clickable, so it is looked up once and the same reference
    // is used for the field and the listener.
    View settingView = finder.findRequiredView(source, R.id.childSettingView, "field 'settingView' and method 'setting'");
    target.settingView = ((ImageView)settingView);
    settingView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.setting();
      }
    });
    // backView is kept as a plain View with no cast, so the layout may use any view type for it.
    target.backView = finder.findRequiredView(source, R.id.backView, "field 'backView'");
    target.titleView = ((TextView)finder.findRequiredView(source, R.id.titleView, "field 'titleView'"));
    target.todayOrderNumView = ((TextView)finder.findRequiredView(source, R.id.todayOrderNumView, "field 'todayOrderNumView'"));
    target.todayOrderMoneyView = ((TextView)finder.findRequiredView(source, R.id.todayOrderMoneyView, "field 'todayOrderMoneyView'"));
    target.todayReceiveMoneyView = ((TextView)finder.findRequiredView(source, R.id.todayReceiveMoneyView, "field 'todayReceiveMoneyView'"));
    target.monthOrderNumView = ((TextView)finder.findRequiredView(source, R.id.monthOrderNumView, "field 'monthOrderNumView'"));
    target.monthOrderMoneyView = ((TextView)finder.findRequiredView(source, R.id.monthOrderMoneyView, "field 'monthOrderMoneyView'"));
    target.monthReceiveMoneyView = ((TextView)finder.findRequiredView(source, R.id.monthReceiveMoneyView, "field 'monthReceiveMoneyView'"));
    target.orderNumView = ((TextView)finder.findRequiredView(source, R.id.orderNumView, "field 'orderNumView'"));
    target.orderMoneyView = ((TextView)finder.findRequiredView(source, R.id.orderMoneyView, "field 'orderMoneyView'"));
    target.receiveMoneyView = ((TextView)finder.findRequiredView(source, R.id.receiveMoneyView, "field 'receiveMoneyView'"));
    // The id offlineClerkNumView is stored in the field spelled offlineClerkNumViewl. Renaming
    // that field means changing this assignment, the description string and the matching line in
    // reset.
    target.offlineClerkNumViewl = ((TextView)finder.findRequiredView(source, R.id.offlineClerkNumView, "field 'offlineClerkNumViewl'"));
    target.llDishItemView = ((LinearLayout)finder.findRequiredView(source, R.id.llDishItemView, "field 'llDishItemView'"));
    target.dishesNumView = ((TextView)finder.findRequiredView(source, R.id.dishesNumView, "field 'dishesNumView'"));
    target.availableDishesNumView = ((TextView)finder.findRequiredView(source, R.id.availableDishesNumView, "field 'availableDishesNumView'"));
    target.noConfirmNumView = ((TextView)finder.findRequiredView(source, R.id.noConfirmNumView, "field 'noConfirmNumView'"));
    target.confirmNumView = ((TextView)finder.findRequiredView(source, R.id.confirmNumView, "field 'confirmNumView'"));
    target.successNumView = ((TextView)finder.findRequiredView(source, R.id.successNumView, "field 'successNumView'"));
    target.llMarketItemView = ((LinearLayout)finder.findRequiredView(source, R.id.llMarketItemView, "field 'llMarketItemView'"));
    target.marketNumView = ((TextView)finder.findRequiredView(source, R.id.marketNumView, "field 'marketNumView'"));
    target.availableMarketNumView = ((TextView)finder.findRequiredView(source, R.id.availableMarketNumView, "field 'availableMarketNumView'"));
    // This uses the same look-up-once pattern as settingView, because the layout is both a field
    // and a click target.
    View marketOnlineBookView = finder.findRequiredView(source, R.id.llMarketOnlineBookView, "field 'llMarketOnlineBookView' and method 'llMarketOnlineBookViewClick'");
    target.llMarketOnlineBookView = ((LinearLayout)marketOnlineBookView);
    marketOnlineBookView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.llMarketOnlineBookViewClick();
      }
    });
    target.marknoConfirmNumView = ((TextView)finder.findRequiredView(source, R.id.marknoConfirmNumView, "field 'marknoConfirmNumView'"));
    target.marketconfirmNumView = ((TextView)finder.findRequiredView(source, R.id.marketconfirmNumView, "field 'marketconfirmNumView'"));
    target.marketsuccessNumView = ((TextView)finder.findRequiredView(source, R.id.marketsuccessNumView, "field 'marketsuccessNumView'"));
    target.llDishAutoAcceptView = ((LinearLayout)finder.findRequiredView(source, R.id.llDishAutoAcceptView, "field 'llDishAutoAcceptView'"));
    // The three Switch fields are only bound here. Their checked-change listeners are attached by
    // the fragment itself in initWidget and refresh.
    target.autoDishAcceptView = ((Switch)finder.findRequiredView(source, R.id.autoDishAcceptView, "field 'autoDishAcceptView'"));
    target.llMarketAutoAcceptView = ((LinearLayout)finder.findRequiredView(source, R.id.llMarketAutoAcceptView, "field 'llMarketAutoAcceptView'"));
    target.autoMarketAcceptView = ((Switch)finder.findRequiredView(source, R.id.autoMarketAcceptView, "field 'autoMarketAcceptView'"));
    target.clerkSoundSwitchView = ((Switch)finder.findRequiredView(source, R.id.clerkSoundSwitchView, "field 'clerkSoundSwitchView'"));
    // Views bound only for clicks are never stored, so the listener is chained straight onto the
    // lookup, and reset has nothing to clear for them.
    finder.findRequiredView(source, R.id.llQrcodeView, "method 'llQrcodeClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.llQrcodeClick();
      }
    });
    finder.findRequiredView(source, R.id.llOrderView, "method 'llOrderClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.llOrderClick();
      }
    });
    finder.findRequiredView(source, R.id.llClerkView, "method 'llClerkClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.llClerkClick();
      }
    });
    // This logoutView id is the same one EmptyFragment and FailFragment bind, but here it calls
    // logoutclick, spelled with a lowercase c.
    finder.findRequiredView(source, R.id.logoutView, "method 'logoutclick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.logoutclick();
      }
    });
    finder.findRequiredView(source, R.id.courseView, "method 'courseViewClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.courseViewClick();
      }
    });
    finder.findRequiredView(source, R.id.llDishManagerView, "method 'llDishManagerViewClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.llDishManagerViewClick();
      }
    });
    finder.findRequiredView(source, R.id.llDishOnlineBookView, "method 'llDishOnlineBookViewClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.llDishOnlineBookViewClick();
      }
    });
    finder.findRequiredView(source, R.id.llMarketManagerView, "method 'llMarketManagerViewClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.llMarketManagerViewClick();
      }
    });
  }

  /**
   * This nulls each of the 31 fields that inject assigns, so the fragment stops referencing the
   * old views. The click listeners attached by inject are not removed.
   */
  public static void reset(MerchantHomeFragment target)
  {
    target.settingView = null;
    target.backView = null;
    target.titleView = null;
    target.todayOrderNumView = null;
    target.todayOrderMoneyView = null;
    target.todayReceiveMoneyView = null;
    target.monthOrderNumView = null;
    target.monthOrderMoneyView = null;
    target.monthReceiveMoneyView = null;
    target.orderNumView = null;
    target.orderMoneyView = null;
    target.receiveMoneyView = null;
    target.offlineClerkNumViewl = null;
    target.llDishItemView = null;
    target.dishesNumView = null;
    target.availableDishesNumView = null;
    target.noConfirmNumView = null;
    target.confirmNumView = null;
    target.successNumView = null;
    target.llMarketItemView = null;
    target.marketNumView = null;
    target.availableMarketNumView = null;
    target.llMarketOnlineBookView = null;
    target.marknoConfirmNumView = null;
    target.marketconfirmNumView = null;
    target.marketsuccessNumView = null;
    target.llDishAutoAcceptView = null;
    target.autoDishAcceptView = null;
    target.llMarketAutoAcceptView = null;
    target.autoMarketAcceptView = null;
    target.clerkSoundSwitchView = null;
  }
}
