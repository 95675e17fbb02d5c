/*
 * Binds an ID card from the personal settings screen. The test first steps through the checks on
 * the number, the front photo and the back photo in that order. It then confirms that the server
 * marks the user as bound and stores both uploaded files. Once bound, the settings entry only
 * shows a toast and opens nothing.
 */
package com.alpha.gather.business.ui.activity.user;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BindIdCardActivityTest extends Harness {

    @Test
    public void bindIdCardWithBothPhotos() throws Exception {
        String phone = newPhone();
        signIn(phone);
        PersonSettingsActivity settings = start(PersonSettingsActivity.class, null);
        assertEquals("点击绑定", settings.bindIdcardView.getText().toString());
        click(settings, R.id.llIdcardView);
        assertEquals(BindIdCardActivity.class.getName(), route(settings));
        BindIdCardActivity screen = start(BindIdCardActivity.class, null);
        // Each confirm tap is refused with the message for the first field still missing, so the
        // toasts follow the order number, front photo, back photo.
        click(screen, R.id.confirmView);
        assertEquals("请输入身份证号", toast());
        // An 18-digit ID number gets past the number check.
        type(screen, R.id.idcardNumView, "110105199003071239");
        click(screen, R.id.confirmView);
        assertEquals("请选择身份证正面照片", toast());

        click(screen, R.id.rlPhotoView1);
        pick(screen, file(".png", 2));
        click(screen, R.id.confirmView);
        assertEquals("请选择身份证背面照片", toast());
        click(screen, R.id.rlPhotoView2);
        pick(screen, file(".png", 4));
        click(screen, R.id.confirmView);

        assertEquals("成功", toast());
        assertTrue(screen.isFinishing());
        JsonObject user = SERVER.outside(s -> s.userByPhone(phone, "merchant"));
        assertTrue(user.get("bindIdCard").getAsBoolean());
        // The file names the uploads returned must be the ones saved on the user as the card's
        // front and back.
        assertEquals(screen.fontFileResponse.getFile(), Store.s(user, "_cardFront"));
        assertEquals(screen.backFileResponse.getFile(), Store.s(user, "_cardBack"));

        signIn(phone); // the stored user learns of the binding at the next login
        settings = start(PersonSettingsActivity.class, null);
        assertEquals("已绑定", settings.bindIdcardView.getText().toString());
        click(settings, R.id.llIdcardView);
        assertEquals("身份证已绑定", toast());
        // A bound card stops the settings entry from opening the bind screen.
        assertNull(next(settings));
    }
}
