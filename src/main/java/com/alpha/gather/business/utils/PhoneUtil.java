package com.alpha.gather.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone number checks, masking and dialing.
 */
public class PhoneUtil {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The number is only trimmed; any other characters reach the dialer as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9.
     */
    public static boolean isMobileNO(String phone) {
        // Spaces around the number are ignored; inner spaces or dashes fail the match.
        return phone != null && phone.trim().matches("1[3-9]\\d{9}");
    }

    /**
     * A mobile number or a landline such as 010-12345678 / 0755 1234567 / 12345678.
     */
    public static boolean isPhoneNumberValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        String p = phone.trim();
        // An area code is 0 plus 2 or 3 digits, then an optional dash or space, then 7 or 8
        // digits.
        return isMobileNO(p) || p.matches("(0\\d{2,3}[- ]?)?\\d{7,8}");
    }

    /**
     * Masks the middle four digits of an 11-digit number, e.g. 13812345678 becomes 138****5678.
     */
    public static String hidePhone(String phone) {
        // Shorter text comes back unmasked; longer text keeps everything after the seventh
        // character.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Not trimmed, so a leading space shifts the mask one place.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
