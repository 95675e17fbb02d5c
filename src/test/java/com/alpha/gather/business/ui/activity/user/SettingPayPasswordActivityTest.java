/*
 * Sets a payment password after an SMS code check. Only the correct code moves on to the password
 * screen, which then steps through four mutually exclusive panels: first entry, second entry,
 * success and mismatch. A matching pair stores the password flag locally and on the server.
 */
package com.alpha.gather.business.ui.activity.user;

import android.view.View;
import android.widget.EditText;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.view.VerificationCodeInput;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingPayPasswordActivityTest extends Harness {

    /**
     * Writes one digit into each child EditText of the code input in order, then lets pending work
     * settle so the screen reacts to the full entry.
     */
    private static void type(VerificationCodeInput input, String digits) {
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
        settle();
    }

    /**
     * Returns the index of the visible panel: 0 first entry, 1 second entry, 2 confirm, 3
     * mismatch, or −1 if none shows. It fails if more than one is visible.
     */
    private static int shown(SettingPayPasswordActivity s) {
        int[] panels = {R.id.llFirstBoxView, R.id.llSecondBoxView, R.id.llConfirmView, R.id.llInerroView};
        int visible = -1;
        for (int i = 0; i < panels.length; i++) {
            if (s.findViewById(panels[i]).getVisibility() == View.VISIBLE) {
                assertEquals("one panel at a time", -1, visible);
                visible = i;
            }
        }
        return visible;
    }

    @Test
    public void setPayPasswordAfterTheSmsCheck() throws Exception {
        String phone = newPhone();
        signIn(phone);
        VerifyCodeActivity check = start(VerifyCodeActivity.class, null);
        // The masked number keeps the first three digits and everything from index 7 on, with four
        // stars between.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        assertEquals("向手机号码" + masked + "发送验证码", text(check, R.id.phoneView));
        click(check, R.id.saveView);
        assertEquals("请输入验证码", toast());
        click(check, R.id.getVeriCodeView);
        // Requesting a code disables the button, so it cannot be sent twice at once.
        assertFalse(check.findViewById(R.id.getVeriCodeView).isEnabled());
        String code = SERVER.verifyCode(phone);
        EditText input = check.findViewById(R.id.inputVeriCodeView);
        // The wrong code is chosen so it can never equal the real one, whatever that is.
        input.setText(code.equals("000000") ? "111111" : "000000");
        click(check, R.id.saveView);
        assertNull(next(check));
        input.setText(code);
        click(check, R.id.saveView);
        assertEquals(SettingPayPasswordActivity.class.getName(), route(check));
        assertTrue(check.isFinishing());

        SettingPayPasswordActivity set = start(SettingPayPasswordActivity.class, null);
        assertEquals(0, shown(set));
        type(set.input, "123456");
        assertEquals(1, shown(set));
        // A second entry that differs from the first switches to the mismatch panel.
        type(set.confirmPasswordView, "123455");
        assertEquals(3, shown(set));
        // Re-entering resets to the first panel, so both entries are typed again.
        click(set, R.id.reInputView);
        assertEquals(0, shown(set));
        type(set.input, "123456");
        type(set.confirmPasswordView, "123456");
        assertEquals(2, shown(set));
        // A matching pair is expected to be saved before the confirm button is pressed.
        assertTrue(SharedPreferenceManager.havePayPassword());
        assertTrue(SERVER.outside(s -> s.userByPhone(phone, "merchant").has("_payPassword")));
        click(set, R.id.confirmView);
        assertTrue(set.isFinishing());
    }
}
