/*
 * Shows the agreement text passed in by start on a toolbar screen; both buttons just close it.
 */
package com.alpha.gather.business.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity;

public class ResidenceAgreementActivity extends BaseToolBar2Activity {

    TextView protocolView;
    String protocol;

    /**
     * Launched with startActivity rather than for a result, so the caller gets no answer about
     * which button was pressed.
     */
    public static void start(Activity activity, String protocol) {
        Intent intent = new Intent(activity, ResidenceAgreementActivity.class);
        intent.putExtra("protocol", protocol);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_residence_agreement;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("入驻协议");
        protocol = getIntent().getStringExtra("protocol");
        protocolView.setText(protocol);
    }

    public void agreeClick() {
        finish();
    }

    /**
     * Same effect as agreeClick: the screen closes and nothing records the choice.
     */
    public void disagreeClick() {
        finish();
    }
}
