/*
 * Tests binding WeChat to an account signed in by phone. The bind button first toasts that WeChat
 * is not installed, and then wechatLoginAnswers supplies the code as if the WeChat app had
 * replied. A free code becomes the openId locally and on the server, and the flow moves on to
 * recommender binding. A code already bound elsewhere fails, leaves openId unset, and pressing
 * back then leads to the login screen.
 */
package com.alpha.gather.business.ui.activity.login;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.model.UserModel;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BindWechatActivityTest extends Harness {

    private BindWechatActivity bindWith(String code) {
        BindWechatActivity bind = start(BindWechatActivity.class, null);
        click(bind, R.id.bindView);
        // The first click only gets this toast, and the code is delivered afterwards by
        // wechatLoginAnswers.
        assertEquals("您还未安装微信客户端", toast());
        wechatLoginAnswers(code);
        return bind;
    }

    @Test
    public void bindWechatAfterPhoneLogin() throws Exception {
        String phone = newPhone();
        long id = signIn(phone).getSelfId();
        BindWechatActivity bind = bindWith("wx-" + phone);
        assertEquals(BindRecommenderActivity.class.getName(), route(bind));
        assertTrue(bind.isFinishing());
        assertEquals("wx-" + phone, SharedPreferenceManager.getUser().getOpenId());
        assertEquals("wx-" + phone, SERVER.outside(s -> s.user(id).get("openId").getAsString()));
    }

    @Test
    public void aWechatBoundToAnotherAccountIsRefusedAndBackGoesToLogin() throws Exception {
        String phone = newPhone();
        signIn(phone);
        Reply<User> other = new Reply<>();
        // Binds the code to the first account through the model, so the second account finds it
        // already taken.
        new UserModel().bindWx("wx-" + phone, other);
        assertEquals(200, other.get().getStatus());
        signIn(newPhone());
        BindWechatActivity bind = bindWith("wx-" + phone);
        assertEquals("绑定失败", toast());
        assertFalse(bind.isFinishing());
        // The failed bind must not leave the code on the saved user.
        assertEquals(null, SharedPreferenceManager.getUser().getOpenId());
        bind.onBackPressed();
        assertEquals(LoginActivity.class.getName(), route(bind));
        assertTrue(bind.isFinishing());
    }
}
