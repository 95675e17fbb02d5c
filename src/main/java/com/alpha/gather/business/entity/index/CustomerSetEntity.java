/*
 * Holds three numbered tiers, one, two and three, each made of a used flag and time, money and
 * condition strings. The tiers have the same shape and independent setters, so nothing here ties
 * them together or checks their values. Flags default to false and strings to null until set.
 */
package com.alpha.gather.business.entity.index;

public class CustomerSetEntity {

    public boolean isOneUsed() {
        return oneUsed;
    }

    public void setOneUsed(boolean oneUsed) {
        this.oneUsed = oneUsed;
    }

    /**
     * The three used flags share one package-private declaration. Their accessors are isOneUsed
     * above and isTwoUsed and isThreeUsed below.
     */
    boolean oneUsed, twoUsed, threeUsed;
    /**
     * Strings are stored as given, so any time or money format is whatever the caller supplies.
     */
    private String oneTime;
    private String oneMoney;
    private String oneCondition;
    private String twoTime;
    private String twoMoney;
    private String twoCondition;
    private String threeTime;
    private String threeMoney;
    private String threeCondition;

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

}
