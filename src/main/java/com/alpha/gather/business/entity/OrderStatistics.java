/*
 * Holds a merchant's order statistics and store settings, parsed from a JSON string by
 * objectFromData and read through plain getters and setters. Counts are ints and money amounts are
 * strings such as "10.00". Since the amounts stay as text, nothing here rounds or sums them. Any
 * key missing from the JSON leaves its field at the Java default: 0, false or null.
 */
package com.alpha.gather.business.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class OrderStatistics implements Serializable{

    /**
     * This field is declared before the sample-value comment and is not part of that sample.
     */
    private int offlineClerkNum;
    /**
     * todayOrderNum : 1
     * todayOrderMoney : 10.00
     * todayReceiveMoney : 100.00
     * monthOrderNum : 10
     * monthOrderMoney : 100.00
     * monthReceiveMoney : 1000.00
     * orderNum : 100
     * orderMoney : 10000.00
     * receiveMoney : 100000.00
     */

    private int todayOrderNum;
    /**
     * Money values are kept as text, so callers must parse them before doing any arithmetic or
     * comparison.
     */
    private String todayOrderMoney;
    private String todayReceiveMoney;
    private int monthOrderNum;
    private String monthOrderMoney;
    private String monthReceiveMoney;
    private int orderNum;
    private String orderMoney;
    private String receiveMoney;
    /**
     * The status is a free-form string; no allowed values are fixed in this class.
     */
    private String editApplyStatus;
    private boolean canEdit;
    /**
     * Gson matches JSON keys to field names, so the key that fills this field is "isPledge", while
     * the accessors are named isPledge and setPledge.
     */
    private boolean isPledge;
    /**
     * Fields without an access modifier are still filled by Gson, which sets fields by reflection
     * whatever their visibility.
     */
    boolean canReserve;
    int dishesNum;
    int availableDishesNum; //可点菜数量
    boolean canDelivery;
    int noConfirmNum;
    int confirmNum;
    int successNum;
    boolean autoConfirm;
    boolean playClerkReceipt;

    /**
     * Creates a new Gson for each call and maps keys by field name. A null string returns null,
     * and malformed JSON throws JsonSyntaxException.
     */
    public static OrderStatistics objectFromData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, OrderStatistics.class);
    }

    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(int todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public String getTodayOrderMoney() {
        return todayOrderMoney;
    }

    public void setTodayOrderMoney(String todayOrderMoney) {
        this.todayOrderMoney = todayOrderMoney;
    }

    public String getTodayReceiveMoney() {
        return todayReceiveMoney;
    }

    public void setTodayReceiveMoney(String todayReceiveMoney) {
        this.todayReceiveMoney = todayReceiveMoney;
    }

    public int getMonthOrderNum() {
        return monthOrderNum;
    }

    public void setMonthOrderNum(int monthOrderNum) {
        this.monthOrderNum = monthOrderNum;
    }

    public String getMonthOrderMoney() {
        return monthOrderMoney;
    }

    public void setMonthOrderMoney(String monthOrderMoney) {
        this.monthOrderMoney = monthOrderMoney;
    }

    public String getMonthReceiveMoney() {
        return monthReceiveMoney;
    }

    public void setMonthReceiveMoney(String monthReceiveMoney) {
        this.monthReceiveMoney = monthReceiveMoney;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(String receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public int getOfflineClerkNum() {
        return offlineClerkNum;
    }

    public void setOfflineClerkNum(int offlineClerkNum) {
        this.offlineClerkNum = offlineClerkNum;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getEditApplyStatus() {
        return editApplyStatus;
    }

    public void setEditApplyStatus(String editApplyStatus) {
        this.editApplyStatus = editApplyStatus;
    }

    /**
     * The getter and the field share the name isPledge, so bean-style tools read this as a
     * property named "pledge".
     */
    public boolean isPledge() {
        return isPledge;
    }

    public void setPledge(boolean pledge) {
        isPledge = pledge;
    }

    public boolean isCanReserve() {
        return canReserve;
    }

    public void setCanReserve(boolean canReserve) {
        this.canReserve = canReserve;
    }

    public int getDishesNum() {
        return dishesNum;
    }

    public void setDishesNum(int dishesNum) {
        this.dishesNum = dishesNum;
    }

    public int getAvailableDishesNum() {
        return availableDishesNum;
    }

    public void setAvailableDishesNum(int availableDishesNum) {
        this.availableDishesNum = availableDishesNum;
    }

    public boolean isCanDelivery() {
        return canDelivery;
    }

    public void setCanDelivery(boolean canDelivery) {
        this.canDelivery = canDelivery;
    }

    public int getNoConfirmNum() {
        return noConfirmNum;
    }

    public void setNoConfirmNum(int noConfirmNum) {
        this.noConfirmNum = noConfirmNum;
    }

    public int getConfirmNum() {
        return confirmNum;
    }

    public void setConfirmNum(int confirmNum) {
        this.confirmNum = confirmNum;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public boolean isAutoConfirm() {
        return autoConfirm;
    }

    public void setAutoConfirm(boolean autoConfirm) {
        this.autoConfirm = autoConfirm;
    }

    public boolean isPlayClerkReceipt() {
        return playClerkReceipt;
    }

    public void setPlayClerkReceipt(boolean playClerkReceipt) {
        this.playClerkReceipt = playClerkReceipt;
    }
}
