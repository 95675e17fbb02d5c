/*
 * Models one reservation order row and derives a list item type from its string reserve status.
 * The constructor sets only reserveStatus; the other fields arrive through setters or through
 * objectFromData, which builds the object from JSON with Gson. getItemType delegates to
 * getIntStatus, which maps the status string to the values 1 to 4 that OrderType defines, so the
 * item's type follows its status.
 */
package com.alpha.gather.business.entity.dish;

import com.alpha.gather.business.entity.MultipleItem;
import com.google.gson.Gson;

import java.util.List;

public class BookOrderItem extends MultipleItem {
    private int id;
    private String offlineType;//adv_reserve_regular
    private String orderNum;
    private String phoneNum;//手机号码
    private int dinerNum;//就餐人数
    private String dineAt;//就餐时间
    private int productTotal;//菜品金额小计
    private String totalMoney;//总金额
    private String merchantReceiveMoney;//商家收入
    private String deliverTime;
    private String deliverAddress;
    private List<String> pics;

    /**
     * Converts reserveStatus in two steps: the string switch gives an index from 0 to 3, then the
     * int switch adds one. For example, "REFUND" gives 2 and the method returns 3, equal to
     * OrderType.REFUND. ALL or any unknown string leaves -1, which matches no case and falls
     * through to the final return 1, the same result as PAY_SUCCESS. A null status throws
     * NullPointerException, because a switch on a String reads its hashCode.
     */
    public int getIntStatus() {
        int status = -1;
        switch (getReserveStatus()) {
            case PAY_SUCCESS:
                status = 0;
                break;
            case CONFIRM:
                status = 1;
                break;
            case REFUND:
                status = 2;
                break;
            case SUCCESS:
                status = 3;
                break;
        }
        switch (status) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
        }
        return 1;
    }

    /**
     * Integer codes that getIntStatus returns for the status strings of the same names.
     */
    public static class OrderType {
        public static final int PAY_SUCCESS = 1;
        public static final int CONFIRM = 2;
        public static final int REFUND = 3;
        public static final int SUCCESS = 4;
    }

    /**
     * These are the status strings matched in getIntStatus. ALL has no case there, so an item
     * holding it reports 1.
     */
    public static final String PAY_SUCCESS = "PAY_SUCCESS";
    public static final String CONFIRM = "CONFIRM";
    public static final String REFUND = "REFUND";
    public static final String SUCCESS = "SUCCESS";
    public static final String ALL = "ALL";

    /**
     * Parses one JSON object into a BookOrderItem. Gson fills fields by their declared names,
     * including the package-private reserveStatus fields.
     */
    public static BookOrderItem objectFromData(String str) {
        return new Gson().fromJson(str, BookOrderItem.class);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOfflineType() {
        return offlineType;
    }

    public void setOfflineType(String offlineType) {
        this.offlineType = offlineType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getDinerNum() {
        return dinerNum;
    }

    public void setDinerNum(int dinerNum) {
        this.dinerNum = dinerNum;
    }

    public String getDineAt() {
        return dineAt;
    }

    public void setDineAt(String dineAt) {
        this.dineAt = dineAt;
    }

    public int getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(int productTotal) {
        this.productTotal = productTotal;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getMerchantReceiveMoney() {
        return merchantReceiveMoney;
    }

    public void setMerchantReceiveMoney(String merchantReceiveMoney) {
        this.merchantReceiveMoney = merchantReceiveMoney;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getDeliverAddress() {
        return deliverAddress;
    }

    public void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Sets the status only, leaving reserveStatusName and every order field unset.
     */
    public BookOrderItem(String status) {
        reserveStatus = status;
    }

    String reserveStatusName;
    String reserveStatus;

    public String getReserveStatusName() {
        return reserveStatusName;
    }

    public void setReserveStatusName(String reserveStatusName) {
        this.reserveStatusName = reserveStatusName;
    }

    public String getReserveStatus() {
        return reserveStatus;
    }

    public void setReserveStatus(String reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    /**
     * Recomputed on each call, so changing reserveStatus later also changes the type this item
     * reports.
     */
    @Override
    public int getItemType() {
        return getIntStatus();
    }
}
