package com.alpha.gather.business.ui.fragment.tab;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;

public class MineTabFragmentTest extends Harness {

    /** Gives the user's store a paid VIP year (as the back office does after payment). */
    private static void paidVip(String phone) {
        SERVER.outside(store -> {
            JsonObject u = store.userByPhone(phone, "merchant"), m = new JsonObject(), o = new JsonObject();
            m.addProperty("ownerId", Store.s(u, "selfId"));
            m.addProperty("auditStatus", "AUDIT_SUCCESS");
            store.insert("offlineMerchant", "id", m);
            u.addProperty("offlineMerchantId", Store.s(m, "id"));
            o.addProperty("kind", "VIP_OFFLINE_MERCHANT");
            o.addProperty("merchantId", Store.s(m, "id"));
            o.addProperty("payStatus", "PAID");
            return store.insert("payOrder", "id", o);
        });
    }

    @Test
    public void profileAndVipStatus() throws Exception {
        String phone = newPhone();
        signIn(phone);
        paidVip(phone);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.nav_item_mine);

        assertEquals(phone, ((TextView) main.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("用户" + phone.substring(7), ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        TextView days = main.findViewById(R.id.tv_vip_num);
        assertEquals("VIP剩余365天", days.getText().toString());
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_vip_xf).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_vip).getVisibility());
    }
}
