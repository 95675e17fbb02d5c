/*
 * Holds one merchant's summary row: amount and member figures with their rates and symbols, a
 * name, an id and a time. The row can be built straight from a JSON string through Gson. It
 * extends MultipleItem and returns a fixed item type, so it can sit in lists of MultipleItem.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;
import com.google.gson.Gson;

public class MerchantCommitOnline extends MultipleItem {

    /**
     * merchantId : string
     * merchantName : string
     * time : string
     * yamount : 0
     * yamountRate : 0
     * ymember : 0
     * ymemberRate : 0
     * yamountSymbol : string
     * ymemberSymbol : string
     */

    private String merchantId;
    private String merchantName;
    private String time;
    private String yamount;
    private String yamountRate;
    /**
     * ymember is the only numeric field; the other figures, including yamount, are strings. If the
     * JSON has no ymember key, the field reads 0.
     */
    private int ymember;
    private String ymemberRate;
    private String yamountSymbol;
    private String ymemberSymbol;

    /**
     * Builds a new Gson on each call, which maps JSON keys to fields by name. Unknown keys are
     * ignored, and missing keys leave the defaults: null for strings and 0 for ymember. Malformed
     * JSON makes Gson throw a JsonSyntaxException.
     */
    public static MerchantCommitOnline objectFromData(String str) {

        return new Gson().fromJson(str, MerchantCommitOnline.class);
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getYamount() {
        return yamount;
    }

    public void setYamount(String yamount) {
        this.yamount = yamount;
    }

    public String getYamountRate() {
        return yamountRate;
    }

    public void setYamountRate(String yamountRate) {
        this.yamountRate = yamountRate;
    }

    public int getYmember() {
        return ymember;
    }

    public void setYmember(int ymember) {
        this.ymember = ymember;
    }

    public String getYmemberRate() {
        return ymemberRate;
    }

    public void setYmemberRate(String ymemberRate) {
        this.ymemberRate = ymemberRate;
    }

    public String getYamountSymbol() {
        return yamountSymbol;
    }

    public void setYamountSymbol(String yamountSymbol) {
        this.yamountSymbol = yamountSymbol;
    }

    public String getYmemberSymbol() {
        return ymemberSymbol;
    }

    public void setYmemberSymbol(String ymemberSymbol) {
        this.ymemberSymbol = ymemberSymbol;
    }

    /**
     * Returns the same constant for every instance, whatever its fields hold, so all these rows
     * fall under one item type.
     */
    @Override
    public int getItemType() {
        return 41;
    }
}
