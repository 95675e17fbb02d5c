/*
 * Holds a customer id with two lists of KeyValusEntity, one for user details and one for recharge
 * details. The lists have no initializer and read null until set. Setters store the given list
 * reference.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

public class CustomerInfoEntity {

    private String id;
    private List<KeyValusEntity> userDetail;
    private List<KeyValusEntity> rechargeDetail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<KeyValusEntity> getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(List<KeyValusEntity> userDetail) {
        this.userDetail = userDetail;
    }

    public List<KeyValusEntity> getRechargeDetail() {
        return rechargeDetail;
    }

    public void setRechargeDetail(List<KeyValusEntity> rechargeDetail) {
        this.rechargeDetail = rechargeDetail;
    }

}
