/* Stand-in for MPAndroidChart (not served by the registry): pie chart data. */
package com.github.mikephil.charting.data;

/** Data of a pie chart: one slice set. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        super(set);
    }
}
