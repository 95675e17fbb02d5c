/*
 * Kinds of award income and income use, each pairing its constant name with a Chinese display
 * label.
 */
package com.alpha.gather.business.entity;

public enum  AwardType {

    MEMBER_REFERRAL("会员推广收益"),MERCHANT_REFERRAL("门店推广收益"),TRADING_AREA("商圈主收益"),
    AREA_AGENT("区代收益"),ATTRACT_INVESTMENT("招商收益"), ONLINE_REFERRAL("网店推广收益"),
    ONLINE_MONTH_SALARY("网店月薪收益"),CONSUME("收益消费"),CASH_OUT("收益提现");

    private String name;

    /**
     * Returns the constant name, for example "CASH_OUT", not the Chinese label that getName
     * returns.
     */
    public String getCode() {
        return this.name();
    }

    AwardType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
