package com.alpha.gather.business.ui.activity.login;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.WechatLoginEvent;
import com.alpha.gather.business.mvp.model.UserModel;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BindWechatActivityTest extends Screens {

    private BindWechatActivity bindWith(String code) {
        BindWechatActivity bind = open(BindWechatActivity.class, null);
        click(bind, R.id.bindView);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new WechatLoginEvent(code));
        settle();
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
        new UserModel().bindWx("wx-" + phone, other);
        assertEquals(200, other.get().getStatus());
        signIn(newPhone());
        BindWechatActivity bind = bindWith("wx-" + phone);
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        assertEquals(null, SharedPreferenceManager.getUser().getOpenId());
        bind.onBackPressed();
        assertEquals(LoginActivity.class.getName(), route(bind));
        assertTrue(bind.isFinishing());
    }
}
