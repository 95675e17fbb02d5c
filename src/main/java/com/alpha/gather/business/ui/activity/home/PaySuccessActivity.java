/*
 * Confirms a finished payment and returns the user to BusinessMangerActivity. The confirm button,
 * the back view and the back key each start that screen in a new task with the old task cleared,
 * add the extra "tag", and finish this screen.
 */
package com.alpha.gather.business.ui.activity.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;

public class PaySuccessActivity extends BaseToolBarActivity implements View.OnClickListener {

    protected TextView btKnow;
    protected TextView tvMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_sucess;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("支付成功");
        initView();
    }

    public void initView() {
        btKnow = findViewById(R.id.bt_know);
        tvMoney = findViewById(R.id.tv_money);

        btKnow.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_know:
                Intent intentMine = new Intent(PaySuccessActivity.this, BusinessMangerActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so
                // going back from the target screen cannot return to the payment flow.
                intentMine.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentMine.putExtra("tag", "tag");
                startActivity(intentMine);
                finish();

                break;

        }

    }
    @Override
    public void back() {
        // Same steps as the confirm button, reached through the back view binding.
        Intent intentMine = new Intent(PaySuccessActivity.this, BusinessMangerActivity.class);
        intentMine.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentMine.putExtra("tag", "tag");
        startActivity(intentMine);
        finish();
    }
    /**
     * The back key, like the back view, leaves the screen after the restart; other keys do not.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intentMine = new Intent(PaySuccessActivity.this, BusinessMangerActivity.class);
            intentMine.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentMine.putExtra("tag", "tag");
            startActivity(intentMine);
            finish();
        }
        // Every key, the back key included, still reaches the base handler, and its result is
        // returned.
        return super.onKeyDown(keyCode, event);
    }
}
