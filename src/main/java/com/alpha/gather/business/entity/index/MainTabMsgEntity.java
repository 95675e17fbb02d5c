/*
 * Holds five strings, one for each main tab area: manage, home status, me, order manage and
 * referral. Each is read and written on its own, with no parsing.
 */
package com.alpha.gather.business.entity.index;

public class MainTabMsgEntity {
    /**
     * Every field is null until its setter runs, so callers showing these values must handle null.
     */
    private String manage;
    private String homeStatus;
    private String me;
    private String orderManage;
    private String referral;

    public String getReferral() {
        return referral;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public String getOrderManage() {
        return orderManage;
    }

    public void setOrderManage(String orderManage) {
        this.orderManage = orderManage;
    }

    public String getMe() {
        return me;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public String getHomeStatus() {
        return homeStatus;
    }

    public void setHomeStatus(String homeStatus) {
        this.homeStatus = homeStatus;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }
}
