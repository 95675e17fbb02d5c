/*
 * Follows a WeChat sign-in whose account has no phone: the login screen sends the user to
 * BindPhoneActivity. There the phone and the SMS code taken from the test server bind the number.
 * The flow then moves on to recommender binding, and both the saved user and the server record
 * must hold the phone, with openId still the WeChat code.
 */
package com.alpha.gather.business.ui.activity.login;

import android.content.Intent;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BindPhoneActivityTest extends Harness {

    @Test
    public void bindPhoneAfterWechatLogin() {
        LoginActivity login = start(LoginActivity.class, null);
        String phone = newPhone(), code = "wx-" + phone;
        wechatLoginAnswers(code);
        Intent bindPhone = next(login);
        assertEquals(BindPhoneActivity.class.getName(), bindPhone.getComponent().getClassName());

        BindPhoneActivity bind = start(BindPhoneActivity.class, bindPhone);
        type(bind, R.id.phoneView, phone);
        // The code has to be requested before the server has one to hand back below.
        click(bind, R.id.llVerifCodeView);
        type(bind, R.id.inputVeriCodeView, SERVER.verifyCode(phone));
        click(bind, R.id.bindView);
        assertEquals(BindRecommenderActivity.class.getName(), route(bind));
        assertTrue(bind.isFinishing());
        User user = SharedPreferenceManager.getUser();
        assertEquals(phone, user.getPhoneNum());
        assertEquals(code, user.getOpenId());
        // Checks the server record as well, so the bind is known to be stored and not only saved
        // on the device.
        assertEquals(phone, SERVER.outside(s -> s.user(user.getSelfId()).get("phoneNum").getAsString()));
    }
}
