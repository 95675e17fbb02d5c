/*
 * Checks the merchant profile form, which loads the shop record, validates the point rate and
 * introduction, and uploads a new photo. A submitted edit is expected to go into a pending edit
 * request while the live record keeps its old values. While that request is under review, the home
 * settings entry refuses to open the form again.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.fragment.merchant.Legacy;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingMerchantInfoActivityTest extends Legacy {

    /**
     * Single-quoted keys and values are accepted because Gson's JsonParser parses leniently; the
     * introduction is 28 characters, inside the 20 to 80 range the form demands.
     */
    private static final String PROFILE = "{name:'老街面馆', pic:'logo.png', pics:['shop.png'], qualifications:['licence.png'],"
            + " industryIdTwo:'101', realName:'王老板', contactName:'王五', contactPhone:'13800138000', countyCode:'110105',"
            + " addressDetail:'建国路88号', operateStartTime:'09:00', operateEndTime:'21:00', pointRate:'10',"
            + " introduction:'老街面馆三十年只做一碗好面，汤头每天现熬，欢迎街坊常来。', featureProduct:'牛肉面'}";

    /**
     * Overrides pointRate on a fresh parse of the profile and copies every key onto the shop's
     * record, replacing any existing value. It returns the object so the test can reuse values
     * from it.
     */
    private JsonObject profile(String pointRate) {
        JsonObject p = new JsonParser().parse(PROFILE).getAsJsonObject();
        p.addProperty("pointRate", pointRate);
        SERVER.outside(s -> {
            for (String k : p.keySet()) s.table("offlineMerchant").get(shopId).add(k, p.get(k));
            // The lambda's only job is the write, so it returns null.
            return null;
        });
        return p;
    }

    @Test
    public void aPointRateThatIsNotAWholeNumberIsRefused() throws Exception {
        openShop();
        // A rate of 8.5 breaks the rule that the point rate must be a whole number from 1 to 99.
        profile("8.5");
        SettingMerchantInfoActivity form = start(SettingMerchantInfoActivity.class, next(tapHome(R.id.childSettingView)));
        click(form, R.id.commitView);
        assertEquals("积分比例必须是1-99的整数", toast());
    }

    @Test
    public void applyToEditTheMerchantProfile() throws Exception {
        openShop();
        JsonObject p = profile("10");
        Host h = tapHome(R.id.childSettingView);
        SettingMerchantInfoActivity form = start(SettingMerchantInfoActivity.class, next(h));
        assertEquals("老街面馆", text(form, R.id.merchantNameView));
        // The test expects industry id 101 to be shown as this category label.
        assertEquals("餐饮/中餐", text(form, R.id.classifyView));
        assertEquals("21:00", text(form, R.id.endTimeView));

        // Two characters fall short of the 20-character minimum, so the commit is refused.
        type(form, R.id.introductionView, "好面");
        click(form, R.id.commitView);
        assertEquals("商家介绍最少20字，最多80字", toast());
        type(form, R.id.introductionView, p.get("introduction").getAsString());
        type(form, R.id.merchantNameView, "老街面馆二店");
        RecyclerView photos = form.findViewById(R.id.merchantPhotoRecycleView);
        // The shop already has one photo, so picking one more gives the two pics checked in the
        // edit request.
        row(photos, 1).findViewById(R.id.item_grida_image).performClick();
        pick(form, file(".png", 7));
        assertEquals("图片上传成功", toast());
        click(form, R.id.commitView);
        assertEquals("商家资料提交成功", toast());
        assertTrue(form.isFinishing());
        JsonObject m = shopRecord();
        // The edit waits in _editApply with status APPLY_IN, and the live name stays unchanged
        // until it is approved.
        assertEquals("APPLY_IN", m.get("editApplyStatus").getAsString());
        assertEquals("老街面馆", m.get("name").getAsString());
        assertEquals("老街面馆二店", m.getAsJsonObject("_editApply").get("name").getAsString());
        assertEquals(2, m.getAsJsonObject("_editApply").getAsJsonArray("pics").size());

        tapHome(R.id.childSettingView);
        assertEquals("商家正在审核中...", toast());
    }
}
