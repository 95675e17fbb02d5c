/*
 * Represents the signed-in user: session and token values, platform ids, profile data, the online
 * and offline merchant ids, clerk statuses, and flags for user kind and id-card binding. Apart
 * from the static isClerk check, every method is a plain getter or setter. The class is
 * Serializable, and its fields are Strings, a long and booleans, so default serialization covers
 * all of them.
 */
package com.alpha.gather.business.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * 阿里用户id
     */
    String aliUserId;
    /**
     * 服务端sessionId
     */
    String sessionId;
    /**
     * Read by isClerk, which matches it against the exact lowercase string "clerk"; any other
     * value, or none, counts as not a clerk.
     */
    String userType;
    String username;
    String profilePic;
    String openId;
    /**
     * The only numeric id here; it is 0 until setSelfId is called.
     */
    long selfId;
    /**
     * pid and pId differ only in case and are separate fields: getPid and setPid use pid, while
     * getpId and setpId use pId, so a value written through one pair is never seen through the
     * other.
     */
    String pid;
    String pId;
    String accessTokenInfo;

    /**
     * The fields have no access modifier, so any class in this package can read or write them
     * directly and bypass the setters.
     */
    String onlineMerchantId;
    String offlineMerchantId;
    String token;
    String userLevel;
    /**
     * The two user-kind flags are independent booleans, so an instance can have both, one or
     * neither set; nothing in the class ties them to the two merchant id fields.
     */
    boolean isOnlineUser;
    boolean isOfflineUser;
    boolean bindIdCard;
    String phoneNum;
    String merchantPhoneNum;
    String offlineClerkStatus;
    String onlineClerkStatus;
    String unionId;
    String wxNum;


    public String getWxNum() {
        return wxNum;
    }

    public void setWxNum(String wxNum) {
        this.wxNum = wxNum;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getAccessTokenInfo() {
        return accessTokenInfo;
    }

    public void setAccessTokenInfo(String accessTokenInfo) {
        this.accessTokenInfo = accessTokenInfo;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public boolean isOnlineUser() {
        return isOnlineUser;
    }

    public void setOnlineUser(boolean onlineUser) {
        isOnlineUser = onlineUser;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public long getSelfId() {
        return selfId;
    }

    public void setSelfId(long selfId) {
        this.selfId = selfId;
    }

    public boolean isBindIdCard() {
        return bindIdCard;
    }

    public void setBindIdCard(boolean bindIdCard) {
        this.bindIdCard = bindIdCard;
    }

    public boolean isOfflineUser() {
        return isOfflineUser;
    }

    public void setOfflineUser(boolean offlineUser) {
        isOfflineUser = offlineUser;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMerchantPhoneNum() {
        return merchantPhoneNum;
    }

    public void setMerchantPhoneNum(String merchantPhoneNum) {
        this.merchantPhoneNum = merchantPhoneNum;
    }

    public String getOfflineClerkStatus() {
        return offlineClerkStatus;
    }

    public void setOfflineClerkStatus(String offlineClerkStatus) {
        this.offlineClerkStatus = offlineClerkStatus;
    }

    public String getOnlineClerkStatus() {
        return onlineClerkStatus;
    }

    public void setOnlineClerkStatus(String onlineClerkStatus) {
        this.onlineClerkStatus = onlineClerkStatus;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOnlineMerchantId() {
        return onlineMerchantId;
    }

    public void setOnlineMerchantId(String onlineMerchantId) {
        this.onlineMerchantId = onlineMerchantId;
    }

    public String getOfflineMerchantId() {
        return offlineMerchantId;
    }

    public void setOfflineMerchantId(String offlineMerchantId) {
        this.offlineMerchantId = offlineMerchantId;
    }

    /**
     * Returns true only for a non-null user whose userType equals "clerk" exactly, case included.
     * A null user, a null or empty type (TextUtils.isEmpty treats both as empty), or a value such
     * as "Clerk" or "clerk " all return false. Because it is static and checks for null first, it
     * can be called before any user is loaded.
     */
    public static boolean isClerk(User user) {
        if (user != null && !TextUtils.isEmpty(user.getUserType()) && user.getUserType()
                .equals("clerk")) {
            return true;
        }
        return false;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
