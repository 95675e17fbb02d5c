/*
 * Shows a static screen of five setup images inside the shared toolbar activity. start launches it
 * with no extras, and getLayoutId supplies the layout resource. initWidget sets the title and has
 * Glide load one bundled JPEG into each ImageView bound by PhoneHuaweiActivity$$ViewInjector.
 */
package com.alpha.gather.business.ui.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.bumptech.glide.Glide;

public class PhoneHuaweiActivity extends BaseToolBarActivity {

    public static final String ASSETS_PATH = "file:///android_asset/phone/";
    public static final String MEIZU = "meizu";

    ImageView lockImageView1;
    ImageView lockImageView2;
    ImageView bgPmImageView1;
    ImageView bgPmImageView2;
    ImageView powerImageView1;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PhoneHuaweiActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("华为手机设置");

        Glide.with(this).load(ASSETS_PATH + MEIZU + "/meizu_recentl_1.jpg").into(lockImageView1);
        Glide.with(this).load(ASSETS_PATH + MEIZU + "/meizu_recentl_2.jpg").into(lockImageView2);
        Glide.with(this).load(ASSETS_PATH + MEIZU + "/meizu_bg_pm1.jpg").into(bgPmImageView1);
        Glide.with(this).load(ASSETS_PATH + MEIZU + "/meizu_bg_pm2.jpg").into(bgPmImageView2);
        Glide.with(this).load(ASSETS_PATH + MEIZU + "/meizu_power1.jpg").into(powerImageView1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_meizu;
    }
}
