/*
 * Screen for adding a dining table: the user enters a table number and seat count and picks an
 * area, and the save button passes them to the presenter's addDesk. The presenter answers through
 * the DianCanContract.View callbacks; only addDesk does anything here and the rest are empty.
 * onCheckedChanged keeps offlineDeskType in step with the radio group, so the value sent is the
 * area checked last, or PUBLIC if none was.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.DeskBeaCaiEntity;
import com.alpha.gather.business.entity.index.DeskOrderInfoEntity;
import com.alpha.gather.business.entity.index.DeskPayInfoEntity;
import com.alpha.gather.business.entity.index.DeskQrCodeEntity;
import com.alpha.gather.business.entity.index.DeskSetEntity;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.mvp.contract.DianCanContract;
import com.alpha.gather.business.mvp.presenter.DianCanPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AddTableActivity extends BaseToolBarActivity implements DianCanContract.View, RadioGroup.OnCheckedChangeListener {

    protected EditText etNum;
    protected EditText etWeiShu;
    protected RadioGroup rgArea;
    protected TextView btRight;
    /**
     * Area type sent with addDesk; starting as PUBLIC means a save without touching the radio
     * group still sends a value, and only rb_pay and rb_pay_no change it.
     */
    private String offlineDeskType = "PUBLIC";
    private DianCanPresenter dianCanPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_table;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("增加餐桌");
        btRight.setText("保存");
        // The presenter gets this activity as its View, so a successful save comes back through
        // addDesk() below.
        dianCanPresenter = new DianCanPresenter(this);
        rgArea.setOnCheckedChangeListener(this);
    }

    /**
     * Reached through the listener the view injector sets on bt_right; no other id is handled.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_right:
                // Both fields must be non-empty; a failing check shows a toast and returns before
                // the presenter is called. The values go out as raw strings, with no number
                // parsing here.
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    XToastUtil.showToast(this, "请输入桌号");
                    return;
                }
                if (TextUtils.isEmpty(etWeiShu.getText().toString())) {
                    XToastUtil.showToast(this, "请输入输入桌位数");
                    return;
                }
                dianCanPresenter.addDesk(etNum.getText().toString(), etWeiShu.getText().toString(), offlineDeskType);
                break;
        }
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void setMerchantDeskPrintUser() {

    }

    @Override
    public void getMerchantDeskSettingInfo(DeskSetEntity entity) {

    }

    @Override
    public void saveMerchantDeskSettingInfo(DeskSetEntity entity) {

    }

    @Override
    public void getDeskQRCode(DeskQrCodeEntity entity) {

    }

    /**
     * Success callback: shows a toast, posts a TABLE_ACTIVITY ItemEvent on the default EventBus so
     * any subscriber learns a desk was added, then closes this screen.
     */
    @Override
    public void addDesk() {
        XToastUtil.showToast(this, "添加成功");
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.TABLE_ACTIVITY));
        finish();
    }

    @Override
    public void delDesk() {

    }

    @Override
    public void getMerchantDeskOrderList(DeskBeaCaiEntity entity) {

    }

    @Override
    public void getDeskOrderPayInfo(DeskPayInfoEntity entity) {

    }

    @Override
    public void getDeskOrderDetail(DeskOrderInfoEntity entity) {

    }

    @Override
    public void deskPayByCash(SureDeskInfoEntity manualOrderEntity) {

    }

    @Override
    public void finishMerchantDeskOrder() {

    }

    @Override
    public void refundMerchantDeskProduct() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the previous type
        // in place.
        switch (checkedId) {
            case R.id.rb_pay:
                offlineDeskType = "PUBLIC";
                break;
            case R.id.rb_pay_no:
                offlineDeskType = "PRIVATE";
                break;
        }
    }
}
