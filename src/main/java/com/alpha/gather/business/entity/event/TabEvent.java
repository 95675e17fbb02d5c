package com.alpha.gather.business.entity.event;

import android.view.View;

/**
 * Posted when a main tab (0 to 4) or a page of the scan order screen is shown.
 */
public class TabEvent {
    /**
     * Not range-checked: a value outside 0 to 4 is kept as given.
     */
    private int position;

    public TabEvent(int position) {
        this.position = position;
    }

    public TabEvent(View view, int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
