package com.alpha.gather.business.ui.activity.login;

import android.content.Intent;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.model.ClerkModel;
import com.alpha.gather.business.mvp.model.UserModel;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClerkLoginActivityTest extends Screens {

    /** An owner whose shop the back office has set up, with a clerk added on the clerk screen's call; gives the owner's phone. */
    private static String ownerWithClerk(String clerk) throws Exception {
        String owner = newPhone();
        long id = signIn(owner).getSelfId();
        String shop = SERVER.outside(s -> {
            JsonObject m = new JsonObject();
            m.addProperty("ownerId", String.valueOf(id));
            s.insert("offlineMerchant", "id", m);
            s.user(id).add("offlineMerchantId", m.get("id"));
            return m.get("id").getAsString();
        });
        Reply<String> code = new Reply<>();
        new UserModel().getVerifyCode(clerk, code);
        code.get();
        Reply<String> added = new Reply<>();
        new ClerkModel().addClerk(shop, clerk, "secret1", SERVER.verifyCode(clerk), added);
        assertEquals(200, added.get().getStatus());
        SharedPreferenceManager.clearUserInfo();
        return owner;
    }

    /** The clerk login screen, reached from the login screen's link. */
    private ClerkLoginActivity clerkScreen() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.clerkLoginView);
        Intent i = next(login);
        assertTrue(login.isFinishing());
        return open(ClerkLoginActivity.class, i);
    }

    private static void fill(ClerkLoginActivity screen, String owner, String clerk, String password) {
        type(screen, R.id.phoneView, owner);
        type(screen, R.id.clerkPhoneView, clerk);
        type(screen, R.id.passwordView, password);
        click(screen, R.id.loginView);
    }

    @Test
    public void clerkLogin() throws Exception {
        String clerk = newPhone(), owner = ownerWithClerk(clerk);
        ClerkLoginActivity screen = clerkScreen();
        fill(screen, owner, clerk, "secret1");
        assertEquals(MainActivity.class.getName(), route(screen));
        assertTrue(screen.isFinishing());
        User user = SharedPreferenceManager.getUser();
        assertEquals("clerk", user.getUserType());
        assertEquals(clerk, user.getPhoneNum());
        assertEquals(user.getToken(), SharedPreferenceManager.getToken());
    }

    @Test
    public void clerkInputsAreCheckedAndAWrongPasswordFails() throws Exception {
        String clerk = newPhone(), owner = ownerWithClerk(clerk);
        String[][] cases = {{"", clerk, "x", "请输入商家手机号码"}, {"1390", clerk, "x", "请输入11位手机号码"},
                {owner, "", "x", "请输入店员手机号码"}, {owner, "1390", "x", "请输入11位手机号码"}, {owner, clerk, "", "请输入密码"},
                {owner, clerk, "wrong1", "登录失败"}};
        ClerkLoginActivity screen = clerkScreen();
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
    }
}
