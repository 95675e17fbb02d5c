/*
 * Lets the user pick a diner count for a desk, in one of two modes chosen by the "num" extra. With
 * a seat count it shows a grid of numbers at once, and each tap sends the choice to the presenter.
 * Without one, it asks the presenter for the desk list. getMerchantDeskList then fills the labels,
 * preselects the first orderable desk and waits for bt_add. When the presenter answers through
 * setSeatNumOfCart, the screen either opens DaiKeOrderActivity or, when "add" is set, posts the
 * number as a KeyValusEntity and closes. An ItemEvent for DIAN_ACTIVITY also closes it.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.alpha.gather.business.ui.adapter.ChoicePeoAdapter;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择人数
 */
public class ChoicePeoNumActivity extends BaseToolBarActivity implements DianCanMagContract.View{
    /**
     * These four views are set by ChoicePeoNumActivity$$ViewInjector.inject and nulled by its
     * reset.
     */
    RecyclerView mRecycel;
    LabelsView labels;
    TextView tv;
    TextView btAdd;
    private DianMagPresenter dianMagPresenter;
    ChoicePeoAdapter choicePeoAdapter;
    private String deskId;  //桌子id
    private String num;  //座位数
    private String choiceNum;  //选择人数
    /**
     * When non-empty, setSeatNumOfCart posts the chosen number and finishes instead of opening
     * DaiKeOrderActivity.
     */
    private String add;
    private String orderNum;  //订单号
    /**
     * When empty, number lists start at 0; when set, they start at 1, and the value is passed on
     * to DaiKeOrderActivity.
     */
    private String jia;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_peo_num;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("选择人数");
        dianMagPresenter = new DianMagPresenter(this);
        // Missing extras stay null, which TextUtils.isEmpty treats the same as an empty string.
        deskId = getIntent().getStringExtra("id");
        num = getIntent().getStringExtra("num");
        add = getIntent().getStringExtra("add");
        orderNum = getIntent().getStringExtra("onum");
        jia = getIntent().getStringExtra("jia");
        // Five columns, so the number items wrap in rows of five.
        mRecycel.setLayoutManager(new GridLayoutManager(this, 5));

