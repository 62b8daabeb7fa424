/*
 * Data-only model of a response shaped as a code, message and data envelope whose data part
 * carries an order flag and a list of car entries. Each car entry holds pricing, location, picture
 * and descriptive fields, plus two lists of the shared option type and one route result object.
 * Every type implements Serializable, so the whole tree can be written with standard Java
 * serialization as long as each field's runtime value is itself serializable. No method computes
 * anything: each getter returns the stored field and each setter stores the argument as given, so
 * fields are null until set.
 */
package com.dalribex.template.bean;

import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope; callers read getCode or getMessage for the status and getData for the payload,
 * and getData returns null when no payload was set.
 */
public class GetCanCarListBean implements Serializable {
    /**
     * Kept as text rather than a number, so any comparison against a status value must be a string
     * comparison, and a null code must be handled before calling equals on it.
     */
    private String code;
    /**
     * Nested payload; the same instance is returned on every getData call, so changes made through
     * it are visible to every holder of this bean.
     */
    private DataBean data;
    /**
     * Free text kept alongside the code; nothing here ties its content to the code value.
     */
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One option row shared by both the insurance list and the service list of a car entry, so a
     * change to its fields affects how both lists are read.
     */
    public static class ServiceEnty implements Serializable{
        private String id;
        private String chargingMode;
        private String insuranceName;
        private String insuranceType;
        private String insuranceMoney;
        private String insuranceUrl;
        /**
         * Stored as a string flag, not a boolean; any caller that filters rows for display has to
         * compare the text itself, and a null value matches no string literal.
         */
        private String isShowInApp;

        public String getIsShowInApp() {
            return isShowInApp;
        }

        public void setIsShowInApp(String isShowInApp) {
            this.isShowInApp = isShowInApp;
        }

        public String getInsuranceUrl() {
            return insuranceUrl;
        }

        public void setInsuranceUrl(String insuranceUrl) {
            this.insuranceUrl = insuranceUrl;
        }

        public String getInsuranceMoney() {
            return insuranceMoney;
        }

        public void setInsuranceMoney(String insuranceMoney) {
            this.insuranceMoney = insuranceMoney;
        }

        public String getInsuranceType() {
            return insuranceType;
        }

        public void setInsuranceType(String insuranceType) {
            this.insuranceType = insuranceType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public String getChargingMode() {
            return chargingMode;
        }

        public void setChargingMode(String chargingMode) {
            this.chargingMode = chargingMode;
        }
    }

    /**
     * Payload holding one order flag for the whole result and the list of car entries; it has no
     * logic of its own.
     */
    public static class DataBean implements Serializable {

        /**
         * A single flag for the whole payload rather than one per car entry, kept as text like
         * every other flag in this model.
         */
        private String isCanOrder;
        /**
         * May be null when never set, which callers must treat apart from an empty list before
         * iterating.
         */
        private List<ListBean> list;

        public void setIsCanOrder(String isCanOrder) {
            this.isCanOrder = isCanOrder;
        }

