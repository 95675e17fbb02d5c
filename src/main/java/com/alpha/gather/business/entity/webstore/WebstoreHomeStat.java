/*
 * Holds a web store's dashboard figures: product counts, pending-order counts, order counts and
 * amounts for today, for the month and for an unqualified period, an online clerk count, an edit
 * permission flag and an edit-application status. An instance is normally built by objectFromData,
 * which parses a JSON string with Gson and fills each field whose JSON key matches its name
 * exactly. Fields whose keys are absent keep Java defaults, so counts stay 0, canEdit stays false
 * and every amount or status stays null. Money amounts are kept as Strings exactly as received,
 * and no arithmetic or cross-checking between fields happens here.
 */
package com.alpha.gather.business.entity.webstore;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 网店数据-相关统计
 */
public class WebstoreHomeStat implements Serializable {


    /**
     * Each APPLY_ constant's value equals its own name; editApplyStatus is a plain String, so
     * nothing in this class limits it to these four values or checks it against them.
     */
    public static String APPLY_NO = "APPLY_NO"; // 未提交申请
    public static String APPLY_FAIL = "APPLY_FAIL"; // 审核不通过
    public static String APPLY_IN = "APPLY_IN"; // 审核中
    public static String APPLY_PASS = "APPLY_PASS"; // 审核通过


    /**
     * productNum : 0
     * availableProductNum : 0
     * noDealOrderNum : 0
     * noDeliveredNum : 0
     * noReceiptNum : 0
     * noCommentNum : 0
     * noConfirmReturnNum : 0
     * todayAddOrderNum : 0
     * todayAddOrderMoney : 0
     * todayFinishOrderNum : 0
     * todayFinishOrderMoney : 0
     * todayReceiveMoney : 0
     * monthAddOrderNum : 0
     * monthAddOrderMoney : 0
     * monthFinishOrderNum : 0
     * monthFinishOrderMoney : 0
     * monthReceiveMoney : 0
     * monthReturnOrderNum : 0
     * monthReturnOrderMoney : 0
     * addOrderNum : 0
     * addOrderMoney : 0
     * finishOrderNum : 0
     * finishOrderMoney : 0
     * receiveMoney : 0
     * returnOrderNum : 0
     * returnOrderMoney : 0
     * onlineClerkNum : 0
     */

    private int productNum; // 商品数量
    private int availableProductNum; // 在售数量


    /**
     * The five pending counts are independent ints read straight from the JSON; none is derived
     * from the others or from the order totals below.
     */
    private int noDealOrderNum; // 待处理订单
    private int noDeliveredNum; // 待发货
    private int noReceiptNum; // 待收货
    private int noCommentNum; // 待评价
    private int noConfirmReturnNum; // 待确认退货


    /**
     * Counts are ints and amounts are Strings; when parsing, Gson's String handling also accepts a
     * JSON number and keeps its literal text, so 12.50 in the JSON becomes "12.50", while a
     * missing amount key leaves null rather than "0".
     */
    private int todayAddOrderNum; // 今日新增订单数
    private String todayAddOrderMoney; // 今日新增订单金额
    private int todayFinishOrderNum; // 今日完成订单数
    private String todayFinishOrderMoney; // 今日完成订单金额
    private String todayReceiveMoney; // 今日实收金额
    private int monthAddOrderNum; // 本月新增订单数
    private String monthAddOrderMoney; // 本月新增订单金额
    private int monthFinishOrderNum; // 本月完成订单数
    private String monthFinishOrderMoney; // 本月完成订单金额
    private String monthReceiveMoney; // 本月实收金额
    private int monthReturnOrderNum; // 本月退单订单数
    private String monthReturnOrderMoney; // 本月退单订单金额


    /**
     * This group repeats the count-plus-amount pattern with no today or month qualifier, and
     * nothing here computes it from the other two groups.
     */
    private int addOrderNum; // 新增订单数
    private String addOrderMoney; // 新增订单金额
    private int finishOrderNum; // 完成订单数
    private String finishOrderMoney; // 完成订单金额
    private String receiveMoney; // 实收金额
    private int returnOrderNum; // 退单订单数
    private String returnOrderMoney; // 退单订单金额

    /**
     * An int count like the others, so a missing key leaves it at 0.
     */
    private int onlineClerkNum; // 在线人数
    /**
     * 网店编辑权限
     */
    private boolean canEdit;
    /**
     * 申请编辑网店时，状态值
     */
    private String editApplyStatus;


    /**
     * Creates a new Gson on each call and maps JSON keys to field names directly, since no field
     * carries a naming annotation; unknown keys are ignored, a null string returns null, and
     * malformed JSON or an int field given non-numeric text throws Gson's unchecked
     * JsonSyntaxException.
     */
    public static WebstoreHomeStat objectFromData(String str) {

        return new Gson().fromJson(str, WebstoreHomeStat.class);
    }


    /**
     * The accessors below each read or write one field with no validation, so whatever is set
     * comes back unchanged, including negative counts or amount strings that are not numbers.
     */
    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getAvailableProductNum() {
        return availableProductNum;
    }

    public void setAvailableProductNum(int availableProductNum) {
        this.availableProductNum = availableProductNum;
    }

    public int getNoDealOrderNum() {
        return noDealOrderNum;
    }

    public void setNoDealOrderNum(int noDealOrderNum) {
        this.noDealOrderNum = noDealOrderNum;
    }

    public int getNoDeliveredNum() {
        return noDeliveredNum;
    }

