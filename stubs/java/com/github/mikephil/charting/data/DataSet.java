/* Stand-in for MPAndroidChart (not served by the registry): a list of entries with its colours. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Entries of one series with colours and the draw-values flag. */
public class DataSet<T extends Entry> {
    final List<T> entries;
    List<Integer> colors = new ArrayList<>();
    boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<T>();
        colors.add(0xFF8CEAFF);
    }

    public List<T> getValues() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    /** Colour for entry i; colours repeat, an empty list gives grey. */
    public int getColor(int i) {
        return colors == null || colors.isEmpty() ? 0xFFD2D2D2 : colors.get(i % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /**
     * Ignored in this stub; MPAndroidChart stores the flag.
     */
    public void setHighlightEnabled(boolean enabled) {
    }
}
