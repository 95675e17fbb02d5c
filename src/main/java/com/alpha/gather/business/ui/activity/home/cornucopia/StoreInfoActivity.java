/*
 * Menu screen that sends each of five buttons to its own editing screen through
 * IntentUtil.redirectToNextActivity; the injector binds the buttons and calls onClick.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.IntentUtil;

/**
 * 店铺信息
 */
public class StoreInfoActivity extends BaseToolBarActivity {

    /**
     * btRight is bound by the injector but not used by this class.
     */
    protected TextView btRight;
    protected TextView btBaseMsg;
    protected TextView btOperate;
    protected TextView btPosition;
    protected TextView btImg;
    protected TextView btSet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("店铺信息");
    }

    /**
     * Ids not listed fall through the switch and do nothing. bt_img leads to StoreImgActivity, and
     * bt_set leads to TransactsSetActivity, which StoreImgActivity also opens after some saves.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_base_msg://基本信息
                IntentUtil.redirectToNextActivity(StoreInfoActivity.this, StoreBaseMsgActivity.class);
                break;
            case R.id.bt_operate://辅助经营
                IntentUtil.redirectToNextActivity(StoreInfoActivity.this, OperationInfoActivity.class);
                break;
            case R.id.bt_position://位置信息
                IntentUtil.redirectToNextActivity(StoreInfoActivity.this, StoreAreaActivity.class);
                break;
            case R.id.bt_img://商家图片
                IntentUtil.redirectToNextActivity(StoreInfoActivity.this, StoreImgActivity.class);
                break;
            case R.id.bt_set://入驻设置
                IntentUtil.redirectToNextActivity(StoreInfoActivity.this, TransactsSetActivity.class);
                break;
        }
    }
}