    public void setNoDeliveredNum(int noDeliveredNum) {
        this.noDeliveredNum = noDeliveredNum;
    }

    public int getNoReceiptNum() {
        return noReceiptNum;
    }

    public void setNoReceiptNum(int noReceiptNum) {
        this.noReceiptNum = noReceiptNum;
    }

    public int getNoCommentNum() {
        return noCommentNum;
    }

    public void setNoCommentNum(int noCommentNum) {
        this.noCommentNum = noCommentNum;
    }

    public int getNoConfirmReturnNum() {
        return noConfirmReturnNum;
    }

    public void setNoConfirmReturnNum(int noConfirmReturnNum) {
        this.noConfirmReturnNum = noConfirmReturnNum;
    }

    public int getTodayAddOrderNum() {
        return todayAddOrderNum;
    }

    public void setTodayAddOrderNum(int todayAddOrderNum) {
        this.todayAddOrderNum = todayAddOrderNum;
    }

    /**
     * Returns null when the parsed JSON lacked this key or held null for it, so code that formats
     * the amount sees null, not an empty string.
     */
    public String getTodayAddOrderMoney() {
        return todayAddOrderMoney;
    }

    public void setTodayAddOrderMoney(String todayAddOrderMoney) {
        this.todayAddOrderMoney = todayAddOrderMoney;
    }

    public int getTodayFinishOrderNum() {
        return todayFinishOrderNum;
    }

    public void setTodayFinishOrderNum(int todayFinishOrderNum) {
        this.todayFinishOrderNum = todayFinishOrderNum;
    }

    public String getTodayFinishOrderMoney() {
        return todayFinishOrderMoney;
    }

    public void setTodayFinishOrderMoney(String todayFinishOrderMoney) {
        this.todayFinishOrderMoney = todayFinishOrderMoney;
    }

    public String getTodayReceiveMoney() {
        return todayReceiveMoney;
    }

    public void setTodayReceiveMoney(String todayReceiveMoney) {
        this.todayReceiveMoney = todayReceiveMoney;
    }

    public int getMonthAddOrderNum() {
        return monthAddOrderNum;
    }

    public void setMonthAddOrderNum(int monthAddOrderNum) {
        this.monthAddOrderNum = monthAddOrderNum;
    }

    public String getMonthAddOrderMoney() {
        return monthAddOrderMoney;
    }

    public void setMonthAddOrderMoney(String monthAddOrderMoney) {
        this.monthAddOrderMoney = monthAddOrderMoney;
    }

    public int getMonthFinishOrderNum() {
        return monthFinishOrderNum;
    }

    public void setMonthFinishOrderNum(int monthFinishOrderNum) {
        this.monthFinishOrderNum = monthFinishOrderNum;
    }

    public String getMonthFinishOrderMoney() {
        return monthFinishOrderMoney;
    }

    public void setMonthFinishOrderMoney(String monthFinishOrderMoney) {
        this.monthFinishOrderMoney = monthFinishOrderMoney;
    }

    public String getMonthReceiveMoney() {
        return monthReceiveMoney;
    }

    public void setMonthReceiveMoney(String monthReceiveMoney) {
        this.monthReceiveMoney = monthReceiveMoney;
    }

    public int getMonthReturnOrderNum() {
        return monthReturnOrderNum;
    }

    public void setMonthReturnOrderNum(int monthReturnOrderNum) {
        this.monthReturnOrderNum = monthReturnOrderNum;
    }

    public String getMonthReturnOrderMoney() {
        return monthReturnOrderMoney;
    }

    public void setMonthReturnOrderMoney(String monthReturnOrderMoney) {
        this.monthReturnOrderMoney = monthReturnOrderMoney;
    }

    public int getAddOrderNum() {
        return addOrderNum;
    }

    public void setAddOrderNum(int addOrderNum) {
        this.addOrderNum = addOrderNum;
    }

    public String getAddOrderMoney() {
        return addOrderMoney;
    }

    public void setAddOrderMoney(String addOrderMoney) {
        this.addOrderMoney = addOrderMoney;
    }

    public int getFinishOrderNum() {
        return finishOrderNum;
    }

    public void setFinishOrderNum(int finishOrderNum) {
        this.finishOrderNum = finishOrderNum;
    }

    public String getFinishOrderMoney() {
        return finishOrderMoney;
    }

    public void setFinishOrderMoney(String finishOrderMoney) {
        this.finishOrderMoney = finishOrderMoney;
    }

    public String getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(String receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public int getReturnOrderNum() {
        return returnOrderNum;
    }

    public void setReturnOrderNum(int returnOrderNum) {
        this.returnOrderNum = returnOrderNum;
    }

    public String getReturnOrderMoney() {
        return returnOrderMoney;
    }

    public void setReturnOrderMoney(String returnOrderMoney) {
        this.returnOrderMoney = returnOrderMoney;
    }

    public int getOnlineClerkNum() {
        return onlineClerkNum;
    }

    public void setOnlineClerkNum(int onlineClerkNum) {
        this.onlineClerkNum = onlineClerkNum;
    }

    /**
     * False unless the parsed JSON supplied true or setCanEdit(true) was called afterwards.
     */
    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Returns whatever string was parsed or set, so matching it against the APPLY_ constants needs
     * equals rather than reference comparison.
     */
    public String getEditApplyStatus() {
        return editApplyStatus;
    }

    public void setEditApplyStatus(String editApplyStatus) {
        this.editApplyStatus = editApplyStatus;
    }
}
