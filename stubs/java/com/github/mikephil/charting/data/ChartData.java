/* Stand-in for MPAndroidChart (not served by the registry): the data sets a chart shows. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The data sets given to a chart. */
public class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> sets;

    @SafeVarargs
    public ChartData(T... sets) {
        // Fixed-size list here; MPAndroidChart copies the sets into an ArrayList.
        this.sets = Arrays.asList(sets);
    }

    public List<T> getDataSets() {
        return sets;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : sets) set.setDrawValues(enabled);
    }

    /** Entries over all sets. */
    public int getEntryCount() {
        int n = 0;
        for (T set : sets) n += set.getEntryCount();
        return n;
    }
}
