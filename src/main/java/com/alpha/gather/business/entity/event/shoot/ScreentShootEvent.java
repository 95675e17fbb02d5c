package com.alpha.gather.business.entity.event.shoot;

/**
 * Asks the receipt page at position pos to save a screenshot of its code.
 */
public class ScreentShootEvent {
    /**
     * Page index, not checked against the number of pages.
     */
    private int pos;

    public ScreentShootEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
