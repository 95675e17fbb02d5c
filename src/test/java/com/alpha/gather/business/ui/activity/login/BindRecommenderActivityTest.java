package com.alpha.gather.business.ui.activity.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BindRecommenderActivityTest extends Screens {

    /** Gives the scanner the code's text (there is no camera: the stand-in's bar takes it typed in). */
    private static void scan(BindRecommenderActivity screen, String text) {
        find(screen.getWindow().getDecorView(), text);
        settle();
    }

    private static void find(View v, String text) {
        if (v instanceof EditText) {
            ((EditText) v).setText(text);
        } else if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    private String base() {
        return "http://localhost:" + SERVER.port() + "/member/html/";
    }

    @Test
    public void bindRecommenderByScanningTheirCode() throws Exception {
        long referrer = signIn(newPhone()).getSelfId();
        long me = signIn(newPhone()).getSelfId();
        BindRecommenderActivity screen = open(BindRecommenderActivity.class, null);
        scan(screen, base() + "agreement.html?referrer=" + referrer);
        assertEquals("绑定推荐人成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), route(screen));
        assertTrue(screen.isFinishing());
        assertEquals(String.valueOf(referrer), SharedPreferenceManager.getUser().getPid());
        assertEquals(String.valueOf(referrer), SERVER.outside(s -> s.user(me).get("pid").getAsString()));
    }

    @Test
    public void otherCodesBindNoRecommender() throws Exception {
        long me = signIn(newPhone()).getSelfId();
        BindRecommenderActivity screen = open(BindRecommenderActivity.class, null);
        scan(screen, "hello");
        assertEquals("请扫描推荐人", ShadowToast.getTextOfLatestToast());
        String shop = SERVER.outside(s -> s.insert("offlineMerchant", "id", new JsonObject()).get("id").getAsString());
        scan(screen, base() + "pay.html?offlineMerchantId=" + shop);
        assertEquals(MainActivity.class.getName(), route(screen));
        assertFalse(screen.isFinishing());
        assertFalse(SERVER.outside(s -> s.user(me).has("pid")));
    }
}
