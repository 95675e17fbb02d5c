/*
 * Collects a merchant's settings: identity, contact, location, industry, opening hours, delivery
 * options and fees, trading area, labels, partners and images. Each field is private and has
 * getter and setter methods that store or return the value as is, with no checks. Lists are handed
 * out as the same instances held here, so a caller's changes to a returned list alter this object.
 */
package com.alpha.gather.business.entity.request;

import com.alpha.gather.business.entity.FileResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MerchantSettingResponse implements Serializable {
	private String merchantId;
	private String name;
	private String phoneNum;
	private String countyCode;
	private String areaName;
	/**
	 * The rate is kept as text, so a value like "0.05" must be parsed by the caller before use.
	 */
	private String pointRate;
	/**
	 * Latitude and longitude are strings, and nothing checks their range or format, so callers
	 * must parse and validate them.
	 */
	private String lat;
	private String lon;
	private String addressDetail;
	/**
	 * This is a single image, while pics holds a separate list of images, and the two are set
	 * independently.
	 */
	private FileResponse pic;
	private List<FileResponse> pics;
	private List<FileResponse> qualifications;
	/**
	 * These int ids read 0 until set, and nothing ties them to industryName or industryNameTwo, so
	 * callers must keep each id and its name in step.
	 */
	private int industryId;
	private int industryIdTwo;
	private String industryName;
	private String industryNameTwo;

	/**
	 * Opening hours are free text, and nothing checks that the start comes before the end.
	 */
	private String operateStartTime;
	private String operateEndTime;
	private String contactName;
	private String contactPhone;

	/**
	 * This flag is read by isPledge() and written by setPledge(). The separate pledge field below
	 * has its own accessors.
	 */
	private boolean isPledge;

	private String realName;

	/**
	 * These delivery and reserve flags default to false and are independent of one another.
	 * Nothing forces isDelivery on when isFastDelivery is on.
	 */
	private boolean isDelivery;
	private boolean isReserve;
	private boolean isCommonDelivery;
	private boolean isFastDelivery;
	/**
	 * Fees are stored as strings whether or not the matching delivery flag is set.
	 */
	private String fastDeliveryMoney;
	private String deliveryMoney;

	private String tradingAreaId;
	private String tradingArea;
	
	private List<String> featureLabels;
	private List<String> addressLabels;
	/**
	 * This is the only list created up front, so a new instance returns an empty partner list
	 * rather than null.
	 */
	private List<String> partnerList = new ArrayList<String>();
	
	private String offlinePayAwardType;
	private String offlinePayAwardName;

	private String introduction;
	private String featureProduct;

	/**
	 * This field is reached only through isPledgeX and setPledgeX. Setting it leaves isPledge
	 * unchanged, and the reverse also holds.
	 */
	private boolean pledge;

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public FileResponse getPic() {
		return pic;
	}

	public void setPic(FileResponse pic) {
		this.pic = pic;
	}

	/**
	 * Returns the stored list itself, which is null until setPics is called.
	 */
	public List<FileResponse> getPics() {
		return pics;
	}

	public void setPics(List<FileResponse> pics) {
		this.pics = pics;
	}

	public List<FileResponse> getQualifications() {
		return qualifications;
	}

	public void setQualifications(List<FileResponse> qualifications) {
		this.qualifications = qualifications;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public String getIndustryNameTwo() {
		return industryNameTwo;
	}

	public void setIndustryNameTwo(String industryNameTwo) {
		this.industryNameTwo = industryNameTwo;
	}

	public int getIndustryId() {
		return industryId;
	}

	public void setIndustryId(int industryId) {
		this.industryId = industryId;
	}

	public int getIndustryIdTwo() {
		return industryIdTwo;
	}

	public void setIndustryIdTwo(int industryIdTwo) {
		this.industryIdTwo = industryIdTwo;
	}

	public String getOperateStartTime() {
		return operateStartTime;
	}

	public void setOperateStartTime(String operateStartTime) {
		this.operateStartTime = operateStartTime;
	}

	public String getOperateEndTime() {
		return operateEndTime;
	}

	public void setOperateEndTime(String operateEndTime) {
		this.operateEndTime = operateEndTime;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getPointRate() {
		return pointRate;
	}

	public void setPointRate(String pointRate) {
		this.pointRate = pointRate;
	}

	public String getCountyCode() {
		return countyCode;
	}

	public void setCountyCode(String countyCode) {
		this.countyCode = countyCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getFeatureProduct() {
		return featureProduct;
	}

	public void setFeatureProduct(String featureProduct) {
		this.featureProduct = featureProduct;
	}

	public List<String> getFeatureLabels() {
		return featureLabels;
	}

	public void setFeatureLabels(List<String> featureLabels) {
		this.featureLabels = featureLabels;
	}

	public List<String> getAddressLabels() {
		return addressLabels;
	}

	public void setAddressLabels(List<String> addressLabels) {
		this.addressLabels = addressLabels;
	}

	/**
	 * Returns the held list itself, so adding to it changes this object's partners directly.
	 */
	public List<String> getPartnerList() {
		return partnerList;
	}

	/**
	 * Stores the given reference. Passing null replaces the initial empty list, so getPartnerList
	 * then returns null.
	 */
	public void setPartnerList(List<String> partnerList) {
		this.partnerList = partnerList;
	}

	/**
	 * Reads the isPledge field, not pledge.
	 */
	public boolean isPledge() {
		return isPledge;
	}

	public void setPledge(boolean isPledge) {
		this.isPledge = isPledge;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}


	public boolean isReserve() {
		return isReserve;
	}

	public void setReserve(boolean isReserve) {
		this.isReserve = isReserve;
	}

	public boolean isDelivery() {
		return isDelivery;
	}

	public void setDelivery(boolean isDelivery) {
		this.isDelivery = isDelivery;
	}

	public boolean isCommonDelivery() {
		return isCommonDelivery;
	}

	public void setCommonDelivery(boolean isCommonDelivery) {
		this.isCommonDelivery = isCommonDelivery;
	}

	public boolean isFastDelivery() {
		return isFastDelivery;
	}

	public void setFastDelivery(boolean isFastDelivery) {
		this.isFastDelivery = isFastDelivery;
	}

	public String getFastDeliveryMoney() {
		return fastDeliveryMoney;
	}

	public void setFastDeliveryMoney(String fastDeliveryMoney) {
		this.fastDeliveryMoney = fastDeliveryMoney;
	}

	public String getDeliveryMoney() {
		return deliveryMoney;
	}

	public void setDeliveryMoney(String deliveryMoney) {
		this.deliveryMoney = deliveryMoney;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getTradingAreaId() {
		return tradingAreaId;
	}

	public void setTradingAreaId(String tradingAreaId) {
		this.tradingAreaId = tradingAreaId;
	}

	public String getTradingArea() {
		return tradingArea;
	}

	public void setTradingArea(String tradingArea) {
		this.tradingArea = tradingArea;
	}

	public String getOfflinePayAwardType() {
		return offlinePayAwardType;
	}

	public void setOfflinePayAwardType(String offlinePayAwardType) {
		this.offlinePayAwardType = offlinePayAwardType;
	}

	public String getOfflinePayAwardName() {
		return offlinePayAwardName;
	}

	public void setOfflinePayAwardName(String offlinePayAwardName) {
		this.offlinePayAwardName = offlinePayAwardName;
	}

	/**
	 * Reads the pledge field, which is separate from the isPledge flag returned by isPledge().
	 */
	public boolean isPledgeX() {
		return pledge;
	}

	public void setPledgeX(boolean pledge) {
		this.pledge = pledge;
	}
}
