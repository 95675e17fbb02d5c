/* Stand-in for MPAndroidChart (not served by the registry): a selected point. */
package com.github.mikephil.charting.highlight;

/** The selected point (the app does not read it). */
public class Highlight {
}
