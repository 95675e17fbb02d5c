/*
 * Confirms that an online store payment succeeded and offers one next step: opening the store
 * settings screen for the saved user, then closing itself.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.Intent;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.business.utils.SharedPreferenceManager;

/**
 * 网店支付成功
 */
public class WebstorePaySuccessActivity extends BaseToolBar2Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WebstorePaySuccessActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webstore_pay_success;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitle("支付成功");

    }

    public void settingWebstoreViewClick() {
        // The saved user's merchant id and user type are passed to the settings screen. finish()
        // then removes this screen, so going back from settings does not return to it.
        User user = SharedPreferenceManager.getUser();

        SettingWebstoreActivity.start(this, user.getOnlineMerchantId(), user.getUserType());

        finish();
    }


}
