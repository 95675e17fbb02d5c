/*
 * Shows the paid amount after a successful VIP payment and decides where to go next. initWidget
 * sets the title and runs initView, which looks up the views by hand, reads the "money" and "from"
 * extras from the launching intent and prints the amount after a yen sign. The confirm button may
 * forward "from" to the store details screen before closing. The back view and the hardware back
 * key both post an IndexTabMsgEntity on the default EventBus and close without forwarding.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivity;
import com.alpha.gather.business.utils.IntentUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.OnClick;

public class VipPaySuccessActivity extends BaseToolBarActivity implements View.OnClickListener{
    protected TextView tvMoney;
    protected TextView btKnow;

    /**
     * Origin tag copied from the "from" intent extra; a non-empty value is what makes the confirm
     * button open the store details screen.
     */
    private String from;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("支付成功");
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_pay_sucess;
    }

    public void initView() {

        btKnow = (TextView) findViewById(R.id.bt_know);
        btKnow.setOnClickListener(this);
        tvMoney = (TextView) findViewById(R.id.tv_money);

        String money = getIntent().getStringExtra("money");
        from = getIntent().getStringExtra("from");
        tvMoney.setText("¥" + money);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_know:
                // An empty or missing "from" skips the redirect, so the screen just closes; either
                // way finish runs and this screen leaves the back stack.
                if (!TextUtils.isEmpty(from)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", from);
                    IntentUtil.redirectToNextActivity(this, StoreBaseMsgActivity.class, bundle);
                }
                finish();

                break;
        }
    }

    @Override
    @OnClick(R.id.backView)
    public void back() {
        EventBus.getDefault().post(new IndexTabMsgEntity());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts the event and finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new IndexTabMsgEntity());
            finish();
        }
        return super.onKeyDown(keyCode,event);
    }
}
