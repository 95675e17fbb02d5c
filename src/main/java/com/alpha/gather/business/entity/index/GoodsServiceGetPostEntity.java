/*
 * Holds the settings for two ways of handing over goods, fetching and delivery. Each side has a
 * reserve flag, value strings with separate Show variants, and prices. Six KeyValusEntity lists
 * sit beside the matching value fields. The class keeps no link between a value, its Show string
 * and its list, because each setter writes one field only. All money, time and distance values are
 * strings that callers must parse themselves.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

public class GoodsServiceGetPostEntity {

//    商品配送自取的邮费、起步价、配送费、配送距离段、配送时间段、配送时间限制段 自取商品时间段、自取时间限制段

    //是否预约配送配送
    private boolean reserveDelivery;
    /**
     * The fetch-side counterpart of reserveDelivery; both default to false, and neither setter
     * touches the other flag.
     */
    private boolean reserveFetch;
    /**
     * fetchTimeLimit and fetchTimeLimitShow are written separately, so storing a new limit leaves
     * the old Show text in place until it is set as well.
     */
    private String fetchTimeLimit;
    private String fetchTimeLimitShow;
    private String fetchTimeRange;
    private String fetchTimeRangeShow;
    /**
     * The only price on the fetch side; fetching has no minimum-price or distance fields.
     */
    private String fetchEachPrice;

    /**
     * The delivery side repeats the fetch time fields and adds distance and price fields that
     * fetching lacks.
     */
    private String deliveryTimeLimit;
    private String deliveryTimeLimitShow;
    private String deliveryTimeRange;
    private String deliveryTimeRangeShow;
    private String deliveryDistanceRange;
    private String deliveryDistanceRangeShow;
    /**
     * deliveryPrice, minDeliveryPrice and deliveryEachPrice are separate strings; the class does
     * no arithmetic between them and does not check their order.
     */
    private String deliveryPrice;
    private String minDeliveryPrice;
    private String minDeliveryPriceShow;
    private String deliveryEachPrice;
    /**
     * Unlike the other delivery values, this one has neither a Show variant nor a list; its
     * accessors sit at the end of the class.
     */
    private String deliveryMinOrderMoney;

    /**
     * Each of the six lists pairs by name with one value field; fetchEachPrice, deliveryPrice,
     * deliveryEachPrice and deliveryMinOrderMoney have no list. The setters keep the caller's
     * references, and each list is null until it is set.
     */
    private List<KeyValusEntity> fetchTimeLimitList;
    private List<KeyValusEntity> fetchTimeRangeList;
    private List<KeyValusEntity> deliveryTimeLimitList;
    private List<KeyValusEntity> deliveryTimeRangeList;
    private List<KeyValusEntity> deliveryDistanceRangeList;
    private List<KeyValusEntity> minDeliveryPriceList;

    public boolean isReserveFetch() {
        return reserveFetch;
    }

    public void setReserveFetch(boolean reserveFetch) {
        this.reserveFetch = reserveFetch;
    }

    public String getFetchTimeLimit() {
        return fetchTimeLimit;
    }

    public void setFetchTimeLimit(String fetchTimeLimit) {
        this.fetchTimeLimit = fetchTimeLimit;
    }

    public String getFetchTimeLimitShow() {
        return fetchTimeLimitShow;
    }

    public void setFetchTimeLimitShow(String fetchTimeLimitShow) {
        this.fetchTimeLimitShow = fetchTimeLimitShow;
    }

    public String getFetchTimeRange() {
        return fetchTimeRange;
    }

    public void setFetchTimeRange(String fetchTimeRange) {
        this.fetchTimeRange = fetchTimeRange;
    }

    public String getFetchTimeRangeShow() {
        return fetchTimeRangeShow;
    }

    public void setFetchTimeRangeShow(String fetchTimeRangeShow) {
        this.fetchTimeRangeShow = fetchTimeRangeShow;
    }

    public String getFetchEachPrice() {
        return fetchEachPrice;
    }

    public void setFetchEachPrice(String fetchEachPrice) {
        this.fetchEachPrice = fetchEachPrice;
    }

    public boolean isReserveDelivery() {
        return reserveDelivery;
    }

    public void setReserveDelivery(boolean reserveDelivery) {
        this.reserveDelivery = reserveDelivery;
    }

    public String getDeliveryTimeLimit() {
        return deliveryTimeLimit;
    }

    public void setDeliveryTimeLimit(String deliveryTimeLimit) {
        this.deliveryTimeLimit = deliveryTimeLimit;
    }

    public String getDeliveryTimeLimitShow() {
        return deliveryTimeLimitShow;
    }

    public void setDeliveryTimeLimitShow(String deliveryTimeLimitShow) {
        this.deliveryTimeLimitShow = deliveryTimeLimitShow;
    }

    public String getDeliveryTimeRange() {
        return deliveryTimeRange;
    }

    public void setDeliveryTimeRange(String deliveryTimeRange) {
        this.deliveryTimeRange = deliveryTimeRange;
    }

    public String getDeliveryTimeRangeShow() {
        return deliveryTimeRangeShow;
    }

    public void setDeliveryTimeRangeShow(String deliveryTimeRangeShow) {
        this.deliveryTimeRangeShow = deliveryTimeRangeShow;
    }

    public String getDeliveryDistanceRange() {
        return deliveryDistanceRange;
    }

    public void setDeliveryDistanceRange(String deliveryDistanceRange) {
        this.deliveryDistanceRange = deliveryDistanceRange;
    }

    public String getDeliveryDistanceRangeShow() {
        return deliveryDistanceRangeShow;
    }

    public void setDeliveryDistanceRangeShow(String deliveryDistanceRangeShow) {
        this.deliveryDistanceRangeShow = deliveryDistanceRangeShow;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getMinDeliveryPrice() {
        return minDeliveryPrice;
    }

    public void setMinDeliveryPrice(String minDeliveryPrice) {
        this.minDeliveryPrice = minDeliveryPrice;
    }

    public String getMinDeliveryPriceShow() {
        return minDeliveryPriceShow;
    }

    public void setMinDeliveryPriceShow(String minDeliveryPriceShow) {
        this.minDeliveryPriceShow = minDeliveryPriceShow;
    }

    public String getDeliveryEachPrice() {
        return deliveryEachPrice;
    }

    public void setDeliveryEachPrice(String deliveryEachPrice) {
        this.deliveryEachPrice = deliveryEachPrice;
    }

    public List<KeyValusEntity> getFetchTimeLimitList() {
        return fetchTimeLimitList;
    }

    public void setFetchTimeLimitList(List<KeyValusEntity> fetchTimeLimitList) {
        this.fetchTimeLimitList = fetchTimeLimitList;
    }

    public List<KeyValusEntity> getFetchTimeRangeList() {
        return fetchTimeRangeList;
    }

    public void setFetchTimeRangeList(List<KeyValusEntity> fetchTimeRangeList) {
        this.fetchTimeRangeList = fetchTimeRangeList;
    }

    public List<KeyValusEntity> getDeliveryTimeLimitList() {
        return deliveryTimeLimitList;
    }

    public void setDeliveryTimeLimitList(List<KeyValusEntity> deliveryTimeLimitList) {
        this.deliveryTimeLimitList = deliveryTimeLimitList;
    }

    public List<KeyValusEntity> getDeliveryTimeRangeList() {
        return deliveryTimeRangeList;
    }

    public void setDeliveryTimeRangeList(List<KeyValusEntity> deliveryTimeRangeList) {
        this.deliveryTimeRangeList = deliveryTimeRangeList;
    }

    public List<KeyValusEntity> getDeliveryDistanceRangeList() {
        return deliveryDistanceRangeList;
    }

    public void setDeliveryDistanceRangeList(List<KeyValusEntity> deliveryDistanceRangeList) {
        this.deliveryDistanceRangeList = deliveryDistanceRangeList;
    }

    public List<KeyValusEntity> getMinDeliveryPriceList() {
        return minDeliveryPriceList;
    }

    public void setMinDeliveryPriceList(List<KeyValusEntity> minDeliveryPriceList) {
        this.minDeliveryPriceList = minDeliveryPriceList;
    }

    public String getDeliveryMinOrderMoney() {
        return deliveryMinOrderMoney;
    }

    public void setDeliveryMinOrderMoney(String deliveryMinOrderMoney) {
        this.deliveryMinOrderMoney = deliveryMinOrderMoney;
    }
}
