/*
 * Holds an order-detail response as plain mutable objects: an outer envelope with code and message
 * strings and one DataEntity, which holds the order's fields and two lists of insurance rows. Each
 * value goes in and comes out through a paired setter and getter with no checks, conversion or
 * copying, so whatever a caller sets, null included, is what the next getter returns. Almost every
 * order field is a String, so amounts, times, coordinates and flags stay as text that a reader
 * must parse itself; milesDiscountCost is the only primitive. Objects and lists are stored by
 * reference, so two beans given the same list share it.
 */
package com.dalribex.template.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for an order detail: code, message and the order itself. It implements
 * Serializable, with DataEntity and its insurance rows, so an instance serializes with its data.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Nothing in these classes reads or compares code or message, so any success or error test on
     * them happens in the caller.
     */
    private String code;
    private String message;
    /**
     * Stays null until setData is called, and setData(null) is accepted, so a reader must
     * null-check before going into the order fields.
     */
    private DataEntity data;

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

    /**
     * Returns the stored DataEntity itself, not a copy, so changes made through the returned
     * object show up in this bean.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no enclosing OrderDetailBean and can be built or serialized
     * alone. None of the four classes here declares serialVersionUID, so the JVM derives one from
     * each class's shape; adding, removing or retyping a field changes it, and streams written
     * before the change then fail to read.
     */
    public static class DataEntity implements Serializable {

        private String id;
        /**
         * orderno is kept as text, so leading zeros or letters survive exactly as set.
         */
        private String orderno;
        private String createdate;
        /**
         * Money fields here are Strings, so any text passes through unchecked; Double.parseDouble
         * throws NumberFormatException on text that is not a number and NullPointerException on
         * null, so parse defensively.
         */
        private String orderprice;
        private String ordercostprice;
        /**
         * The minute and mileage money and discount pairs are separate fields with no link in
         * code; setting one never adjusts another.
         */
        private String minutemoney;
        private String minutediscount;
        private String mileagemoney;
        private String mileagediscount;
        private String name;
        private String mobile;
        private String rentparkid;
        private String sn;
        private String vehicleid;
        private String modelname;
        private String platenumber;
        private String ordertype;
        /**
         * Date and time fields are plain text with no format enforced, so comparing two of them as
         * Strings orders them by characters, not by time, unless every value has the same
         * fixed-width layout.
         */
        private String chargingstartdate;
        private String returnvehicledate;
        /**
         * Held as a String, so compare status values with equals, not ==, which tests object
         * identity.
         */
        private String orderstatus;
        private String ordertime;
        private String strordertime;
        private String rentParkPosition;
        private String couponId;
        private String controlpassword;
        /**
         * Longitude and latitude are independent Strings; nothing requires both to be set, so a
         * reader may find one filled and the other null.
         */
        private String carlon;
        private String carlat;


        private String paymentdate;
        /**
         * Kept as text like the dates; any arithmetic on it needs parsing first.
         */
        private String countdown;
        private String isFirstUnLock;
        private String rentbranchname;

        /**
         * The only primitive in DataEntity: if never set it reads 0 rather than null, so a 0
         * cannot tell an absent value from a real zero.
         */
        private int milesDiscountCost;
        //企业订单实际消费
        private String enterpriseOrderprice;

        private String discountminmoney;
        private String discountmileagemoney;
        /**
         * A String flag; this class defines no accepted values, and null means it was never set.
         */
        private String ifLock;

        /**
         * The two insurance lists use separate element types that share no supertype beyond
         * Serializable, so a row cannot move between lists without copying its fields. Each list
         * is null until set; serializing the bean also needs the List implementation to be
         * Serializable, which ArrayList is and a list view from Collections.unmodifiableList is
         * too, but a custom list may not be.
         */
        private List<Orderinsurance1> orderinsurance_1;
        private List<Orderinsurance0> orderinsurance_0;
        private String imgurl;
        private String isevent;
        private String mileage;          //优惠折扣前的里程费用
        /**
         * Per the note this is in hundredths of the main unit, so a stored "1500" means 15.00 once
         * parsed and divided by 100.
         */
        private String minConsumption;   //订单最低消费(分)
        /**
         * Stored as a String, so test the type with equals("1"), equals("2") or equals("3"); any
         * other text or null matches none of them.
         */
        private String minConsumptionType;//最低消费类型(1：时间最低消费 2：里程最低消费 3：时间里程最低消费)
        /**
         * Also a String, so compare with equals("0") and the like; the class does not check that
         * the text is one of the noted values.
         */
        private String speakType;        //唤醒语顺序 0：手机   1：钥匙  2：喇叭

        /**
         * Each getter and setter touches only its own field; by the JavaBeans naming rule the pair
         * getIfLock and setIfLock defines the property ifLock, so renaming one without the other
         * breaks that pairing.
         */
        public String getIfLock() {
            return ifLock;
        }

        public void setIfLock(String ifLock) {
            this.ifLock = ifLock;
        }

        public int getMilesDiscountCost() {
            return milesDiscountCost;
        }

        public void setMilesDiscountCost(int milesDiscountCost) {
            this.milesDiscountCost = milesDiscountCost;
        }

        public String getEnterpriseOrderprice() {
            return enterpriseOrderprice;
        }

        public void setEnterpriseOrderprice(String enterpriseOrderprice) {
            this.enterpriseOrderprice = enterpriseOrderprice;
        }

        public String getDiscountminmoney() {
            return discountminmoney;
        }

        public void setDiscountminmoney(String discountminmoney) {
            this.discountminmoney = discountminmoney;
        }

        public String getDiscountmileagemoney() {
            return discountmileagemoney;
        }

        public void setDiscountmileagemoney(String discountmileagemoney) {
            this.discountmileagemoney = discountmileagemoney;
        }

        public String getRentbranchname() {
            return rentbranchname;
        }

        public void setRentbranchname(String rentbranchname) {
            this.rentbranchname = rentbranchname;
        }

        /**
         * By the JavaBeans rule, stripping get from getIsFirstUnLock gives the property name
         * isFirstUnLock.
         */
        public String getIsFirstUnLock() {
            return isFirstUnLock;
        }

        public void setIsFirstUnLock(String isFirstUnLock) {
            this.isFirstUnLock = isFirstUnLock;
        }

        public String getPaymentdate() {
            return paymentdate;
        }

        public void setPaymentdate(String paymentdate) {
            this.paymentdate = paymentdate;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public String getCarlat() {
            return carlat;
        }

        public void setCarlat(String carlat) {
            this.carlat = carlat;
        }

        public String getCarlon() {
            return carlon;
        }

        public void setCarlon(String carlon) {
            this.carlon = carlon;
        }

        public String getControlpassword() {
            return controlpassword;
        }

        public void setControlpassword(String controlpassword) {
            this.controlpassword = controlpassword;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getOrderprice() {
            return orderprice;
        }

        public void setOrderprice(String orderprice) {
            this.orderprice = orderprice;
        }

        public String getOrdercostprice() {
            return ordercostprice;
        }

        public void setOrdercostprice(String ordercostprice) {
            this.ordercostprice = ordercostprice;
        }

        public String getMinutemoney() {
            return minutemoney;
        }

        public void setMinutemoney(String minutemoney) {
            this.minutemoney = minutemoney;
        }

        public String getMinutediscount() {
            return minutediscount;
        }

        public void setMinutediscount(String minutediscount) {
            this.minutediscount = minutediscount;
        }

        public String getMileagemoney() {
            return mileagemoney;
        }

        public void setMileagemoney(String mileagemoney) {
            this.mileagemoney = mileagemoney;
        }

        public String getMileagediscount() {
            return mileagediscount;
        }

        public void setMileagediscount(String mileagediscount) {
            this.mileagediscount = mileagediscount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRentparkid() {
            return rentparkid;
        }

        public void setRentparkid(String rentparkid) {
            this.rentparkid = rentparkid;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(String vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getModelname() {
            return modelname;
        }

        public void setModelname(String modelname) {
            this.modelname = modelname;
        }

        public String getPlatenumber() {
            return platenumber;
        }

        public void setPlatenumber(String platenumber) {
            this.platenumber = platenumber;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getChargingstartdate() {
            return chargingstartdate;
        }

        public void setChargingstartdate(String chargingstartdate) {
            this.chargingstartdate = chargingstartdate;
        }

        public String getReturnvehicledate() {
            return returnvehicledate;
        }

        public void setReturnvehicledate(String returnvehicledate) {
            this.returnvehicledate = returnvehicledate;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public String getStrordertime() {
            return strordertime;
        }

        public void setStrordertime(String strordertime) {
            this.strordertime = strordertime;
        }

        /**
         * Returns the stored list itself; adding or removing rows through it changes the bean's
         * contents.
         */
        public List<Orderinsurance1> getOrderinsurance_1() {
            return orderinsurance_1;
        }

        public void setOrderinsurance_1(List<Orderinsurance1> orderinsurance_1) {
            this.orderinsurance_1 = orderinsurance_1;
        }

        public List<Orderinsurance0> getOrderinsurance_0() {
            return orderinsurance_0;
        }

        public void setOrderinsurance_0(List<Orderinsurance0> orderinsurance_0) {
            this.orderinsurance_0 = orderinsurance_0;
        }

        public String getRentParkPosition() {
            return rentParkPosition;
        }

        public void setRentParkPosition(String rentParkPosition) {
            this.rentParkPosition = rentParkPosition;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getIsevent() {
            return isevent;
        }

        public void setIsevent(String isevent) {
            this.isevent = isevent;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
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

        public String getSpeakType() {
            return speakType;
        }

        public void setSpeakType(String speakType) {
            this.speakType = speakType;
        }
    }

    /**
     * Same four String fields as Orderinsurance0; nothing in code tells the two apart except which
     * list holds a row.
     */
    public static class Orderinsurance1 implements Serializable {

        /**
         * createdate and modifydate are independent text values; no ordering between them is
         * enforced.
         */
        private String createdate;
        /**
         * Amount as text; parse it before adding rows together, since "10" plus "5" as Strings
         * concatenates to "105".
         */
        private String insurancemoney;
        private String insurancename;
        private String modifydate;

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getModifydate() {
            return modifydate;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
        }

        public String getInsurancename() {
            return insurancename;
        }

        public void setInsurancename(String insurancename) {
            this.insurancename = insurancename;
        }

        public String getInsurancemoney() {
            return insurancemoney;
        }

        public void setInsurancemoney(String insurancemoney) {
            this.insurancemoney = insurancemoney;
        }
    }


    /**
     * Field-for-field identical to Orderinsurance1, so a field added to one is not present in the
     * other unless added there as well.
     */
    public static class Orderinsurance0 implements Serializable {

        private String createdate;
        private String insurancemoney;
        private String insurancename;
        private String modifydate;

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getModifydate() {
            return modifydate;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
        }

        public String getInsurancename() {
            return insurancename;
        }

        public void setInsurancename(String insurancename) {
            this.insurancename = insurancename;
        }

        public String getInsurancemoney() {
            return insurancemoney;
        }

        public void setInsurancemoney(String insurancemoney) {
            this.insurancemoney = insurancemoney;
        }
    }
}
