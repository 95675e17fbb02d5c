/*
 * Lets the user compose a group push message and send it at once or at a chosen time. initWidget
 * creates the presenter, requests the edit info, wires the listeners and registers with EventBus.
 * The presenter answers through getMsgPushEditInfo, which fills the target-type grid, and through
 * addMsgPush, which posts a ValueItem, shows a toast and closes the screen. Clicks on the timer
 * button, the product picture and the save button all land in addClick, while the chosen type and
 * product arrive later as KeyValusEntity and ValueBean events.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ReserveProductListEntity;
import com.alpha.gather.business.entity.ValueBean;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.GroupSendMsgEntity;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.entity.index.MsgInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.GroupMsgContract;
import com.alpha.gather.business.mvp.presenter.GroupMsgPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.ChoiceTypeAdapter;
import com.alpha.gather.business.ui.view.BaseTimeDataDialog;
import com.alpha.gather.business.ui.view.XGridViewForScrollView;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.MyLengthFilter;
import com.alpha.gather.business.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGroupMsgActivity extends BaseToolBarActivity implements GroupMsgContract.View {

    protected RadioButton rbHuiyuan;
    protected RadioButton rbLian;
    protected RadioGroup mRadioSend;
    protected RadioButton rbFast;
    protected RadioButton rbTimer;
    protected RadioGroup mRadioTime;
    protected EditText etInfo;
    protected TextView tvNum;
    protected TextView btSave;
    protected XGridViewForScrollView mGrid;
    protected ImageView icPic;

    private GroupMsgPresenter groupMsgPresenter;
    private MsgInfoEntity msgInfoEntity;
    private String pushType;//发送对象类型
    private ChoiceTypeAdapter choiceTypeAdapter;
    /**
     * An empty string means no time has been picked. bt_save refuses a timed send while either
     * value is empty, and choosing immediate send resets both to empty.
     */
    private String pushDate = "";//日期
    private String pushTime = "";//时间
    private String isTimer = "1";//1 立即  2是定时
    private String isLian;
    private String mid;//商户id
    /**
     * Stays null until a ValueBean event arrives, and it is passed to addMsgPush as it is.
     */
    private String productId;//商品id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_msg;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("编辑消息");
        groupMsgPresenter = new GroupMsgPresenter(this);
        groupMsgPresenter.getMsgPushEditInfo();
        initListener();
        EventBus.getDefault().register(this);
    }

    private void initListener() {
        isLian = getIntent().getStringExtra("isLianMen");
        // Only the immediate case is handled here. Timed mode is entered through the rb_timer
        // click in addClick, so the picker can reopen on every tap.
        mRadioTime.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_fast) {//立即发送
                rbTimer.setText("定时发送");
                // Clearing the date and time keeps a slot picked earlier from being sent with an
                // immediate message.
                pushDate = "";
                pushTime = "";
                isTimer = "1";
                btSave.setText("立即发送");
            }
        });

        etInfo.setFilters(new InputFilter[]{new MyLengthFilter(50, this)});
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int nowLength = s.length();
                // Counts the characters of the current text, e.g. typing "hello" shows "5/50",
                // matching the 50 given to the filter.
                tvNum.setText(nowLength + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etInfo.setFilters(new InputFilter[]{new MyLengthFilter(50, this)});
    }


    @Override
    public void getMsgPushEditInfo(MsgInfoEntity msgInfoEntity) {
        this.msgInfoEntity = msgInfoEntity;
        // Without selected merchant data, mid stays null and is passed on that way to the product
        // picker.
        if(msgInfoEntity.getSelectMerchantData()!=null){
            mid = msgInfoEntity.getSelectMerchantData().getMerchantId();
        }
        if (msgInfoEntity.getPushTypeList() != null && msgInfoEntity.getPushTypeList().size() > 0) {
            // The first type is the default target until a KeyValusEntity event replaces it, and
            // setSelect(0) marks that same entry in the grid. If the list is empty or missing,
            // pushType stays null and the grid gets no adapter.
            pushType = msgInfoEntity.getPushTypeList().get(0).getKey();
            choiceTypeAdapter = new ChoiceTypeAdapter(this, msgInfoEntity.getPushTypeList(), isLian);
            mGrid.setAdapter(choiceTypeAdapter);
            choiceTypeAdapter.setSelect(0);
        }
    }

    @Override
    public void getMsgPushList(GroupSendMsgEntity groupSendMsgDetailEntity) {

    }

    @Override
    public void addMsgPush(BaseResponse<ValueItem> data) {
        // The toast text follows isTimer as it stands when the reply arrives.
        EventBus.getDefault().post(new ValueItem());
        if (!TextUtils.isEmpty(isTimer) && isTimer.equals("2")) {
            XToastUtil.showToast(this, "定时成功");
        } else {
            XToastUtil.showToast(this, "发送成功");
        }
        finish();
    }

    @Override
    public void cancelMsgPush(BaseResponse<ValueItem> data) {

    }

    @Override
    public void getReserveProductList(ReserveProductListEntity reserveProductListEntity) {

    }

    @Override
    public void loadFail() {

    }

    public void addClick(View v) {
        switch (v.getId()) {
            case R.id.rb_timer://定时
                // If the edit info has not arrived yet, no picker opens, but the mode below still
                // switches to timed, so saving stays blocked until a time is chosen.
                if (msgInfoEntity != null) {
                    BaseTimeDataDialog baseTimeDialog = new BaseTimeDataDialog(this, msgInfoEntity.getDateLimitList(), msgInfoEntity.getTimeLimitList());
                    baseTimeDialog.setOnClickDataListener(new BaseTimeDataDialog.OnClickDataListener() {
                        @Override
                        public void onSuccess() {
                            // The dialog's two values become pushDate and pushTime and are shown
                            // in the button label, separated by a space.
                            pushDate = baseTimeDialog.getWork();
                            pushTime = baseTimeDialog.getWorkTwo();
                            rbTimer.setText("定时发送(" + baseTimeDialog.getWork() + " " + baseTimeDialog.getWorkTwo() + ")");
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    baseTimeDialog.show();
                }
                // These lines run right after show() returns, before any pick is made, so timed
                // mode is set even if the dialog is closed without a choice.
                btSave.setText("定时发送");
                isTimer = "2";
                break;
            case R.id.ic_pic://选择商品
                Bundle bundle = new Bundle();
                bundle.putString("mid", mid);
                IntentUtil.redirectToNextActivity(this, AddProductListActivity.class, bundle);
                break;
            case R.id.bt_save:
                // The checks run in order: a timed send needs both a date and a time, then any
                // send needs non-empty text. The first check that fails shows a toast and returns.
                if (!TextUtils.isEmpty(isTimer) && isTimer.equals("2")) {//定时
                    if (TextUtils.isEmpty(pushDate) || TextUtils.isEmpty(pushTime)) {
                        XToastUtil.showToast(this, "请选择定时发送时间");
                        return;
                    }
                }

                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    XToastUtil.showToast(this, "请输入消息内容");
                    return;
                }

                DialogUtils.showBaseDelDialog(this, "发送消息", "确定发送此消息吗？", "", "", new DialogUtils.OnResultDataCallback() {
                    @Override
                    public void onSuccess() {
                        // The text is read again at confirm time. In immediate mode pushDate and
                        // pushTime are empty strings, and productId is null when no product was
                        // picked.
                        groupMsgPresenter.addMsgPush(pushType, pushDate, pushTime, etInfo.getText().toString(), productId);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyValusEntity keyValusEntity) {
        if (keyValusEntity != null) {
            // Replaces the default chosen in getMsgPushEditInfo. A null event leaves pushType
            // unchanged.
            pushType = keyValusEntity.getKey();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueBean valueBean) {
        if (valueBean != null) {
            // Stores the chosen product for the send and shows its picture in icPic.
            productId = valueBean.getProductId();//商品id
            GlideUtil.showLegueItemImage(valueBean.getPic(), icPic);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initWidget, so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
