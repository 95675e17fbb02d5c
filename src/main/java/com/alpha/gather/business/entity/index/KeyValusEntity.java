package com.alpha.gather.business.entity.index;

/**
 * A key/value pair with optional type and num, used for options and detail rows.
 */
public class KeyValusEntity {
    /**
     * Plain mutable pair; every string is null until set or filled from data.
     */
    private String key;
    private String value;
    private String type;
    /**
     * An int, so it reads 0 when never set.
     */
    private int num;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
