/* Stand-in for MPAndroidChart (not served by the registry): line chart data. */
package com.github.mikephil.charting.data;

/** Data of a line chart. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... sets) {
        super(sets);
    }
}
