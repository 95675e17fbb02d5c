/*
 * Checks that a subclass of MoneyTextWatcher that calls super first sees the amount after the
 * watcher has cleaned it, both when there are too many decimals and when a leading dot has no
 * integer part.
 */
package com.alpha.gather.business.ui.view.watch;

import android.text.Editable;
import android.widget.EditText;

import com.alpha.gather.business.Harness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MoneyTextWatcherTest extends Harness {

    @Test
    public void subclassSeesTheCleanedAmountAfterSuper() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        field.addTextChangedListener(new MoneyTextWatcher(field) {
            @Override
            public void afterTextChanged(Editable s) {
                // super runs first, so s is already rewritten when it is recorded. This is why the
                // list holds 12.34 and not 12.345.
                super.afterTextChanged(s);
                seen.add(s.toString());
            }
        });
        field.setText("12.345");
        field.setText(".5");
        assertEquals("0.5", field.getText().toString());
        // There are exactly two entries, one per setText. The watcher's own rewrite of the text
        // adds no extra call that reaches this list.
        assertEquals("[12.34, 0.5]", seen.toString());
    }
}
