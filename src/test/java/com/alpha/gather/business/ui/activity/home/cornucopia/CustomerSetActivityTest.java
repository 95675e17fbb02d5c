/*
 * Sets the three member tiers of an opened shop, each with a switch, a count, an amount and a
 * condition. One test saves tiers one and two, compares the stored memberSetting row field by
 * field and reloads it. The other test checks the switch rules: a tier needs the one below it, and
 * switching a tier off asks for confirmation first.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CustomerSetActivityTest extends Harness {

    @Test
    public void memberTiersAreSaved() throws Exception {
        String shop = openShop();
        CustomerMagActivity customers = start(CustomerMagActivity.class, null);
        click(customers, R.id.bt_right);
        CustomerSetActivity set = start(CustomerSetActivity.class, next(customers));
        // With nothing saved yet, tier one's count starts at 1.
        assertEquals("1", set.tvOne.getText().toString());
        set.mSwitchOne.setChecked(true);
        set.etXfMoney.setText("100");
        // This click sets tier one's condition to and, as the saved JSON shows; the other tiers
        // keep or.
        click(set, R.id.lin_one_b);
        set.mSwitchTwo.setChecked(true);
        set.tvTwo.setText("5");
        set.etXfTwoMoney.setText("500");
        click(set, R.id.bt_save);
        assertEquals("保存成功", toast());
        assertTrue(set.isFinishing());

        // The setting is stored in the memberSetting table under the shop id.
        JsonObject saved = SERVER.outside(s -> s.table("memberSetting").get(shop));
        // The whole JSON is compared as one string, so key order and the empty strings of the
        // unused tier three matter too.
        assertEquals("{\"oneUsed\":true,\"oneTime\":\"1\",\"oneMoney\":\"100\",\"oneCondition\":\"and\",\"twoUsed\":true,"
                + "\"twoTime\":\"5\",\"twoMoney\":\"500\",\"twoCondition\":\"or\",\"threeUsed\":false,\"threeTime\":\"\","
                + "\"threeMoney\":\"\",\"threeCondition\":\"or\"}", saved.toString());
        // A fresh screen loads the saved tiers back.
        CustomerSetActivity again = start(CustomerSetActivity.class, null);
        assertTrue(again.mSwitchTwo.isChecked());
        assertEquals("500", again.etXfTwoMoney.getText().toString());
    }

    @Test
    public void higherTiersNeedTheLowerOnesAndSwitchingOffAsksFirst() throws Exception {
        openShop();
        CustomerSetActivity set = start(CustomerSetActivity.class, null);
        // Tier two without tier one is refused: the toast shows and the switch goes back off.
        set.mSwitchTwo.setChecked(true);
        assertEquals("请设定普通会员", toast());
        assertFalse(set.mSwitchTwo.isChecked());
        set.mSwitchOne.setChecked(true);
        set.mSwitchThree.setChecked(true);
        assertEquals("请设定二级会员", toast());
        assertFalse(set.mSwitchThree.isChecked());

        // Switching a tier off opens a confirm dialog: cancel keeps the switch on, and confirming
        // turns it off.
        set.mSwitchOne.setChecked(false);
        dialog(R.id.bt_cancel).performClick();
        assertTrue(set.mSwitchOne.isChecked());
        set.mSwitchOne.setChecked(false);
        answer(null);
        assertFalse(set.mSwitchOne.isChecked());

        // tier three switched off and on again: tier two stays on
        set.mSwitchOne.setChecked(true);
        set.mSwitchTwo.setChecked(true);
        set.mSwitchThree.setChecked(true);
        set.mSwitchThree.setChecked(false);
        answer(null);
        set.mSwitchThree.setChecked(true);
        assertTrue(set.mSwitchThree.isChecked());
        // with tier one off, switching the higher tiers off marks them unused, so the save goes through
        set.mSwitchOne.setChecked(false);
        answer(null);
        set.mSwitchThree.setChecked(false);
        set.mSwitchTwo.setChecked(false);
        // The save is accepted with every tier now off.
        click(set, R.id.bt_save);
        assertEquals("保存成功", toast());
    }
}
