package com.alpha.gather.business.ui.fragment.tab;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.merchant.VipBusinePayActivity;
import com.alpha.gather.business.ui.activity.user.PersonSettingsActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.JsonObject;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;

public class MineTabFragmentTest extends Harness {

    /** Gives the user an approved store, with a paid VIP year if paid (as the back office does after payment). */
    private static void store(String phone, boolean paid) {
        SERVER.outside(store -> {
            JsonObject u = store.userByPhone(phone, "merchant"), m = new JsonObject(), o = new JsonObject();
            m.addProperty("ownerId", Store.s(u, "selfId"));
            m.addProperty("auditStatus", "AUDIT_SUCCESS");
            store.insert("offlineMerchant", "id", m);
            u.addProperty("offlineMerchantId", Store.s(m, "id"));
            o.addProperty("payStatus", paid ? "PAID" : "NO_PAID");
            o.addProperty("kind", "VIP_OFFLINE_MERCHANT");
            o.addProperty("merchantId", Store.s(m, "id"));
            return store.insert("payOrder", "id", o);
        });
    }

    @Test
    public void profileAndVipStatus() throws Exception {
        String phone = newPhone();
        signIn(phone);
        store(phone, true);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_mine);

        assertEquals(phone, ((TextView) main.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("用户" + phone.substring(7), ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        TextView days = main.findViewById(R.id.tv_vip_num);
        assertEquals("VIP剩余365天", days.getText().toString());
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_vip_xf).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_vip).getVisibility());
        click(main, R.id.bt_set);
        assertEquals(PersonSettingsActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void vipIconWithoutPaidYearAndClerkSection() throws Exception {
        String phone = newPhone();
        User user = signIn(phone);
        store(phone, false);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_mine);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_vip_num).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lin_dianyuan).getVisibility());
        click(main, R.id.iv_vip);
        assertEquals(VipBusinePayActivity.class.getName(), next(main).getComponent().getClassName());

        user.setUserType("clerk"); // as a clerk's login stores it; tapping the tab again reads it
        SharedPreferenceManager.saveUser(user);
        click(main, R.id.nav_item_mine);
        assertEquals(View.GONE, main.findViewById(R.id.lin_data).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_dianyuan).getVisibility());
    }
}
