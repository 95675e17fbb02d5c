/* Stand-in for MPAndroidChart (not served by the registry): the chart description text. */
package com.github.mikephil.charting.components;

/** Description label of a chart (only its flags are kept). */
public class Description extends ComponentBase {
}
