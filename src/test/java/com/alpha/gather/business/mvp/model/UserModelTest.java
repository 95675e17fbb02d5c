package com.alpha.gather.business.mvp.model;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;

import org.junit.Test;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class UserModelTest extends Harness {

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String phone = newPhone();
        UserModel model = new UserModel();
        Reply<String> code = new Reply<>();
        model.getVerifyCode(phone, code);
        code.get();
        String wrong = SERVER.verifyCode(phone).equals("000000") ? "111111" : "000000";

        Reply<User> login = new Reply<>();
        model.login(phone, wrong, login);
        BaseResponse<User> response = login.get();
        assertNotEquals(200, response.getStatus());
        assertNull(response.getBody());
        assertNotNull(response.getMessage());
    }
}
