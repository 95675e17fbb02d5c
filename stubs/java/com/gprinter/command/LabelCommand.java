/* Stand-in for the Gprinter SDK's LabelCommand (vendor jar, not served by the registry): only its FOOT enum is used. */
package com.gprinter.command;

/**
 * Label printer commands; the app uses only the cash drawer pin choice.
 */
public class LabelCommand {

    /** Cash drawer connector pin: F2 is pin 2. */
    public enum FOOT {
        F2(0);

        final byte value;

        FOOT(int value) {
            this.value = (byte) value;
        }
    }
}
