/*
 * Shows a menu of two rows, each opening the settings-image screen for one phone model. The click
 * methods are called from listeners set by PhoneModelActivity$$ViewInjector, and each passes this
 * activity to the target screen's static start method.
 */
package com.alpha.gather.business.ui.activity.course;

import android.app.Activity;
import android.content.Intent;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;

public class PhoneModelActivity extends BaseToolBarActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PhoneModelActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("使用教程");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_model;
    }

    public void meizuViewClick() {
        PhoneMeizuActivity.start(this);
    }

    public void huaweiViewClick() {
        PhoneHuaweiActivity.start(this);
    }
}
