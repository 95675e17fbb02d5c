/* Stand-in for MPAndroidChart (not served by the registry): the slices of a pie. */
package com.github.mikephil.charting.data;

import java.util.List;

/** Pie slices with the space between them. */
public class PieDataSet extends DataSet<PieEntry> {
    float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float space) {
        // No clamping or dp conversion here, unlike MPAndroidChart.
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
