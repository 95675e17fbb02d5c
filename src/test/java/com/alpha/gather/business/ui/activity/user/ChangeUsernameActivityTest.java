/*
 * Changes the nickname from the personal settings screen and checks that blank input is refused. A
 * saved name is expected on both the locally stored user and the server record.
 */
package com.alpha.gather.business.ui.activity.user;

import android.widget.EditText;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangeUsernameActivityTest extends Harness {

    @Test
    public void changeNickname() throws Exception {
        String phone = newPhone();
        signIn(phone);
        PersonSettingsActivity settings = start(PersonSettingsActivity.class, null);
        click(settings, R.id.llUsernameView);
        assertEquals(ChangeUsernameActivity.class.getName(), route(settings));

        ChangeUsernameActivity screen = start(ChangeUsernameActivity.class, null);
        EditText name = screen.findViewById(R.id.nicknameView);
        // A new account defaults to the nickname prefix followed by its phone number from index 7
        // on.
        assertEquals("用户" + phone.substring(7), name.getText().toString());
        // Only spaces count as an empty nickname, so the screen stays open.
        name.setText("  ");
        click(screen, R.id.saveView);
        assertEquals("请输入昵称", toast());
        assertFalse(screen.isFinishing());

        name.setText("老王烧烤");
        click(screen, R.id.saveView);
        assertEquals("提交成功", toast());
        assertTrue(screen.isFinishing());
        // A successful save updates the user kept on the device as well as the server record.
        assertEquals("老王烧烤", SharedPreferenceManager.getUser().getUsername());
        assertEquals("老王烧烤", SERVER.outside(s -> Store.s(s.userByPhone(phone, "merchant"), "username")));
    }
}
