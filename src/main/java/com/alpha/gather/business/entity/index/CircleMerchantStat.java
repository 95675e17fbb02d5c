/*
 * Holds a merchant's order and member figures for today, yesterday and the current month, plus
 * several recent-period series. Money figures are strings passed on as given, while counts are
 * ints that default to 0 when unset. CircleMerchantStatView reads the nine period figures for
 * display; the series lists are only stored and returned here.
 */
package com.alpha.gather.business.entity.index;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleMerchantStat implements Serializable {
    //今日
    String todayOrderMoney, merchantName;
    //今日
    int todayOrderNum, todayMemberNum;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTodayOrderMoney() {
        return todayOrderMoney;
    }

    public void setTodayOrderMoney(String todayOrderMoney) {
        this.todayOrderMoney = todayOrderMoney;
    }

    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(int todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public int getTodayMemberNum() {
        return todayMemberNum;
    }

    public void setTodayMemberNum(int todayMemberNum) {
        this.todayMemberNum = todayMemberNum;
    }

    //昨日
    String yesterdayOrderMoney;
    /**
     * currentMonthMemberNum is declared here beside the yesterday counts, but its accessors group
     * it with the current-month figures. Like the other ints, it reads 0 until set.
     */
    int yesterdayOrderNum, yesterdayMemberNum, currentMonthMemberNum;

    public String getYesterdayOrderMoney() {
        return yesterdayOrderMoney;
    }

    public void setYesterdayOrderMoney(String yesterdayOrderMoney) {
        this.yesterdayOrderMoney = yesterdayOrderMoney;
    }

    public int getYesterdayOrderNum() {
        return yesterdayOrderNum;
    }

    public void setYesterdayOrderNum(int yesterdayOrderNum) {
        this.yesterdayOrderNum = yesterdayOrderNum;
    }

    public int getYesterdayMemberNum() {
        return yesterdayMemberNum;
    }

    public void setYesterdayMemberNum(int yesterdayMemberNum) {
        this.yesterdayMemberNum = yesterdayMemberNum;
    }


    //本月
    String currentMonthOrderMoney;
    /**
     * currentMonthOrderMoney above has no initializer and reads null until set, while this count
     * reads 0.
     */
    int currentMonthOrderNum;

    public int getCurrentMonthMemberNum() {
        return currentMonthMemberNum;
    }

    public void setCurrentMonthMemberNum(int currentMonthMemberNum) {
        this.currentMonthMemberNum = currentMonthMemberNum;
    }

    public String getCurrentMonthOrderMoney() {
        return currentMonthOrderMoney;
    }

    public void setCurrentMonthOrderMoney(String currentMonthOrderMoney) {
        this.currentMonthOrderMoney = currentMonthOrderMoney;
    }

    public int getCurrentMonthOrderNum() {
        return currentMonthOrderNum;
    }

    public void setCurrentMonthOrderNum(int currentMonthOrderNum) {
        this.currentMonthOrderNum = currentMonthOrderNum;
    }

    //近期情况
    List<String> category = new ArrayList<>();//date
    /**
     * This series and the ones below start as empty ArrayLists, so getters return a list even when
     * nothing was set. Each setter replaces the list reference, so a list obtained earlier is no
     * longer the one held.
     */
    List<Float> amountValue = new ArrayList<>();//totalAmount	交易金额
    List<Float> memberNumValue = new ArrayList<>();//totalMember	交易人数(单位：人)
    List<Float> newCustomerValue = new ArrayList<>();//newAmount	F1 新客流量
    List<Float> oldCustomerValue = new ArrayList<>();//nextAmount	F2 旧客流量
    List<Float> otherCustomerValue = new ArrayList<>();//otherAmount	F3+ 其他流量

    /**
     * Returns the held list itself, so a caller that adds to it changes this object.
     */
    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public List<Float> getAmountValue() {
        return amountValue;
    }

    public void setAmountValue(List<Float> amountValue) {
        this.amountValue = amountValue;
    }

    public List<Float> getMemberNumValue() {
        return memberNumValue;
    }

    public void setMemberNumValue(List<Float> memberNumValue) {
        this.memberNumValue = memberNumValue;
    }

    public List<Float> getOldCustomerValue() {
        return oldCustomerValue;
    }

    public void setOldCustomerValue(List<Float> oldCustomerValue) {
        this.oldCustomerValue = oldCustomerValue;
    }

    public List<Float> getOtherCustomerValue() {
        return otherCustomerValue;
    }

    public void setOtherCustomerValue(List<Float> otherCustomerValue) {
        this.otherCustomerValue = otherCustomerValue;
    }

    public List<Float> getNewCustomerValue() {
        return newCustomerValue;
    }

    public void setNewCustomerValue(List<Float> newCustomerValue) {
        this.newCustomerValue = newCustomerValue;
    }
}