        public String getIsCanOrder() {
            return isCanOrder;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps a reference to the caller's list; later changes to that list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One car entry; all numeric-looking values such as prices, coordinates and discounts are
         * strings, so callers parse them and must handle null or non-numeric text before doing
         * arithmetic.
         */
        public static class ListBean implements Serializable{
            private String id;
            private String price;// 分时租赁单价
            private String categoryId;
            private String categoryName;//车型名称
            private String fullName;//车辆全称
            private String carLife;
            private String introduction;
            private String categoryImg;//车辆图片
            /**
             * Latitude and longitude are separate strings; both must be parsed, for example "31.2"
             * and "121.5" into doubles, before building any map point, and a null in either leaves
             * the point undefined.
             */
            private String latitude;
            private String longitude;
            private String dianliang;
            private String nondeductiblePrice;//不计免赔价格
            private String driverInsurancePrice;//司机险价格
            private String carAddress;//车辆地址
            private String carColor;//车辆颜色
            /**
             * A single string rather than a list, unlike pic1 to pic3, so any splitting into
             * several images is left to the caller.
             */
            private String images;
            /**
             * Flag stored as text and paired with eventName below; nothing in this class enforces
             * that a name is present when the flag is set.
             */
            private String isOpenEvent;
            private String carNum;
            private String sn;
            private String eventName;
            /**
             * Amount and its type are kept as two separate strings, so reading the amount
             * correctly depends on also reading minConsumptionType.
             */
            private String minConsumption;
            private String minConsumptionType;
            private String carType;
            private String kmsPrice;//公里费
            /**
             * The discounted per-kilometre price sits beside the regular kmsPrice; neither field
             * is derived from the other here, so both must be set independently.
             */
            private String discountKmsPrice;
            private String dayRentPrice;
            private String nightRentPrice;
            /**
             * Same pairing as the kilometre prices: the discounted and regular minute prices are
             * independent strings with no link enforced between them.
             */
            private String discountMinutePrice;
            private String minutePrice;
            private String fullDayMoney;
            private String nightMoney;
            /**
             * Start and end of a night window kept as plain text; the class does not check their
             * format or that the start comes before the end.
             */
            private String nightStratTime;
            private String nightEndTime;
            private String vehiclePositionImgUrl;
            private List<ServiceEnty> insuranceList;
            /**
             * Both lists use the same row type, so an insurance row and a service row can only be
             * told apart by which list holds them.
             */
            private List<ServiceEnty> serviceList;
            /**
             * A position string kept apart from branchAddress; no parsing into coordinates happens
             * here.
             */
            private String branchPosition;
            private String branchAddress;
            /**
             * Three fixed picture slots rather than a list, so a fourth picture would need a new
             * field plus its getter and setter.
             */
            private String pic1;
            private String pic2;
            private String pic3;
            /**
             * Two fixed slots, separate from pic1 to pic3, each stored and returned unchanged.
             */
            private String returnImg1;
            private String returnImg2;
            /**
             * Stored beside dayMilesDiscount and nightMilesDiscount; no total is computed from
             * them in this class.
             */
            private String milesDiscountCost;
            private String dayMilesDiscount;
            private String nightMilesDiscount;
            /**
             * The only field typed from the map library instead of String; it holds a whole route
             * result object rather than a number, so a caller needing a distance has to extract it
             * from that object.
             */
            private WalkingRouteResult walkDistance;

            public String getDayMilesDiscount() {
                return dayMilesDiscount;
            }

            public void setDayMilesDiscount(String dayMilesDiscount) {
                this.dayMilesDiscount = dayMilesDiscount;
            }

            public String getNightMilesDiscount() {
                return nightMilesDiscount;
            }

            public void setNightMilesDiscount(String nightMilesDiscount) {
                this.nightMilesDiscount = nightMilesDiscount;
            }

            public String getMilesDiscountCost() {
                return milesDiscountCost;
            }

            public void setMilesDiscountCost(String milesDiscountCost) {
                this.milesDiscountCost = milesDiscountCost;
            }

            public String getReturnImg1() {
                return returnImg1;
            }

            public void setReturnImg1(String returnImg1) {
                this.returnImg1 = returnImg1;
            }

            public String getReturnImg2() {
                return returnImg2;
            }

            public void setReturnImg2(String returnImg2) {
                this.returnImg2 = returnImg2;
            }

            public String getBranchPosition() {
                return branchPosition;
            }

            public void setBranchPosition(String branchPosition) {
                this.branchPosition = branchPosition;
            }

            public String getBranchAddress() {
                return branchAddress;
            }

            public void setBranchAddress(String branchAddress) {
                this.branchAddress = branchAddress;
            }

            public String getPic1() {
                return pic1;
            }

            public void setPic1(String pic1) {
                this.pic1 = pic1;
            }

            public String getPic2() {
                return pic2;
            }

            public void setPic2(String pic2) {
                this.pic2 = pic2;
            }

            public String getPic3() {
                return pic3;
            }

            public void setPic3(String pic3) {
                this.pic3 = pic3;
            }

            public String getNightEndTime() {
                return nightEndTime;
            }

            public void setNightEndTime(String nightEndTime) {
                this.nightEndTime = nightEndTime;
            }

            public String getNightStratTime() {
                return nightStratTime;
            }

            public void setNightStratTime(String nightStratTime) {
                this.nightStratTime = nightStratTime;
            }

            public String getVehiclePositionImgUrl() {
                return vehiclePositionImgUrl;
            }

            public void setVehiclePositionImgUrl(String vehiclePositionImgUrl) {
                this.vehiclePositionImgUrl = vehiclePositionImgUrl;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            /**
             * Returns the stored list itself, so edits through it change this entry; null when
             * never set.
             */
            public List<ServiceEnty> getInsuranceList() {
                return insuranceList;
            }

            public void setInsuranceList(List<ServiceEnty> insuranceList) {
                this.insuranceList = insuranceList;
            }

            public List<ServiceEnty> getServiceList() {
                return serviceList;
            }

            public void setServiceList(List<ServiceEnty> serviceList) {
                this.serviceList = serviceList;
            }

            public String getNightMoney() {
                return nightMoney;
            }

            public void setNightMoney(String nightMoney) {
                this.nightMoney = nightMoney;
            }

            public String getFullDayMoney() {
                return fullDayMoney;
            }

            public void setFullDayMoney(String fullDayMoney) {
                this.fullDayMoney = fullDayMoney;
            }

            public String getMinutePrice() {
                return minutePrice;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public void setMinutePrice(String minutePrice) {
                this.minutePrice = minutePrice;
            }

            public String getKmsPrice() {
                return kmsPrice;
            }

            public String getDiscountKmsPrice() {
                return discountKmsPrice;
            }

            public void setDiscountKmsPrice(String discountKmsPrice) {
                this.discountKmsPrice = discountKmsPrice;
            }

            public String getNightRentPrice() {
                return nightRentPrice;
            }

            public void setNightRentPrice(String nightRentPrice) {
                this.nightRentPrice = nightRentPrice;
            }

            public String getDayRentPrice() {
                return dayRentPrice;
            }

            public void setDayRentPrice(String dayRentPrice) {
                this.dayRentPrice = dayRentPrice;
            }

            public String getDiscountMinutePrice() {
                return discountMinutePrice;
            }

            public void setDiscountMinutePrice(String discountMinutePrice) {
                this.discountMinutePrice = discountMinutePrice;
            }

            /**
             * Null until setWalkDistance is called, so callers must check before reading the
             * route.
             */
            public WalkingRouteResult getWalkDistance() {
                return walkDistance;
            }

            /**
             * Stores the given route result by reference; a later call replaces it and nothing
             * else in the entry is updated.
             */
            public void setWalkDistance(WalkingRouteResult walkDistance) {
                this.walkDistance = walkDistance;
            }

            public void setKmsPrice(String kmsPrice) {
                this.kmsPrice = kmsPrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCarNum() {
                return carNum;
            }

            public void setCarNum(String carNum) {
                this.carNum = carNum;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getCarLife() {
                return carLife;
            }

            public void setCarLife(String carLife) {
                this.carLife = carLife;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getCategoryImg() {
                return categoryImg;
            }

            public void setCategoryImg(String categoryImg) {
                this.categoryImg = categoryImg;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getDianliang() {
                return dianliang;
            }

            public void setDianliang(String dianliang) {
                this.dianliang = dianliang;
            }

            public String getIsOpenEvent() {
                return isOpenEvent;
            }

            public String getMinConsumption() {
                return minConsumption;
            }

            public void setMinConsumption(String minConsumption) {
                this.minConsumption = minConsumption;
            }

            public String getMinConsumptionType() {
                return minConsumptionType;
            }

            public void setMinConsumptionType(String minConsumptionType) {
                this.minConsumptionType = minConsumptionType;
            }

            public void setIsOpenEvent(String isOpenEvent) {
                this.isOpenEvent = isOpenEvent;
            }

            public String getEventName() {
                return eventName;
            }

            public void setEventName(String eventName) {
                this.eventName = eventName;
            }

            public String getNondeductiblePrice() {
                return nondeductiblePrice;
            }

            public void setNondeductiblePrice(String nondeductiblePrice) {
                this.nondeductiblePrice = nondeductiblePrice;
            }

            public String getDriverInsurancePrice() {
                return driverInsurancePrice;
            }

            public void setDriverInsurancePrice(String driverInsurancePrice) {
                this.driverInsurancePrice = driverInsurancePrice;
            }

            public String getCarAddress() {
                return carAddress;
            }

            public void setCarAddress(String carAddress) {
                this.carAddress = carAddress;
            }

            public String getCarColor() {
                return carColor;
            }

            public void setCarColor(String carColor) {
                this.carColor = carColor;
            }
        }
    }
}
