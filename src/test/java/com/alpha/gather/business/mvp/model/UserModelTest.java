/*
 * Drives UserModel against the test server: it requests an SMS code for a fresh phone, then logs
 * in with a wrong code and with the right one. The wrong code must give a non-200 status and no
 * body. The right code must return a user with that phone and a non-empty token.
 */
package com.alpha.gather.business.mvp.model;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

public class UserModelTest extends Harness {

    @Test
    public void phoneLoginWithTheSmsCodeAndAWrongCodeRefused() throws Exception {
        String phone = newPhone();
        UserModel model = new UserModel();
        Reply<String> code = new Reply<>();
        model.getVerifyCode(phone, code);
        assertEquals(200, code.get().getStatus());
        String right = SERVER.verifyCode(phone);

        Reply<User> wrong = new Reply<>();
        // The wrong code always differs from the issued one. If the server sent 000000, the
        // attempt uses 111111; otherwise it uses 000000. The refusal therefore can never be a
        // lucky match.
        model.login(phone, right.equals("000000") ? "111111" : "000000", wrong);
        BaseResponse<User> refused = wrong.get();
        assertNotEquals(200, refused.getStatus());
        assertNull(refused.getBody());

        Reply<User> login = new Reply<>();
        model.login(phone, right, login);
        User user = login.get().getBody();
        assertEquals(phone, user.getPhoneNum());
        assertFalse(user.getToken().isEmpty());
    }
}
