/* Stand-in for MPAndroidChart (not served by the registry): the chart legend. */
package com.github.mikephil.charting.components;

/** Legend of a chart (only its flags are kept). */
public class Legend extends ComponentBase {
}
