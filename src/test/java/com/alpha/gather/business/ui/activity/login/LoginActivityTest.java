/*
 * Tests phone login. loginByPhone types the phone, requests a code, which starts a 60 s countdown
 * and disables the request button, then reads the code from the test server and logs in. Where the
 * user lands depends on what the account lacks: with no openId, WeChat binding; with no pid,
 * recommender binding; otherwise the main screen. A bad phone or code is refused with a toast
 * before any server call. WeChat login first toasts that WeChat is missing, keeps its button
 * enabled, and goes to phone binding once the code arrives.
 */
package com.alpha.gather.business.ui.activity.login;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends Harness {

    /** Logs in on the login screen by phone and SMS code; gives the screen it goes on to. */
    private String loginByPhone(String phone) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.phoneView, phone);
        click(login, R.id.llVerifCodeView);
        // The countdown starts and the request button is disabled right after the click.
        assertEquals("(60 s)", text(login, R.id.getVeriCodeView));
        assertFalse(login.findViewById(R.id.llVerifCodeView).isEnabled());
        type(login, R.id.inputVeriCodeView, SERVER.verifyCode(phone));
        click(login, R.id.loginView);
        assertTrue(login.isFinishing());
        return route(login);
    }

    @Test
    public void phoneAndSmsLogin() {
        String phone = newPhone();
        assertEquals(BindWechatActivity.class.getName(), loginByPhone(phone));
        User user = SharedPreferenceManager.getUser();
        assertEquals(phone, user.getPhoneNum());
        assertEquals(user.getToken(), SharedPreferenceManager.getToken());
        assertEquals(phone, SharedPreferenceManager.getPhone());
        // A fresh login screen is pre-filled with the last phone used.
        assertEquals(phone, text(start(LoginActivity.class, null), R.id.phoneView));
    }

    @Test
    public void phoneLoginGoesOnToTheFirstMissingStep() {
        String phone = newPhone();
        loginByPhone(phone);
        long id = SharedPreferenceManager.getUser().getSelfId();
        // Adding openId to the server's record changes what the next login sees, so it skips
        // WeChat binding; adding pid below skips recommender binding too.
        SERVER.outside(s -> s.user(id)).addProperty("openId", "wx-" + phone);
        assertEquals(BindRecommenderActivity.class.getName(), loginByPhone(phone));
        SERVER.outside(s -> s.user(id)).addProperty("pid", "1");
        assertEquals(MainActivity.class.getName(), loginByPhone(phone));
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAnyCall() {
        LoginActivity login = start(LoginActivity.class, null);
        int calls = SERVER.answered();
        // "12345678901" has 11 digits but fails the format check, while "1390000000" has only 10
        // and fails the length check.
        String[][] cases = {{"", "1", "请输入11位手机号"}, {"1390000000", "1", "请输入11位手机号"},
                {"12345678901", "1", "手机号码格式不正确"}, {newPhone(), "", "请输入验证码"}};
        for (String[] c : cases) {
            type(login, R.id.phoneView, c[0]);
            type(login, R.id.inputVeriCodeView, c[1]);
            click(login, R.id.loginView);
            assertEquals(c[2], toast());
            // Only the last case has a valid phone, and requesting a code there would reach the
            // server, so the code button is tried only on the other cases.
            if (c[1].length() > 0) {
                click(login, R.id.llVerifCodeView);
                assertEquals(c[2], toast());
            }
        }
        // The answered count is unchanged, so no case got as far as the server.
        assertEquals(calls, SERVER.answered());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wechatLogin() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.wechatLoginView);
        assertEquals("您还未安装微信客户端", toast());
        // The button stays enabled after the failure, so WeChat login can be tried again.
        assertTrue(login.findViewById(R.id.wechatLoginView).isEnabled());
        String code = "wx-" + newPhone();
        wechatLoginAnswers(code);
        assertEquals(BindPhoneActivity.class.getName(), route(login));
        assertTrue(login.isFinishing());
        assertEquals(code, SharedPreferenceManager.getUser().getOpenId());
    }
}
