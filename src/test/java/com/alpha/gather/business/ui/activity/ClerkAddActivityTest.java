/*
 * Exercises ClerkAddActivity. One path starts from the clerk list, requests an SMS code, fills the
 * form and submits, expecting RESULT_OK and the new clerk at the top of the list. The other path
 * checks that a too-short phone gets no code, and that each invalid form is refused with its own
 * toast while no clerk record is created.
 */
package com.alpha.gather.business.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClerkAddActivityTest extends Harness {

    /**
     * Sets all four fields on every call, so each validation case starts from a fully known form
     * rather than what the previous case left.
     */
    static void fill(ClerkAddActivity add, String phone, String password, String confirm, String code) {
        add.clerkPhoneView.setText(phone);
        add.passwordView.setText(password);
        add.confirmPasswordView.setText(confirm);
        add.inputVeriCodeView.setText(code);
    }

    @Test
    public void addAClerkWithTheSmsCode() throws Exception {
        String shop = openShop(), phone = newPhone();
        ClerkManagerActivity list = start(ClerkManagerActivity.class, new Intent().putExtra("merchantId", shop));
        click(list, R.id.addView);
        ClerkAddActivity add = runForResult(list, ClerkAddActivity.class, screen -> {
            // The phone goes in before the send-code tap, because the code request is made for
            // whatever phone the field holds.
            screen.clerkPhoneView.setText(phone);
            click(screen, R.id.llVerifCodeView);
            fill(screen, phone, "secret1", "secret1", SERVER.verifyCode(phone));
            click(screen, R.id.confirmView);
        });
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        // The list screen is refreshed after the result, with the new clerk's phone in row 0.
        assertEquals(phone, text(list.recyclerView, 0, R.id.phoneView));
    }

    @Test
    public void theFormIsCheckedBeforeAddingAndAWrongCodeFails() throws Exception {
        String shop = openShop(), phone = newPhone();
        ClerkAddActivity add = start(ClerkAddActivity.class, new Intent().putExtra("merchantId", shop));
        // Only seven digits, so tapping send-code shows the 11-digit prompt and the server issues
        // no code for that number.
        add.clerkPhoneView.setText("1390000");
        click(add, R.id.llVerifCodeView);
        assertEquals("请输入11位手机号", toast());
        assertEquals(null, SERVER.verifyCode("1390000"));

        // Each row holds phone, password, confirm, code and the expected toast. The rows cover, in
        // order, an empty phone, empty password, empty confirmation, mismatched passwords and an
        // empty code. The last row is a code (000000) that was never issued, which reaches the
        // server and yields the add-failed toast.
        String[][] cases = {{"", "a", "a", "1", "请输入手机号"}, {phone, "", "a", "1", "请输入密码"}, {phone, "a", "", "1", "请输入确认密码"},
                {phone, "secret1", "secret2", "1", "两次密码输入不一致"}, {phone, "secret1", "secret1", "", "请输入验证码"},
                {phone, "secret1", "secret1", "000000", "添加店员失败"}};
        for (String[] c : cases) {
            fill(add, c[0], c[1], c[2], c[3]);
            click(add, R.id.confirmView);
            assertEquals(c[4], toast());
        }
        assertEquals(0, records("clerk", "phoneNum", phone));
    }
}
