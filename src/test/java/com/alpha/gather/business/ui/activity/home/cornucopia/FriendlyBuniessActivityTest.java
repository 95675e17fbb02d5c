/*
 * Lists merchants near the signed-in user's own shop, nearest first. Three audited merchants are
 * seeded at the same longitude: the user's own and two others south of it. Each name carries the
 * user id, so the rows are told apart from others in the shared store.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FriendlyBuniessActivityTest extends Harness {

    @Test
    public void nearbyMerchantsNearestFirst() throws Exception {
        User me = signIn(newPhone());
        String tag = me.getSelfId() + "";
        SERVER.outside(s -> {
            merchant(s, String.valueOf(me.getSelfId()), "我的店" + tag, "-41.5", "-120.5");
            merchant(s, "0", "远店" + tag, "-41.6", "-120.5");
            // This merchant is 0.001 degrees of latitude from the user's shop, about 111 m, and is
            // shown as 111m; the far one is 0.1 degrees away.
            return merchant(s, "0", "近店" + tag, "-41.501", "-120.5");
        });
        FriendlyBuniessActivity a = start(FriendlyBuniessActivity.class, null);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals("近店" + tag, text(list, 0, R.id.nameView));
        assertEquals("远店" + tag, text(list, 1, R.id.nameView));
        assertEquals("111m", text(list, 0, R.id.distanceView));
    }

    private static JsonObject merchant(merchantserver.Store s, String owner, String name, String lat, String lon) {
        JsonObject m = new JsonObject();
        m.addProperty("ownerId", owner);
        m.addProperty("name", name);
        m.addProperty("lat", lat);
        m.addProperty("lon", lon);
        // Each seed is marked AUDIT_SUCCESS like an approved merchant.
        m.addProperty("auditStatus", "AUDIT_SUCCESS");
        return s.insert("offlineMerchant", "id", m);
    }
}
