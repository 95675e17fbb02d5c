/* Stand-in for MPAndroidChart (not served by the registry): shared flags of chart parts. */
package com.github.mikephil.charting.components;

/** Enabled flag and text colour shared by chart parts. */
public class ComponentBase {
    boolean enabled = true;
    int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
