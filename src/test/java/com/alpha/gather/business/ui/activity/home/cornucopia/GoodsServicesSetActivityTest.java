/*
 * Drives the reservation settings screen from start to finish. The goods-and-services list opens
 * the settings screen, and the test fills in the pickup half (switch, wheels, per-item price) and
 * the delivery half (switch, time, distance, fees). It then saves and checks both the stored
 * reserveSetting record for the shop and the list's two status labels, which change from off to on
 * without the list being restarted.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsServicesSetActivityTest extends Harness {

    @Test
    public void pickupAndDeliveryRulesAreSaved() throws Exception {
        String shop = openShop();
        GoodsAndServicesActivity list = start(GoodsAndServicesActivity.class, null);
        // With no saved settings, the delivery label reads 未开启 (not enabled).
        assertEquals("未开启", list.tvYdPs.getText().toString());
        click(list, R.id.bt_right);
        GoodsServicesSetActivity set = start(GoodsServicesSetActivity.class, next(list));

        set.mSwitchButton.setChecked(true);
        click(set, R.id.bt_zq_data);
        pickWheel(1);
        // Row 1 of the pickup wheel is shown as 30 minutes ahead and is stored below as
        // fetchTimeLimit 30.
        assertEquals("提前30分钟", set.tvZqData.getText().toString());
        click(set, R.id.bt_zq_time);
        pickWheel(2);
        set.etYdMoney.setText("2.5");

        set.mSwitch.setChecked(true);
        click(set, R.id.bt_sh_data);
        pickWheel(4);
        click(set, R.id.bt_sh_time);
        pickWheel(0);
        click(set, R.id.bt_sh_psfw);
        pickWheel(1);
        set.etPsMoney.setText("6");
        set.tvPsMoney.setText("15");
        set.etShBzMoney.setText("1");
        set.etQpMoney.setText("30");
        click(set, R.id.bt_save);

        assertEquals("保存成功", toast());
        assertTrue(set.isFinishing());
        JsonObject saved = SERVER.outside(s -> s.table("reserveSetting").get(shop));
        assertEquals("30", Store.s(saved, "fetchTimeLimit"));
        assertEquals("7", Store.s(saved, "fetchTimeRange"));
        // Money fields are stored with two decimals, so the typed 2.5 comes back as 2.50.
        assertEquals("2.50", Store.s(saved, "fetchEachPrice"));
        assertEquals("1440", Store.s(saved, "deliveryTimeLimit"));
        assertEquals("5", Store.s(saved, "deliveryDistanceRange"));
        // The asserted 15.00 matches the value put into tvPsMoney, not the 6 typed into etPsMoney.
        assertEquals("15.00", Store.s(saved, "minDeliveryPrice"));
        assertEquals("30.00", Store.s(saved, "deliveryMinOrderMoney"));
        assertEquals("已开启", list.tvYdPs.getText().toString());
        assertEquals("已开启", list.tvYdZq.getText().toString());
    }
}
