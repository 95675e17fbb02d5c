/*
 * One phone string with a getter and setter; if unset, the getter returns null.
 */
package com.alpha.gather.business.entity.index;

/**
 * A partner phone number row.
 */
public class PhoneEntity {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
