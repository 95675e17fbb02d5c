package com.alpha.gather.business.entity.index;

/**
 * A Bluetooth printer in the device list; link marks the saved connected one.
 */
public class BluetoothEntity {
    private String name;
    /**
     * Device address as text. Unlike the name, it identifies the device.
     */
    private String address;
    /**
     * Defaults to false until setLink is called.
     */
    private boolean link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
    }
}
