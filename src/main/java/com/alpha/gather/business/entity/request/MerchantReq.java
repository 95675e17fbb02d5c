package com.alpha.gather.business.entity.request;

import java.util.List;

/**
 * Request body that creates or edits an offline merchant.
 */
public class MerchantReq {
    private String merchantId;
    private String phoneNum;
    private String name;
    private String pic;
    private List<String> pics;
    private List<String> qualifications;
    private String industryIdTwo;
    private String realName;
    private String contactName;
    private String contactPhone;
    private String countyCode;
    private String addressDetail;
    private String lat;
    private String lon;
    private String operateStartTime;
    private String operateEndTime;
    private String pointRate;
    private String introduction;
    private String featureProduct;
    private List<String> featureLabels;
    private List<String> addressLabels;
    private List<String> partnerList;
    private boolean pledge;
    private boolean reserve;
    private boolean delivery;
    private boolean commonDelivery;
    private boolean fastDelivery;
    private String deliveryMoneyStr;
    private String fastDeliveryMoneyStr;

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setQualifications(List<String> qualifications) {
        this.qualifications = qualifications;
    }

    public void setIndustryIdTwo(String industryIdTwo) {
        this.industryIdTwo = industryIdTwo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOperateStartTime(String operateStartTime) {
        this.operateStartTime = operateStartTime;
    }

    public void setOperateEndTime(String operateEndTime) {
        this.operateEndTime = operateEndTime;
    }

    public void setPointRate(String pointRate) {
        this.pointRate = pointRate;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setFeatureProduct(String featureProduct) {
        this.featureProduct = featureProduct;
    }

    public void setFeatureLabels(List<String> featureLabels) {
        this.featureLabels = featureLabels;
    }

    public void setAddressLabels(List<String> addressLabels) {
        this.addressLabels = addressLabels;
    }

    public void setPartnerList(List<String> partnerList) {
        this.partnerList = partnerList;
    }

    public void setPledge(boolean pledge) {
        this.pledge = pledge;
    }

    public void setReserve(boolean reserve) {
        this.reserve = reserve;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public void setCommonDelivery(boolean commonDelivery) {
        this.commonDelivery = commonDelivery;
    }

    public void setFastDelivery(boolean fastDelivery) {
        this.fastDelivery = fastDelivery;
    }

    public void setDeliveryMoneyStr(String deliveryMoneyStr) {
        this.deliveryMoneyStr = deliveryMoneyStr;
    }

    public void setFastDeliveryMoneyStr(String fastDeliveryMoneyStr) {
        this.fastDeliveryMoneyStr = fastDeliveryMoneyStr;
    }
}
