/*
 * Walks through the operating-info screen opened from store info. Saving is refused with one toast
 * per missing field, in a fixed order: start time, end time, featured item, introduction. At most
 * three tags can be added. The first save moves on to the store area step and writes the hours,
 * featured item and tags to the shop record; reopening loads those values, rejects a blank
 * featured item, and saves without moving on.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.widget.NumberPicker;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class OperationInfoActivityTest extends Harness {

    /**
     * Opens the time dialog of the given button, sets its hour and minute wheels, and confirms it.
     */
    private static void pickTime(OperationInfoActivity a, int button, int hour, int minute) {
        click(a, button);
        ((NumberPicker) dialog(R.id.mWheelView)).setValue(hour);
        ((NumberPicker) dialog(R.id.mWheelView_two)).setValue(minute);
        answer(null);
    }

    @Test
    public void editOperatingInfo() throws Exception {
        openShop();
        StoreInfoActivity info = start(StoreInfoActivity.class, null);
        click(info, R.id.bt_operate);
        OperationInfoActivity a = start(OperationInfoActivity.class, next(info));
        assertEquals("请选择营业开始时间", toastOf(a, R.id.bt_save));
        pickTime(a, R.id.bt_start_time, 9, 30);
        assertEquals("09:30", text(a, R.id.tv_start_time));
        assertEquals("请选择营业结束时间", toastOf(a, R.id.bt_save));
        // Hour 24 with minute 0 is accepted and stored as 24:00.
        pickTime(a, R.id.bt_end_time, 24, 0);
        assertEquals("请输入特色推荐", toastOf(a, R.id.bt_save));
        type(a, R.id.et_recommend, "手工拉面");
        // The counter shows the number of typed characters out of 50, so the four characters typed
        // give 4/50.
        assertEquals("4/50", text(a, R.id.tv_reco_num));
        assertEquals("请输入商家介绍", toastOf(a, R.id.bt_save));
        type(a, R.id.et_info, "三十年老店");
        for (String tag : new String[]{"老字号", "量大", "实惠"}) {
            click(a, R.id.bt_add);
            answer(tag);
        }
        // Once three tags exist, a fourth add is refused.
        assertEquals("最多设置三个标签", toastOf(a, R.id.bt_add));

        assertEquals("保存成功", toastOf(a, R.id.bt_save));
        assertEquals(StoreAreaActivity.class.getName(), route(a));
        JsonObject m = shopRecord();
        assertEquals("09:30", m.get("operateStartTime").getAsString());
        assertEquals("24:00", m.get("operateEndTime").getAsString());
        assertEquals("手工拉面", m.get("featureProduct").getAsString());
        assertEquals("[\"老字号\",\"量大\",\"实惠\"]", m.get("featureLabels").toString());

        OperationInfoActivity again = start(OperationInfoActivity.class, null);
        assertEquals("24:00", text(again, R.id.tv_end_time));
        assertEquals("三十年老店", text(again, R.id.et_info));
        type(again, R.id.et_recommend, "   ");
        // Spaces alone count as empty, and this case shows a different message from the first-time
        // check.
        assertEquals("请输入特色推荐(50字以内)", toastOf(again, R.id.bt_save));
        assertFalse(again.isFinishing());
        type(again, R.id.et_recommend, "手工拉面");
        assertEquals("保存成功", toastOf(again, R.id.bt_save));
        // On a later edit, saving starts no next screen.
        assertEquals(null, next(again));
    }
}
