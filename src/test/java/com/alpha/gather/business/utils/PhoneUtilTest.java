/*
 * Pins PhoneUtil by example: mobile numbers are eleven digits starting 13 to 19, surrounding
 * spaces allowed, and hidePhone masks the middle four digits.
 */
package com.alpha.gather.business.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PhoneUtilTest {

    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19AndMaskedInTheMiddle() {
        assertTrue(PhoneUtil.isMobileNO("13812345678"));
        assertTrue(PhoneUtil.isMobileNO("19912345678"));
        assertTrue(PhoneUtil.isMobileNO(" 15012345678 "));
        // Null, empty, a 2 as second digit, ten or twelve digits, a letter and a leading 2 must
        // all fail.
        for (String bad : new String[]{null, "", "12812345678", "1381234567", "138123456789", "1381234567a", "23812345678"}) {
            assertFalse(bad, PhoneUtil.isMobileNO(bad));
        }
        assertEquals("138****5678", PhoneUtil.hidePhone("13812345678"));
        // A string too short to mask comes back unchanged.
        assertEquals("12345", PhoneUtil.hidePhone("12345"));
    }
}
