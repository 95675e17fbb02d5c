/* Stand-in for the Gprinter SDK's EscCommand (vendor jar, not served by the registry): builds standard ESC/POS bytes. */
package com.gprinter.command;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Collects ESC/POS receipt printer commands; getCommand returns the bytes to send.
 */
public class EscCommand {

    private final Vector<Byte> command = new Vector<>();

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);

        final byte value;

        JUSTIFICATION(int value) {
            this.value = (byte) value;
        }
    }

    public enum FONT {
        FONTA
    }

    public enum ENABLE {
        OFF, ON
    }

    private void add(byte... bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add((byte) 0x1B, (byte) 0x40);
    }

    /** LF */
    public void addPrintAndLineFeed() {
        add((byte) 0x0A);
    }

    /** ESC d n */
    public void addPrintAndFeedLines(byte lines) {
        add((byte) 0x1B, (byte) 0x64, lines);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add((byte) 0x1B, (byte) 0x61, justification.value);
    }

    /** ESC ! n, with the font in bit 0, bold bit 3, double height bit 4, double width bit 5, underline bit 7. */
    public void addSelectPrintModes(FONT font, ENABLE bold, ENABLE doubleHeight, ENABLE doubleWidth,
                                    ENABLE underline) {
        int mode = font.ordinal();
        mode |= bold == ENABLE.ON ? 0x08 : 0;
        mode |= doubleHeight == ENABLE.ON ? 0x10 : 0;
        mode |= doubleWidth == ENABLE.ON ? 0x20 : 0;
        mode |= underline == ENABLE.ON ? 0x80 : 0;
        add((byte) 0x1B, (byte) 0x21, (byte) mode);
    }

    /** The text in GB2312, the encoding of Chinese receipt printers. */
    public void addText(String text) {
        try {
            add(text.getBytes("GB2312"));
        } catch (UnsupportedEncodingException e) {
            add(text.getBytes());
        }
    }

    /** ESC $ nL nH */
    public void addSetAbsolutePrintPosition(short position) {
        add((byte) 0x1B, (byte) 0x24, (byte) (position & 0xFF), (byte) ((position >> 8) & 0xFF));
    }

    /** GS P x y */
    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add((byte) 0x1D, (byte) 0x50, x, y);
    }

    /** ESC p m t1 t2: a cash drawer pulse on the given pin. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte onTime, byte offTime) {
        add((byte) 0x1B, (byte) 0x70, foot.value, onTime, offTime);
    }

    /** GS V 1: partial cut. */
    public void addCutPaper() {
        add((byte) 0x1D, (byte) 0x56, (byte) 0x01);
    }

    public void addUserCommand(byte[] bytes) {
        add(bytes);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
