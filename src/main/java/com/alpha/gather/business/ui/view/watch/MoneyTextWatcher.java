package com.alpha.gather.business.ui.view.watch;

import android.widget.EditText;

import com.alpha.gather.business.utils.DecimalInputTextWatcher;

/**
 * Money input watcher: at most two decimal digits. Subclasses override afterTextChanged and call
 * super first to get the cleaned text.
 */
public class MoneyTextWatcher extends DecimalInputTextWatcher {

    public MoneyTextWatcher(EditText editText) {
        // Two decimal digits, so 12.345 is cut to 12.34 as it is typed.
        super(editText, 2);
    }
}
