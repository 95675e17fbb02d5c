/*
 * Confirms a table order before it is submitted. initWidget reads the desk and order ids from the
 * intent and asks DianMagPresenter for the order summary. getConfirmDeskOrderInfo then fills in
 * the totals and the item list and picks the seat count to show. The settle button sends the
 * confirmation, and confirmDeskOrderInfo posts an ItemEvent for DIAN_ACTIVITY and closes the
 * screen. The people button opens ChoicePeoNumActivity, and the KeyValusEntity event it leads to
 * sets the seat count and reloads the summary.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ShopCartEntity;
import com.alpha.gather.business.entity.index.DeskInfoEntity;
import com.alpha.gather.business.entity.index.DeskMagEntity;
import com.alpha.gather.business.entity.index.DeskOrderEntity;
import com.alpha.gather.business.entity.index.DianCanMagEntity;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.mvp.contract.DianCanMagContract;
import com.alpha.gather.business.mvp.presenter.DianMagPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.DianSureProductAdapter;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.IntentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DianCanSureActivity extends BaseToolBarActivity implements DianCanMagContract.View {
  private DianMagPresenter dianMagPresenter;
  protected RecyclerView mRecycel;
  protected TextView tvNum;
  protected TextView tvMoney;
  protected RelativeLayout btChoicePeo;
  protected EditText etInfo;
  private String deskId, num, jia;
  protected TextView tvInputNum;
  protected TextView shopCartMoneyView;
  protected TextView tvXfj;
  protected TextView settleView;
  protected LinearLayout llSettleView;
  protected TextView tvPeople;
  private String orderNum;
  protected TextView tvAddTitle;
  /**
   * Taken from the latest summary, so it is null until the first response arrives; it is passed to
   * the seat picker as "num".
   */
  private String maxSeatNum;

  @Override protected void initWidget() {
    super.initWidget();
    setTitle("点餐确认");
    deskId = getIntent().getStringExtra("deskId");
    num = getIntent().getStringExtra("num");
    orderNum = getIntent().getStringExtra("onum");
    jia = getIntent().getStringExtra("jia");
    mRecycel = findViewById(R.id.mRecycel);
    tvNum = findViewById(R.id.tv_num);
    tvMoney = findViewById(R.id.tv_money);
    btChoicePeo = findViewById(R.id.bt_choice_peo);
    etInfo = findViewById(R.id.et_info);
    tvInputNum = findViewById(R.id.tv_input_num);
    shopCartMoneyView = findViewById(R.id.shopCartMoneyView);
    tvXfj = findViewById(R.id.tv_xfj);
    settleView = findViewById(R.id.settleView);
    llSettleView = findViewById(R.id.llSettleView);
    tvPeople = findViewById(R.id.tv_people);
    tvAddTitle = findViewById(R.id.tv_add_title);
    dianMagPresenter = new DianMagPresenter(this);
    dianMagPresenter.getConfirmDeskOrderInfo(deskId, orderNum);
    mRecycel.setLayoutManager(new LinearLayoutManager(this));
    mRecycel.setNestedScrollingEnabled(false);
    EventBus.getDefault().register(this);
  }

  /**
   * The bundle always gets deskId, but only the bt_choice_peo branch uses it. The settle branch
   * sends the seat text shown in tvPeople and the note exactly as typed.
   */
  public void settleViewClick(View view) {
    Bundle bundle = new Bundle();
    bundle.putString("deskId", deskId);
    switch (view.getId()) {
      case R.id.settleView:
        dianMagPresenter.confirmDeskOrderInfo(deskId, tvPeople.getText().toString(), etInfo.getText().toString(), orderNum);

        break;
      case R.id.bt_choice_peo:
        bundle.putString("num", maxSeatNum);
        bundle.putString("add", "add");
        // deskId is sent a second time under the key "id", along with the order number and "jia"
        // from the intent.
        bundle.putString("id", deskId);
        bundle.putString("onum", orderNum);
        bundle.putString("jia", jia);
        IntentUtil.redirectToNextActivity(this, ChoicePeoNumActivity.class, bundle);
        break;
    }
  }

  @Override
  public void cancelDeskPay() {

  }

  @Override
  public void clearDeskCart() {

  }

  @Override
  public void editDeskCart() {

  }

  @Override
  public void getDeskCart(ShopCartEntity entity) {

  }

  @Override
  public void deskPayByCash() {

  }

  @Override
  public void confirmDeskOrderInfo(SureDeskInfoEntity entity) {
    if (!TextUtils.isEmpty(entity.getSerialNo())) {
      if (!TextUtils.equals("无",entity.getSerialNo())){
        DialogUtils.showDeskNumDialog(this, entity.getSerialNo(), (dialog, which) -> {
          EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.DIAN_ACTIVITY));
          finish();
        });
      }else {
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.DIAN_ACTIVITY));
        finish();
      }
    } else {
      EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.DIAN_ACTIVITY));
      finish();
    }
  }

  @Override public void getConfirmDeskOrderInfo(DeskOrderEntity entity) {
    maxSeatNum = entity.getMaxSeatNum();
    tvNum.setText("共计" + entity.getNum() + "个");
    tvMoney.setText(getString(R.string.money_code) + entity.getOriginMoney());
    shopCartMoneyView.setText(getString(R.string.money_code) + entity.getOriginMoney());
    tvXfj.setText(entity.getDiscountMoney());
    if (!TextUtils.isEmpty(entity.getOfflineDeskStatus())){
      // Only ADD_NO_CONFIRM changes the section title; any other status keeps the layout's title.
      switch (entity.getOfflineDeskStatus()){
        case "ADD_NO_CONFIRM":
          tvAddTitle.setText("增加人数");
          break;
      }
    }
    if (entity.getOrderItemList() != null && entity.getOrderItemList().size() > 0) {
      DianSureProductAdapter dianSureProductAdapter = new DianSureProductAdapter(entity.getOrderItemList(),entity.getOfflineDeskStatus());
      mRecycel.setAdapter(dianSureProductAdapter);
      // The seat count comes from the first item with isSubmit false. For items [submitted,
      // unsubmitted "4", unsubmitted "6"] it shows "4"; if every item is submitted, tvPeople keeps
      // its previous text.
      for (int i = 0; i < entity.getOrderItemList().size(); i++) {
        if (!entity.getOrderItemList().get(i).isSubmit()) {
          tvPeople.setText(entity.getOrderItemList().get(i).getSeatNum());
          break;
        }
      }
    }
  }

  @Override
  public void getDeskProductList(DeskInfoEntity entity) {

  }

  @Override
  public void setSeatNumOfCart() {

  }

  @Override
  public void getMerchantDeskList(DeskMagEntity entity) {

  }

  @Override
  public void getMerchantDeskData(DianCanMagEntity entity) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_diancan_sure;
  }

  @Override public void loadFail() {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(KeyValusEntity keyValusEntity){
    if (keyValusEntity!=null){
      tvPeople.setText(keyValusEntity.getKey());
      dianMagPresenter.getConfirmDeskOrderInfo(deskId, orderNum);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register in initWidget, so no KeyValusEntity event reaches this screen after
    // it is destroyed.
    EventBus.getDefault().unregister(this);
  }
}
