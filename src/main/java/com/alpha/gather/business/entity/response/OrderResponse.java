/*
 * Describes an order summary: total and paid amounts, the time and several pledge amounts as
 * strings, plus the list of OrderItem entries. Fields have package access, so classes in the same
 * package can set them without using the setters.
 */
package com.alpha.gather.business.entity.response;

import com.alpha.gather.business.entity.OrderItem;

import java.io.Serializable;
import java.util.List;

public class OrderResponse implements Serializable {
	/**
	 * Amounts stay as text, and nothing here checks that they are numbers or that payMoney is at
	 * most totalMoney.
	 */
	String totalMoney;
	String payMoney;
	/**
	 * Null until set. getOffOrderList returns the stored list itself, so changes made to it show
	 * in this object.
	 */
	List<OrderItem> offOrderList;
	String time;
	String pledge;
	String refundPledge;
	String otherPledge;

	public String getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public List<OrderItem> getOffOrderList() {
		return offOrderList;
	}

	public void setOffOrderList(List<OrderItem> offOrderList) {
		this.offOrderList = offOrderList;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPledge() {
		return pledge;
	}

	public void setPledge(String pledge) {
		this.pledge = pledge;
	}

	public String getRefundPledge() {
		return refundPledge;
	}

	public void setRefundPledge(String refundPledge) {
		this.refundPledge = refundPledge;
	}

	public String getOtherPledge() {
		return otherPledge;
	}

	public void setOtherPledge(String otherPledge) {
		this.otherPledge = otherPledge;
	}
}
