/*
 * Holds the figures for one user's personal center: profile fields, favorite counts, point and
 * order totals for the two order kinds, award amounts, and referrer counts split into all, direct
 * and indirect. Instances are built from a JSON string by objectFromData, which lets Gson fill the
 * fields by name through reflection, and the getters then hand the values back unchanged. No
 * method computes or checks anything, so every number is exactly what the JSON carried, or the
 * Java default when a key was absent.
 */
package com.alpha.gather.business.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization covers the whole object with no
 * custom hooks.
 */
public class PersonalCenter implements Serializable
{
    /**
     * Each field name is the JSON key Gson matches, because no field carries a name annotation;
     * renaming a field here silently stops that key from being read, and the field then stays null
     * or 0.
     */
    private String profilePic;
    private String username;
    private String phoneNum;
    //商家收藏
    private int favoriteMerchantNum;
    //商品收藏
    private int favoriteProductNum;
    //当前买家可用行者币总量
    private String allPoint;
    //当前来客总量
    private String point;
    //来客总订单数
    private int offlineOrderNum;
    //来客总订单金额
    private String offlineTotalMoney;
    //来客领取总行者币
    private String offlineReceivePoint;
    //聚合来客总订单数
    private int onlineOrderNum;
    //聚合来客总订单金额
    private String onlineTotalMoney;
    //聚合来客领取总行者币
    private String onlineReceivePoint;
    //累计来客分成
    private String allAward;
    //当前月份来客分成
    private String currentMonthAward;
    //未提现金额
    private String award;
    //全部会员推荐人
    private int memberReferrerAll;
    //直系会员推荐人
    private int memberReferrerDirect;
    //旁系会员推荐人
    private int memberReferrerIndirect;
    //全部来客推荐人
    private int offlineReferrerAll;
    //直系来客推荐人
    private int offlineReferrerDirect;
    //旁系来客推荐人
    private int offlineReferrerIndirect;
    //全部好生意推荐人
    private int onlineReferrerAll;
    //直系好生意推荐人
    private int onlineReferrerDirect;
    //旁系好生意推荐人
    private int onlineReferrerIndirect;
    //全部其他推荐人
    private int onlineReferrerOther;

