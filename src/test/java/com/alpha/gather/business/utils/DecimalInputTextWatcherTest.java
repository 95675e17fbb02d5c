/*
 * Checks DecimalInputTextWatcher's rewrites. A bare leading dot gains a 0, a leading zero before a
 * digit is dropped, and extra decimals are cut, not rounded. The cursor moves to the end whenever
 * the text is changed. A typed digit beyond the allowed places is refused, and the number of
 * places comes from the constructor.
 */
package com.alpha.gather.business.utils;

import android.widget.EditText;

import com.alpha.gather.business.Harness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class DecimalInputTextWatcherTest extends Harness {

    @Test
    public void amountsKeepAtMostTheGivenDecimalsAndNoLeadingZero() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new DecimalInputTextWatcher(field, 2));
        // Each pair is the typed text and the expected result. For example, 12.345 becomes 12.34
        // under two places, while 0.05 and 8. stay as typed.
        String[][] typed = {{".", "0."}, {".5", "0.5"}, {"05", "5"}, {"0", "0"}, {"0.05", "0.05"},
                {"12.345", "12.34"}, {"120", "120"}, {"8.", "8."}};
        for (String[] t : typed) {
            field.setText(t[0]);
            assertEquals(t[0], t[1], field.getText().toString());
            if (!t[0].equals(t[1])) {
                // The cursor position is checked only when the watcher changed the text. In that
                // case the cursor must sit at the end of the new text.
                assertEquals(t[1].length(), field.getSelectionEnd());
            }
        }
        field.setText("3.14");
        field.append("9");
        assertEquals("3.14", field.getText().toString());

        EditText one = new EditText(RuntimeEnvironment.getApplication());
        one.addTextChangedListener(new DecimalInputTextWatcher(one, 1));
        one.setText("9.99");
        // With one place, 9.99 becomes 9.9, so the extra digit is truncated rather than rounded
        // up.
        assertEquals("9.9", one.getText().toString());
    }
}
