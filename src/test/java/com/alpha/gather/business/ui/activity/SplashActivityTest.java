/*
 * Checks where the splash screen sends the user based on the stored session. routeOf stores a user
 * or clears it, launches with permission granted and returns where the finished splash went. A
 * separate check launches with permission denied and expects the system permission request,
 * nothing after it, and a denial toast.
 */
package com.alpha.gather.business.ui.activity;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.StartApp;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.login.BindRecommenderActivity;
import com.alpha.gather.business.ui.activity.login.BindWechatActivity;
import com.alpha.gather.business.ui.activity.login.LoginActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends Harness {

    private static String routeOf(User user) throws Exception {
        if (user == null) {
            SharedPreferenceManager.clearUserInfo();
        } else {
            SharedPreferenceManager.saveUser(user);
        }
        // The splash must finish before its route is read.
        Activity splash = StartApp.launch(PackageManager.PERMISSION_GRANTED);
        assertTrue(splash.isFinishing());
        return route(splash);
    }

    private static User user(String type, String phone, String openId, String pid) {
        User u = new User();
        u.setUserType(type);
        u.setPhoneNum(phone);
        u.setOpenId(openId);
        u.setPid(pid);
        return u;
    }

    @Test
    public void routesByTheStoredSession() throws Exception {
        assertEquals(LoginActivity.class.getName(), routeOf(null));
        assertEquals(MainActivity.class.getName(), routeOf(user("merchant", "13900000000", "wx1", "7")));
        // A clerk with null phone, openId and pid still goes to MainActivity, so those fields are
        // required only of a merchant.
        assertEquals(MainActivity.class.getName(), routeOf(user("clerk", null, null, null)));
        // Each merchant case blanks one field: an empty phone leads to login, an empty openId to
        // BindWechatActivity and an empty pid to BindRecommenderActivity.
        assertEquals(LoginActivity.class.getName(), routeOf(user("merchant", "", "wx1", "7")));
        assertEquals(BindWechatActivity.class.getName(), routeOf(user("merchant", "13900000000", "", "7")));
        assertEquals(BindRecommenderActivity.class.getName(), routeOf(user("merchant", "13900000000", "wx1", "")));
    }

    @Test
    public void aDeniedPermissionEndsTheSplash() throws Exception {
        SharedPreferenceManager.saveUser(user("merchant", "13900000000", "wx1", "7"));
        Activity splash = StartApp.launch(PackageManager.PERMISSION_DENIED);
        assertTrue(splash.isFinishing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(splash).getAction());
        // After the permission request there is no further started intent, so a denial never
        // reaches login or the main screen.
        assertNull(next(splash));
        assertEquals("权限被拒绝，部分功能将无法使用", toast());
    }
}