    /**
     * Parses the JSON text with a new Gson instance on each call and returns the filled object.
     * Keys with no matching field are ignored, and fields missing from the text keep their
     * defaults, so an object such as {"username":"a"} yields username "a", null for every String
     * amount and 0 for every int counter. A null argument gives null rather than an object, and
     * text that is not valid JSON makes Gson throw instead of returning a partial result.
     */
    public static PersonalCenter objectFromData(String str) {
        return new Gson().fromJson(str, PersonalCenter.class);
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getFavoriteMerchantNum() {
        return favoriteMerchantNum;
    }

    public void setFavoriteMerchantNum(int favoriteMerchantNum) {
        this.favoriteMerchantNum = favoriteMerchantNum;
    }

    public int getFavoriteProductNum() {
        return favoriteProductNum;
    }

    public void setFavoriteProductNum(int favoriteProductNum) {
        this.favoriteProductNum = favoriteProductNum;
    }

    /**
     * The point totals and the money and award amounts are kept as Strings, not numbers, so
     * callers must parse them before any arithmetic and must handle null when the key was absent.
     */
    public String getAllPoint() {
        return allPoint;
    }

    public void setAllPoint(String allPoint) {
        this.allPoint = allPoint;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getOfflineOrderNum() {
        return offlineOrderNum;
    }

    public void setOfflineOrderNum(int offlineOrderNum) {
        this.offlineOrderNum = offlineOrderNum;
    }

    /**
     * Nothing relates the order total to the order count; both come straight from the JSON, so a
     * count of 0 can sit beside a non-null total.
     */
    public String getOfflineTotalMoney() {
        return offlineTotalMoney;
    }

    public void setOfflineTotalMoney(String offlineTotalMoney) {
        this.offlineTotalMoney = offlineTotalMoney;
    }

    public String getOfflineReceivePoint() {
        return offlineReceivePoint;
    }

    public void setOfflineReceivePoint(String offlineReceivePoint) {
        this.offlineReceivePoint = offlineReceivePoint;
    }

    public int getOnlineOrderNum() {
        return onlineOrderNum;
    }

    public void setOnlineOrderNum(int onlineOrderNum) {
        this.onlineOrderNum = onlineOrderNum;
    }

    public String getOnlineTotalMoney() {
        return onlineTotalMoney;
    }

    public void setOnlineTotalMoney(String onlineTotalMoney) {
        this.onlineTotalMoney = onlineTotalMoney;
    }

    public String getOnlineReceivePoint() {
        return onlineReceivePoint;
    }

    public void setOnlineReceivePoint(String onlineReceivePoint) {
        this.onlineReceivePoint = onlineReceivePoint;
    }

    public String getAllAward() {
        return allAward;
    }

    public void setAllAward(String allAward) {
        this.allAward = allAward;
    }

    public String getCurrentMonthAward() {
        return currentMonthAward;
    }

    public void setCurrentMonthAward(String currentMonthAward) {
        this.currentMonthAward = currentMonthAward;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    /**
     * The class never checks that an "all" count equals its direct plus indirect counts; each
     * referrer figure is stored and returned as it arrived.
     */
    public int getMemberReferrerAll() {
        return memberReferrerAll;
    }

    public void setMemberReferrerAll(int memberReferrerAll) {
        this.memberReferrerAll = memberReferrerAll;
    }

    public int getMemberReferrerDirect() {
        return memberReferrerDirect;
    }

    public void setMemberReferrerDirect(int memberReferrerDirect) {
        this.memberReferrerDirect = memberReferrerDirect;
    }

    public int getMemberReferrerIndirect() {
        return memberReferrerIndirect;
    }

    public void setMemberReferrerIndirect(int memberReferrerIndirect) {
        this.memberReferrerIndirect = memberReferrerIndirect;
    }

    public int getOfflineReferrerAll() {
        return offlineReferrerAll;
    }

    public void setOfflineReferrerAll(int offlineReferrerAll) {
        this.offlineReferrerAll = offlineReferrerAll;
    }

    public int getOfflineReferrerDirect() {
        return offlineReferrerDirect;
    }

    public void setOfflineReferrerDirect(int offlineReferrerDirect) {
        this.offlineReferrerDirect = offlineReferrerDirect;
    }

    public int getOfflineReferrerIndirect() {
        return offlineReferrerIndirect;
    }

    public void setOfflineReferrerIndirect(int offlineReferrerIndirect) {
        this.offlineReferrerIndirect = offlineReferrerIndirect;
    }

    public int getOnlineReferrerAll() {
        return onlineReferrerAll;
    }

    public void setOnlineReferrerAll(int onlineReferrerAll) {
        this.onlineReferrerAll = onlineReferrerAll;
    }

    public int getOnlineReferrerDirect() {
        return onlineReferrerDirect;
    }

    public void setOnlineReferrerDirect(int onlineReferrerDirect) {
        this.onlineReferrerDirect = onlineReferrerDirect;
    }

    public int getOnlineReferrerIndirect() {
        return onlineReferrerIndirect;
    }

    public void setOnlineReferrerIndirect(int onlineReferrerIndirect) {
        this.onlineReferrerIndirect = onlineReferrerIndirect;
    }

    /**
     * This extra referrer bucket exists only for the online group; the member and offline groups
     * have just all, direct and indirect.
     */
    public int getOnlineReferrerOther() {
        return onlineReferrerOther;
    }

    public void setOnlineReferrerOther(int onlineReferrerOther) {
        this.onlineReferrerOther = onlineReferrerOther;
    }
}
