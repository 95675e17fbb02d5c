/*
 * Checks the customer-manager list. Of two members referred by the signed-in user, only the one
 * flagged _tradingArea and holding a live referred merchant is counted. Its row shows its phone
 * and its referral count.
 */
package com.alpha.gather.business.ui.activity.home;

import android.view.View;

import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BusinessServiceMangerActivityTest extends PromoBase {

    @Test
    public void customerManagersListedAndShared() throws Exception {
        long id = signIn(newPhone()).getSelfId();
        String phone = newPhone();
        SERVER.outside(st -> {
            JsonObject manager = member(st, id, phone);
            manager.addProperty("_tradingArea", true);
            referredMerchant(st, manager.get("selfId").getAsLong(), "甲店", true);
            // A second referred member without the flag, which must not raise the count of 1.
            member(st, id, newPhone());
            return null;
        });
        BusinessServiceMangerActivity managers = start(BusinessServiceMangerActivity.class, null);
        assertEquals("1", text(managers, R.id.tv_num));
        View manager = row(managers.findViewById(R.id.recyclerView), 0);
        assertEquals(phone, text(manager, R.id.tv_phone));
        // The label and the count of 1 are joined with no separator.
        assertEquals("推荐商家(家)1", text(manager, R.id.tv_num));

        click(managers, R.id.bt_right); // shares to WeChat, which is not installed here: nothing to see
    }
}
