/*
 * Tests clerk sign-in, which needs the owner's phone, the clerk's phone and a password.
 * ownerWithClerk opens a shop, adds a clerk and signs the owner out. clerkScreen reaches the clerk
 * screen through the login screen's link, which closes the login screen. A correct fill saves a
 * user of type clerk whose token is also the stored token and opens the main screen. The second
 * test feeds bad inputs one at a time, and each gives its toast and leaves the screen open.
 */
package com.alpha.gather.business.ui.activity.login;

import android.content.Intent;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClerkLoginActivityTest extends Harness {

    /** An owner with a shop and a clerk added on the clerk screen's call, signed out; gives the owner's phone. */
    private String ownerWithClerk(String clerk) throws Exception {
        addClerk(openShop(), clerk);
        String owner = SharedPreferenceManager.getUser().getPhoneNum();
        // Signs the owner out so the clerk sign-in starts with no saved user.
        SharedPreferenceManager.clearUserInfo();
        return owner;
    }

    /** The clerk login screen, reached from the login screen's link. */
    private ClerkLoginActivity clerkScreen() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.clerkLoginView);
        Intent i = next(login);
        assertTrue(login.isFinishing());
        return start(ClerkLoginActivity.class, i);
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
        // secret1 succeeds here while wrong1 fails below, so secret1 is the clerk's password.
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
        // Each row gives owner phone, clerk phone, password and the expected toast. Each row is
        // valid up to the one field it breaks, so "1390" fails only for being short of 11 digits.
        // The last row fails only at the server.
        String[][] cases = {{"", clerk, "x", "请输入商家手机号码"}, {"1390", clerk, "x", "请输入11位手机号码"},
                {owner, "", "x", "请输入店员手机号码"}, {owner, "1390", "x", "请输入11位手机号码"}, {owner, clerk, "", "请输入密码"},
                {owner, clerk, "wrong1", "登录失败"}};
        // One screen serves every case, since none of them closes it.
        ClerkLoginActivity screen = clerkScreen();
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
            assertFalse(screen.isFinishing());
        }
    }
}
