/*
 * Serializable holder for a code, a message and a nested DataEntity with fields such as category,
 * carNum, prices, address, distance, service options and event details. Every value is kept as a
 * String with plain getters and setters and no checks. Callers therefore parse numbers and flags
 * themselves and must expect null for any field that was never set. Being Serializable, an
 * instance can be placed whole in an Intent or Bundle.
 */
package com.dalribex.template.bean;

import java.io.Serializable;

public class CreateNewOrderOneBean implements Serializable {
	private String code;
	private String message;
	private DataEntity data;

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * code and message are returned exactly as stored; this class does not interpret them.
	 */
	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public DataEntity getData() {
		return data;
	}

	/**
	 * The nested type must also be Serializable, since serializing the outer object writes data
	 * with it; a non-serializable member would make writing fail with NotSerializableException.
	 */
	public static class DataEntity implements Serializable {
		// 续航
		private String xuhang;
		// 电量
		private String dianliang;
		private String enterpriseName;

		private String goodsId;
		public String getGoodsId() {
			return goodsId;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public String getCategoryName() {
			return categoryName;
		}

		public void setCategoryName(String categoryName) {
			this.categoryName = categoryName;
		}

		private String categoryName;

		public String getCarNum() {
			return carNum;
		}

		public void setCarNum(String carNum) {
			this.carNum = carNum;
		}



		private String carNum;


		/**
		 * price, weekendPrice, sendCarPrice, nondeductiblePrice and driverInsurancePrice are all
		 * Strings, so any arithmetic needs parsing by the caller, and parsing fails on null or
		 * non-numeric text.
		 */
		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		private String price;


		public String getIntroduction() {
			return introduction;
		}

		public void setIntroduction(String introduction) {
			this.introduction = introduction;
		}

		private String introduction;//车型介绍

		public String getXuhang() {
			return xuhang;
		}

		public void setXuhang(String xuhang) {
			this.xuhang = xuhang;
		}

		public String getDianliang() {
			return dianliang;
		}

		public void setDianliang(String dianliang) {
			this.dianliang = dianliang;
		}

		public String getCarAddress() {
			return carAddress;
		}

		public void setCarAddress(String carAddress) {
			this.carAddress = carAddress;
		}

		private String carAddress;

		/**
		 * isEnterprise, sendCarService and isOpenEvent are flags held as Strings, so a caller must
		 * compare them as text rather than test them as booleans.
		 */
		public String getIsEnterprise() {
			return isEnterprise;
		}

		public void setIsEnterprise(String isEnterprise) {
			this.isEnterprise = isEnterprise;
		}

		private String isEnterprise;

		public String getSendCarService() {
			return sendCarService;
		}

		public void setSendCarService(String sendCarService) {
			this.sendCarService = sendCarService;
		}

		// 是否有送车服务
		private String sendCarService;

		public String getSendCarPrice() {
			return sendCarPrice;
		}

		public void setSendCarPrice(String sendCarPrice) {
			this.sendCarPrice = sendCarPrice;
		}

		// 送车费用
		private String sendCarPrice;

		public String getNondeductiblePrice() {
			return nondeductiblePrice;
		}

		public void setNondeductiblePrice(String nondeductiblePrice) {
			this.nondeductiblePrice = nondeductiblePrice;
		}

		private String nondeductiblePrice;

		public String getDriverInsurance() {
			return driverInsurance;
		}

		public void setDriverInsurance(String driverInsurance) {
			this.driverInsurance = driverInsurance;
		}

		private String driverInsurance;

		public String getDriverInsurancePrice() {
			return driverInsurancePrice;
		}

		public void setDriverInsurancePrice(String driverInsurancePrice) {
			this.driverInsurancePrice = driverInsurancePrice;
		}

		private String driverInsurancePrice;

		/**
		 * distance is stored as given; no unit or format is enforced here.
		 */
		public String getDistance() {
			return distance;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		private String distance;

		public String getCategoryImg() {
			return categoryImg;
		}

		public void setCategoryImg(String categoryImg) {
			this.categoryImg = categoryImg;
		}

		private String categoryImg;

		/**
		 * isOpenEvent and eventName are set independently; nothing in this class keeps the two
		 * consistent.
		 */
		public String getIsOpenEvent() {
			return isOpenEvent;
		}

		public void setIsOpenEvent(String isOpenEvent) {
			this.isOpenEvent = isOpenEvent;
		}

		// 活动名称
		private String eventName;

		public String getEventName() {
			return eventName;
		}

		public void setEventName(String eventName) {
			this.eventName = eventName;
		}

		private String isOpenEvent;

		public String getWeekendPrice() {
			return weekendPrice;
		}

		public void setWeekendPrice(String weekendPrice) {
			this.weekendPrice = weekendPrice;
		}

		private String weekendPrice;

		public String getEnterpriseName() {
			return enterpriseName;
		}

		public void setEnterpriseName(String enterpriseName) {
			this.enterpriseName = enterpriseName;
		}
	}
}
