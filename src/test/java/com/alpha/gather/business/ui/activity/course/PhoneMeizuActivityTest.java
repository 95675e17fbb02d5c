/*
 * Reaches PhoneMeizuActivity from the home course entry through PhoneModelActivity, then waits
 * until each of five guide images holds a bitmap.
 */
package com.alpha.gather.business.ui.activity.course;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.merchant.Legacy;

import org.junit.Test;

public class PhoneMeizuActivityTest extends Legacy {

    @Test
    public void theSetupGuideShowsItsPictures() throws Exception {
        openShop();
        Host h = tapHome(R.id.courseView);
        PhoneModelActivity models = start(PhoneModelActivity.class, next(h));
        click(models, R.id.meizuView);
        PhoneMeizuActivity guide = start(PhoneMeizuActivity.class, next(models));
        int[] pictures = {R.id.lockImageView1, R.id.lockImageView2, R.id.bgPmImageView1, R.id.bgPmImageView2, R.id.powerImageView1};
        for (int id : pictures) {
            ImageView view = guide.findViewById(id);
            // Polls with await, so pictures that are set some time after the activity starts still
            // pass.
            await(() -> view.getDrawable() instanceof BitmapDrawable);
        }
    }
}
