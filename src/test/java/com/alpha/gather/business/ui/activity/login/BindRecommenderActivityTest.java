/*
 * Tests binding a recommender by scanning. An agreement.html link carrying a referrer id binds
 * that user as pid, both locally and on the server, toasts, and opens the main screen. A plain
 * string is rejected with a toast. A shop payment link opens the main screen without binding and
 * leaves the scanner screen open.
 */
package com.alpha.gather.business.ui.activity.login;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BindRecommenderActivityTest extends Harness {

    private String base() {
        // Scanned links must point at the test server's own address, so they are built with its
        // port.
        return "http://localhost:" + SERVER.port() + "/member/html/";
    }

    @Test
    public void bindRecommenderByScanningTheirCode() throws Exception {
        long referrer = signIn(newPhone()).getSelfId();
        // The second sign-in leaves "me" as the current user, who scans the first user's code.
        long me = signIn(newPhone()).getSelfId();
        BindRecommenderActivity screen = start(BindRecommenderActivity.class, null);
        scan(screen, base() + "agreement.html?referrer=" + referrer);
        assertEquals("绑定推荐人成功", toast());
        assertEquals(MainActivity.class.getName(), route(screen));
        assertTrue(screen.isFinishing());
        assertEquals(String.valueOf(referrer), SharedPreferenceManager.getUser().getPid());
        assertEquals(String.valueOf(referrer), SERVER.outside(s -> s.user(me).get("pid").getAsString()));
    }

    @Test
    public void otherCodesBindNoRecommender() throws Exception {
        long me = signIn(newPhone()).getSelfId();
        BindRecommenderActivity screen = start(BindRecommenderActivity.class, null);
        scan(screen, "hello");
        assertEquals("请扫描推荐人", toast());
        // Creates a bare shop record only so the pay link carries a real offlineMerchantId.
        String shop = SERVER.outside(s -> s.insert("offlineMerchant", "id", new JsonObject()).get("id").getAsString());
        scan(screen, base() + "pay.html?offlineMerchantId=" + shop);
        assertEquals(MainActivity.class.getName(), route(screen));
        // Unlike a successful bind, this route leaves the screen open.
        assertFalse(screen.isFinishing());
        assertFalse(SERVER.outside(s -> s.user(me).has("pid")));
    }
}
