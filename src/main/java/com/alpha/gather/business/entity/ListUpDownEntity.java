package com.alpha.gather.business.entity;

/**
 * Event asking to move a product detail row: on is 1 to move it up, 0 to move it down.
 */
public class ListUpDownEntity {
    private int position;
    private int on;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOn() {
        return on;
    }

    public void setOn(int on) {
        this.on = on;
    }
}