        // In this branch the number grid stays empty until getMerchantDeskList answers.
        if (TextUtils.isEmpty(num)) { //没有座位数信息，先选桌子
            dianMagPresenter.getMerchantDeskList();
            tv.setVisibility(View.VISIBLE);
            labels.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
            labels.setVisibility(View.GONE);
            // bt_add is hidden in this mode because each grid tap already sends the choice.
            btAdd.setVisibility(View.GONE);
            List<String> stringList = new ArrayList<>();
            // num must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException.
            int i = Integer.parseInt(num);
            // Example: num "4" with jia empty gives 0,1,2,3,4 (five items); with jia set it gives
            // 1,2,3,4.
            if (TextUtils.isEmpty(jia)) {
                for (int j = 0; j < i + 1; j++) {
                    stringList.add(j + "");
                }
            } else {
                for (int j = 1; j < i + 1; j++) {
                    stringList.add(j + "");
                }
            }
            choicePeoAdapter = new ChoicePeoAdapter(stringList);
            mRecycel.setAdapter(choicePeoAdapter);
            // Each tap marks the item, stores its text as choiceNum and at once asks the presenter
            // to save that seat count for deskId and orderNum.
            choicePeoAdapter.setOnItemClickListener((adapter, view, position) -> {
                choicePeoAdapter.setSelect(position);
                choiceNum = (String) adapter.getData().get(position);
                dianMagPresenter.setSeatNumOfCart(choiceNum, deskId, orderNum);
            });
        }
        // Paired with unregister in onDestroy, so onEvent receives events only while the activity
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemEvent it){
        if (it != null) {
            if (it.getActivity() == ItemEvent.ACTIVITY.DIAN_ACTIVITY) {
                finish();
            }
        }
    }

    /**
     * Handles bt_add, which is visible only in desk-list mode; it refuses to send until choiceNum
     * is set, which getMerchantDeskList presets when it finds an orderable desk.
     */
    public void btOnClick(View view){
        if (view.getId() == R.id.bt_add) {
            if (TextUtils.isEmpty(choiceNum)) {
                XToastUtil.showToast(this, "请选择就餐人数");
                return;
            }
            dianMagPresenter.setSeatNumOfCart(choiceNum, deskId, orderNum);
        }
    }

    @Override
    public void cancelDeskPay() {

    }

    @Override
    public void clearDeskCart() {

    }

    /**
     * numCan holds the index of the first orderable desk, and numCanString becomes "1" once such a
     * desk is found, acting as a found flag; both are fields and keep their values between calls.
     */
    int numCan = 0;
    private String numCanString;
    @Override
    public void getMerchantDeskList(DeskMagEntity deskMagEntity) {
        // Nothing is shown when the response has no desks.
        if (deskMagEntity.getData() != null && deskMagEntity.getData().size()>0) {
            for (int i = 0; i < deskMagEntity.getData().size(); i++) {
                // Only the first desk with isCanOrder true is taken; for example, flags
                // false,true,true give numCan 1.
                if (deskMagEntity.getData().get(i).isCanOrder()) {
                    numCan = i;
                    numCanString = "1";
                    break;
                }
            }
            // Each label shows the desk number; a desk that cannot be ordered gets a disabled
            // label with white text.
            labels.setLabels(deskMagEntity.getData(), new LabelsView.LabelTextProvider<DeskMagEntity.DataBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, DeskMagEntity.DataBean data) {
                        Log.i("ppp", "rr: "+data.isCanOrder() );
                        if (data.isCanOrder()) {
                            label.setEnabled(true);
                        } else {
                            label.setEnabled(false);
                            label.setTextColor(Color.WHITE);
                        }
                        return data.getDeskNo();
                    }
            });
            // Without any orderable desk, no selection, number grid or label click listener is
            // set.
            if (!TextUtils.isEmpty(numCanString)) {
                labels.setSelects(numCan);
                // Preselects that desk and overwrites deskId with its id, replacing the value from
                // the intent.
                String num = deskMagEntity.getData().get(numCan).getSeatNum();
                deskId = deskMagEntity.getData().get(numCan).getDeskId();
                if (!TextUtils.isEmpty(num)) {
                    int i = Integer.parseInt(num);
                    List<String> stringList = new ArrayList<>();
                    // Same list rule as initWidget, and choiceNum is set to the first item so
                    // bt_add can send without a tap; setSelect(0) shows that same item as
                    // selected.
                    if (TextUtils.isEmpty(jia)) {
                        for (int j = 0; j < i + 1; j++) {
                            stringList.add(j + "");
                        }
                        choiceNum = "0";
                    } else {
                        for (int j = 1; j < i + 1; j++) {
                            stringList.add(j + "");
                        }
                        choiceNum = "1";
                    }
                    choicePeoAdapter = new ChoicePeoAdapter(stringList);
                    mRecycel.setAdapter(choicePeoAdapter);
                    choicePeoAdapter.setSelect(0);
                    // In this mode taps only record choiceNum, and saving waits for bt_add.
                    choicePeoAdapter.setOnItemClickListener((adapter, view1, position1) -> {
                        choiceNum = (String) adapter.getData().get(position1);
                        choicePeoAdapter.setSelect(position1);
                    });
                }
                // Picking another desk rebuilds the grid from its seat count and resets choiceNum
                // to the first item; if that desk has no seat count, deskId still changes but the
                // previous grid and choiceNum stay.
                labels.setOnLabelClickListener((label, data, position) -> {
                    String num1 = deskMagEntity.getData().get(position).getSeatNum();
                    deskId = deskMagEntity.getData().get(position).getDeskId();
                    if (!TextUtils.isEmpty(num1)) {
                        int i = Integer.parseInt(num1);
                        List<String> stringList = new ArrayList<>();
                        if (TextUtils.isEmpty(jia)) {
                            for (int j = 0; j < i + 1; j++) {
                                stringList.add(j + "");
                            }
                            choiceNum = "0";
                        } else {
                            for (int j = 1; j < i + 1; j++) {
                                stringList.add(j + "");
                            }
                            choiceNum = "1";
                        }

                        choicePeoAdapter = new ChoicePeoAdapter(stringList);
                        mRecycel.setAdapter(choicePeoAdapter);
                        choicePeoAdapter.setSelect(0);
                        choicePeoAdapter.setOnItemClickListener((adapter, view1, position1) -> {
                            choiceNum = (String) adapter.getData().get(position1);
                            choicePeoAdapter.setSelect(position1);
                        });
                    }
                });
            }
        }
    }

    /**
     * This callback, like the other empty contract callbacks here including loadFail, does nothing
     * on this screen.
     */
    @Override
    public void getDeskCart(ShopCartEntity cartEntity) {

    }

    @Override
    public void getConfirmDeskOrderInfo(DeskOrderEntity data) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getMerchantDeskData(DianCanMagEntity dianCanMagEntity) {

    }

    @Override
    public void getDeskProductList(DeskInfoEntity deskInfoEntity) {

    }

    @Override
    public void editDeskCart() {

    }

    @Override
    public void setSeatNumOfCart() {
        if (TextUtils.isEmpty(add)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", deskId);
            bundle.putString("jia", jia);
            IntentUtil.redirectToNextActivity(this, DaiKeOrderActivity.class, bundle);
        } else {
            KeyValusEntity keyValuePair = new KeyValusEntity();
            keyValuePair.setKey(choiceNum);
            EventBus.getDefault().post(keyValuePair);
            finish();
        }
    }

    @Override
    public void confirmDeskOrderInfo(SureDeskInfoEntity deskInfoEntity) {

    }

    @Override
    public void deskPayByCash() {

    }
}
