/*
 * Cleans a decimal field after each edit and writes the result back only when it differs from what
 * was typed.
 */
package com.alpha.gather.business.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most the given number of decimal digits: "." becomes "0.", a
 * leading "0" is not followed by another digit, and extra decimals are cut.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int decimalDigits) {
        this.editText = editText;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // E.g. "05" becomes "5", while "0.5" and a lone "0" stay.
        if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        // E.g. with 2 digits, "1.234" becomes "1.23".
        if (dot >= 0 && fixed.length() - dot - 1 > decimalDigits) {
            fixed = fixed.substring(0, dot + 1 + decimalDigits);
        }
        if (!fixed.equals(text)) {
            // Without detaching, replace would call afterTextChanged again from inside itself.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fixed);
            editText.addTextChangedListener(this);
            // Puts the cursor at the end after the rewrite.
            editText.setSelection(s.length());
        }
    }
}
