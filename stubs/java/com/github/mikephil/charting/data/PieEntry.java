/* Stand-in for MPAndroidChart (not served by the registry): a pie slice value with its label. */
package com.github.mikephil.charting.data;

/** A slice: value, label and optional data. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        this(value, label, null);
    }

    public PieEntry(float value, String label, Object data) {
        super(0, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
