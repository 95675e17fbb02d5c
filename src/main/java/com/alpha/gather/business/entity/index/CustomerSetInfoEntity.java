/*
 * Holds three parallel groups of settings, each made of an on/off flag and four strings, plus one
 * shared list of KeyValusEntity. Everything is stored and returned as plain fields, with no
 * validation or conversion. The groups are independent: setting a flag in one group leaves the
 * other two untouched, and nothing ties a flag to whether its strings are filled. Money and time
 * values stay strings, so any parsing or formatting is up to the caller.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

public class CustomerSetInfoEntity {

    /**
     * Defaults to false, so a freshly built instance reports all three groups as off until the
     * matching setter runs.
     */
    private boolean oneUsed;
    private String oneTime;
    private String oneMoney;
    /**
     * The condition and its Show variant are separate fields; setting one does not update the
     * other, so callers must set both to keep them consistent.
     */
    private String oneCondition;
    private String oneConditionShow;
    /**
     * The second group repeats the first group's five-field layout exactly, and the third group
     * does the same.
     */
    private boolean twoUsed;
    private String twoTime;
    private String twoMoney;
    private String twoCondition;
    private String twoConditionShow;
    private boolean threeUsed;
    private String threeTime;
    private String threeMoney;
    private String threeCondition;
    private String threeConditionShow;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getConditionList; the field is null until it is set.
     */
    private List<KeyValusEntity> conditionList;

    public boolean isOneUsed() {
        return oneUsed;
    }

    public void setOneUsed(boolean oneUsed) {
        this.oneUsed = oneUsed;
    }

    public String getOneTime() {
        return oneTime;
    }

    public void setOneTime(String oneTime) {
        this.oneTime = oneTime;
    }

    public String getOneMoney() {
        return oneMoney;
    }

    public void setOneMoney(String oneMoney) {
        this.oneMoney = oneMoney;
    }

    public String getOneCondition() {
        return oneCondition;
    }

    public void setOneCondition(String oneCondition) {
        this.oneCondition = oneCondition;
    }

    public String getOneConditionShow() {
        return oneConditionShow;
    }

    public void setOneConditionShow(String oneConditionShow) {
        this.oneConditionShow = oneConditionShow;
    }

    public boolean isTwoUsed() {
        return twoUsed;
    }

    public void setTwoUsed(boolean twoUsed) {
        this.twoUsed = twoUsed;
    }

    public String getTwoTime() {
        return twoTime;
    }

    public void setTwoTime(String twoTime) {
        this.twoTime = twoTime;
    }

    public String getTwoMoney() {
        return twoMoney;
    }

    public void setTwoMoney(String twoMoney) {
        this.twoMoney = twoMoney;
    }

    public String getTwoCondition() {
        return twoCondition;
    }

    public void setTwoCondition(String twoCondition) {
        this.twoCondition = twoCondition;
    }

    public String getTwoConditionShow() {
        return twoConditionShow;
    }

    public void setTwoConditionShow(String twoConditionShow) {
        this.twoConditionShow = twoConditionShow;
    }

    public boolean isThreeUsed() {
        return threeUsed;
    }

    public void setThreeUsed(boolean threeUsed) {
        this.threeUsed = threeUsed;
    }

    public String getThreeTime() {
        return threeTime;
    }

    public void setThreeTime(String threeTime) {
        this.threeTime = threeTime;
    }

    public String getThreeMoney() {
        return threeMoney;
    }

    public void setThreeMoney(String threeMoney) {
        this.threeMoney = threeMoney;
    }

    public String getThreeCondition() {
        return threeCondition;
    }

    public void setThreeCondition(String threeCondition) {
        this.threeCondition = threeCondition;
    }

    public String getThreeConditionShow() {
        return threeConditionShow;
    }

    public void setThreeConditionShow(String threeConditionShow) {
        this.threeConditionShow = threeConditionShow;
    }

    public List<KeyValusEntity> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<KeyValusEntity> conditionList) {
        this.conditionList = conditionList;
    }
}
