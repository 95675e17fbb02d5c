/*
 * Edits the transaction settings: the red-packet rate, the deposit switch, and a choice between
 * the lottery and bestseller award boxes. The values are saved to the shop record and reloaded on
 * the next visit. A rate outside 0 to 100 is refused and leaves the stored value unchanged.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.widget.CheckBox;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TransactsSetActivityTest extends Harness {

    @Test
    public void transactionSettings() throws Exception {
        openShop();
        StoreInfoActivity info = start(StoreInfoActivity.class, null);
        click(info, R.id.bt_set);
        TransactsSetActivity a = start(TransactsSetActivity.class, next(info));
        assertEquals("0%", text(a, R.id.tv_red_money));
        // The percent sign is dropped on save, so 8% is stored as pointRate 8.
        type(a, R.id.tv_red_money, "8%");
        ((SwitchButton) a.findViewById(R.id.mSwitchButton)).setChecked(true);
        click(a, R.id.bt_choujiang);
        click(a, R.id.bt_baokuan);
        // Checking the bestseller box clears the lottery box, so only one award stays checked; the
        // bestseller choice is stored as GIFT.
        assertFalse(((CheckBox) a.findViewById(R.id.bt_choujiang)).isChecked());
        assertEquals("保存成功", toastOf(a, R.id.bt_save));
        assertTrue(a.isFinishing());
        JsonObject m = shopRecord();
        assertEquals("8", m.get("pointRate").getAsString());
        assertTrue(m.get("pledge").getAsBoolean());
        assertEquals("GIFT", m.get("offlinePayAwardType").getAsString());

        TransactsSetActivity again = start(TransactsSetActivity.class, null);
        assertEquals("8%", text(again, R.id.tv_red_money));
        assertTrue(((SwitchButton) again.findViewById(R.id.mSwitchButton)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.bt_baokuan)).isChecked());
        // 150 falls outside the 0 to 100 range, so the toast appears and the stored 8 is kept.
        type(again, R.id.tv_red_money, "150%");
        assertEquals("红包比例须在0到100之间", toastOf(again, R.id.bt_save));
        assertFalse(again.isFinishing());
        assertEquals("8", shopRecord().get("pointRate").getAsString());
        // A bare number without the percent sign is accepted as well.
        type(again, R.id.tv_red_money, "9");
        assertEquals("保存成功", toastOf(again, R.id.bt_save));
        assertEquals("9", shopRecord().get("pointRate").getAsString());
    }
}
