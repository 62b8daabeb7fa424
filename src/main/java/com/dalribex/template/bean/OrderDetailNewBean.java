/*
 * Holds an order-detail response in typed form: an envelope with code, message and one DataBean,
 * whose amounts are doubles, times longs, counts and flags ints, with a nested Orderinsurance0Bean
 * list of insurance rows. Values move only through paired getters and setters with no checks or
 * conversion, and object and list references are stored and returned as given. Because most fields
 * are primitives, any value never set reads as 0 or 0.0 rather than null, so zero and absent look
 * the same; only the String and List fields can be null. Unlike OrderDetailBean, none of these
 * classes implements Serializable.
 */
package com.dalribex.template.bean;

import java.util.List;

public class OrderDetailNewBean {

    /**
     * code and message are not read anywhere in this class, so any success test on them is left to
     * the caller.
     */
    private String code;
    private String message;
    private DataBean data;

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
     * Returns the stored DataBean itself; null until setData is called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer bean. Its numeric fields must be given
     * numbers, unlike the String fields of OrderDetailBean.DataEntity, so any text-to-number step
     * happens before the setters are called.
     */
    public static class DataBean {

        /**
         * int holds up to 2,147,483,647; a larger id cannot be stored here.
         */
        private int id;
        private String orderno;
        /**
         * ordertime is an int while the date fields are long, so it cannot hold a value past
         * 2,147,483,647 the way they can.
         */
        private int ordertime;
        /**
         * Date fields are long; a count such as 3,000,000,000 fits here but would overflow an int.
         */
        private long createdate;
        /**
         * Amounts are doubles, which hold binary approximations: 0.1 + 0.2 gives
         * 0.30000000000000004, so round before display or equality checks.
         */
        private double orderprice;
        private double ordercostprice;
        private double mileagemoney;
        private String name;
        private String mobile;
        /**
         * int here but String in OrderDetailBean, so values moved between the two beans need
         * converting.
         */
        private int rentparkid;
        private String rentparkname;
        private String sn;
        private String rentbranchid;
        private String rentbranchname;
        private String vehicleid;
        private String modelname;
        private String platenumber;
        /**
         * ordertype and orderstatus are int codes; this class maps no code to a meaning.
         */
        private int ordertype;
        private long chargingstartdate;
        private long returnvehicledate;
        /**
         * Like the other date longs, 0 when never set.
         */
        private long planusingstartdate;
        private int orderstatus;
        private long paymentdate;
        private String imgurl;
        private String returnparkname;
        /**
         * int, so an unset coupon reads as 0; OrderDetailBean keeps the same value as a String
         * that can be null.
         */
        private int couponId;
        private String rentParkPosition;
        private String controlpassword;
        private String drivinglicenceurl;
        /**
         * Set separately from orderstatus; nothing here keeps the name matching the code.
         */
        private String orderstatusname;
        /**
         * int flag here, String in OrderDetailBean; its accepted values are not defined in this
         * class.
         */
        private int isFirstUnLock;
        private String identityUrl;
        /**
         * returnMiles is a double while mileage is an int, so fractional distances fit only here.
         */
        private double returnMiles;
        /**
         * double here, String in OrderDetailBean, whose note gives that field's unit; no unit is
         * stated for this one.
         */
        private double minConsumption;
        private int minConsumptionType;
        private int isevent;
        private int isEnterprise;
        /**
         * int, so fractional discounts cannot be stored here.
         */
        private int disCount;
        private double couponMoney;
        private String rentBranch;
        private String rentPosition;
        private String returnBranch;
        private String returnPosition;
        private String serialName;
        private double mileageCost;
        /**
         * Both discount fields are int, unlike the double money fields around them.
         */
        private int mileagediscount;
        private int minutediscount;
        /**
         * Base and discounted day and night prices are four independent doubles; setting one never
         * recalculates another.
         */
        private double dayPrice;
        private double nightPrice;
        private double discountDayPrice;
        private double discountNightPrice;
        private double discountminmoney;
        private double discountmileagemoney;
        private double minutemoney;
        /**
         * One insurance list here, against two in OrderDetailBean; null until set.
         */
        private List<Orderinsurance0Bean> orderinsurance_0;
        /**
         * ifLock is a String while most other flags in this class are int.
         */
        private String ifLock;
        /**
         * Day and night miles discounts are Strings while the day and night prices are doubles, so
         * they need parsing before arithmetic with those prices.
         */
        private String dayMilesDiscount;
        private String nightMilesDiscount;
        /**
         * int, so an unset value reads as 0, as in OrderDetailBean.
         */
        private int milesDiscountCost;
        /**
         * Text, with no format enforced by this class.
         */
        private String discountTime;
        /**
         * A double like the other amounts, so the same rounding applies when adding it to them.
         */
        private double ordertimeprice;//时长费

        /**
         * At 60,000 ms per minute, a value of 120,000 is 2 minutes; divide by 1,000 for seconds.
         */
        private long modifyDate; //最后一次计价ms
        /**
         * Minute counts, so 22 hours is 22 × 60 = 1,320; long although a day's 1,440 minutes would
         * fit in an int.
         */
        private long nightStartTime;//夜间计价开始(分钟数)
        private long nightEndTime;  //夜间计价结束(分钟数)

        public String getIfLock() {
            return ifLock;
        }

        public void setIfLock(String ifLock) {
            this.ifLock = ifLock;
        }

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

        public int getMilesDiscountCost() {
            return milesDiscountCost;
        }

        public void setMilesDiscountCost(int milesDiscountCost) {
            this.milesDiscountCost = milesDiscountCost;
        }

        public String getDiscountTime() {
            return discountTime;
        }

        public void setDiscountTime(String discountTime) {
            this.discountTime = discountTime;
        }

        public double getOrdertimeprice() {
            return ordertimeprice;
        }

        public void setOrdertimeprice(double ordertimeprice) {
            this.ordertimeprice = ordertimeprice;
        }

        public long getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(long modifyDate) {
            this.modifyDate = modifyDate;
        }

        public long getNightStartTime() {
            return nightStartTime;
        }

        public void setNightStartTime(long nightStartTime) {
            this.nightStartTime = nightStartTime;
        }

        public long getNightEndTime() {
            return nightEndTime;
        }

        public void setNightEndTime(long nightEndTime) {
            this.nightEndTime = nightEndTime;
        }

        /**
         * Getters return primitive copies, so changing the returned value does not change the
         * bean.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public int getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(int ordertime) {
            this.ordertime = ordertime;
        }

        public long getCreatedate() {
            return createdate;
        }

        public void setCreatedate(long createdate) {
            this.createdate = createdate;
        }

        public double getOrderprice() {
            return orderprice;
        }

        public void setOrderprice(double orderprice) {
            this.orderprice = orderprice;
        }

        public double getOrdercostprice() {
            return ordercostprice;
        }

        public void setOrdercostprice(double ordercostprice) {
            this.ordercostprice = ordercostprice;
        }

        public int getMileage() {
            return mileage;
        }

        public void setMileage(int mileage) {
            this.mileage = mileage;
        }

        /**
         * Declared after its accessors; Java resolves fields anywhere in the class body, so
         * position does not matter. int, so 0 if never set.
         */
        private int mileage;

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

        public int getRentparkid() {
            return rentparkid;
        }

        public void setRentparkid(int rentparkid) {
            this.rentparkid = rentparkid;
        }

        public String getRentparkname() {
            return rentparkname;
        }

        public void setRentparkname(String rentparkname) {
            this.rentparkname = rentparkname;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getRentbranchid() {
            return rentbranchid;
        }

        public void setRentbranchid(String rentbranchid) {
            this.rentbranchid = rentbranchid;
        }

        public String getRentbranchname() {
            return rentbranchname;
        }

        public void setRentbranchname(String rentbranchname) {
            this.rentbranchname = rentbranchname;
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

        public int getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(int ordertype) {
            this.ordertype = ordertype;
        }

        public long getChargingstartdate() {
            return chargingstartdate;
        }

        public void setChargingstartdate(long chargingstartdate) {
            this.chargingstartdate = chargingstartdate;
        }

        public long getReturnvehicledate() {
            return returnvehicledate;
        }

        public void setReturnvehicledate(long returnvehicledate) {
            this.returnvehicledate = returnvehicledate;
        }

        public long getPaymentdate() {
            return paymentdate;
        }

        public void setPaymentdate(long paymentdate) {
            this.paymentdate = paymentdate;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public int getIsevent() {
            return isevent;
        }

        public void setIsevent(int isevent) {
            this.isevent = isevent;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getRentParkPosition() {
            return rentParkPosition;
        }

        public void setRentParkPosition(String rentParkPosition) {
            this.rentParkPosition = rentParkPosition;
        }

        //手机开车密码
        public String getControlpassword() {
            return controlpassword;
        }

        public void setControlpassword(String controlpassword) {
            this.controlpassword = controlpassword;
        }

        //还车网点
        public String getReturnparkname() {
            return returnparkname;
        }

        public void setReturnparkname(String returnparkname) {
            this.returnparkname = returnparkname;
        }

        //驾驶证图片地址
        public String getDrivinglicenceurl() {
            return drivinglicenceurl;
        }

        public void setDrivinglicenceurl(String drivinglicenceurl) {
            this.drivinglicenceurl = drivinglicenceurl;
        }

        public long getPlanusingstartdate() {
            return planusingstartdate;
        }

        public void setPlanusingstartdate(long planusingstartdate) {
            this.planusingstartdate = planusingstartdate;
        }

        public String getOrderstatusname() {
            return orderstatusname;
        }

        public void setOrderstatusname(String orderstatusname) {
            this.orderstatusname = orderstatusname;
        }

        public int getIsFirstUnLock() {
            return isFirstUnLock;
        }

        public void setIsFirstUnLock(int isFirstUnLock) {
            this.isFirstUnLock = isFirstUnLock;
        }

        public String getIdentityUrl() {
            return identityUrl;
        }

        public void setIdentityUrl(String identityUrl) {
            this.identityUrl = identityUrl;
        }

        public double getReturnMiles() {
            return returnMiles;
        }

        public void setReturnMiles(double returnMiles) {
            this.returnMiles = returnMiles;
        }

        public double getMinConsumption() {
            return minConsumption;
        }

        public void setMinConsumption(double minConsumption) {
            this.minConsumption = minConsumption;
        }

        public int getMinConsumptionType() {
            return minConsumptionType;
        }

        public void setMinConsumptionType(int minConsumptionType) {
            this.minConsumptionType = minConsumptionType;
        }

        public int getIsEnterprise() {
            return isEnterprise;
        }

        public void setIsEnterprise(int isEnterprise) {
            this.isEnterprise = isEnterprise;
        }

        public int getDisCount() {
            return disCount;
        }

        public void setDisCount(int disCount) {
            this.disCount = disCount;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(double couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getRentBranch() {
            return rentBranch;
        }

        public void setRentBranch(String rentBranch) {
            this.rentBranch = rentBranch;
        }

        public String getRentPosition() {
            return rentPosition;
        }

        public void setRentPosition(String rentPosition) {
            this.rentPosition = rentPosition;
        }

        public String getReturnBranch() {
            return returnBranch;
        }

        public void setReturnBranch(String returnBranch) {
            this.returnBranch = returnBranch;
        }

        public String getReturnPosition() {
            return returnPosition;
        }

        public void setReturnPosition(String returnPosition) {
            this.returnPosition = returnPosition;
        }

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        public double getMileageCost() {
            return mileageCost;
        }

        public void setMileageCost(double mileageCost) {
            this.mileageCost = mileageCost;
        }

        public int getMileagediscount() {
            return mileagediscount;
        }

        public void setMileagediscount(int mileagediscount) {
            this.mileagediscount = mileagediscount;
        }

        public int getMinutediscount() {
            return minutediscount;
        }

        public void setMinutediscount(int minutediscount) {
            this.minutediscount = minutediscount;
        }

        public double getNightPrice() {
            return nightPrice;
        }

        public void setNightPrice(double nightPrice) {
            this.nightPrice = nightPrice;
        }

        public double getDayPrice() {
            return dayPrice;
        }

        public void setDayPrice(double dayPrice) {
            this.dayPrice = dayPrice;
        }

        public double getDiscountNightPrice() {
            return discountNightPrice;
        }

        public void setDiscountNightPrice(double discountNightPrice) {
            this.discountNightPrice = discountNightPrice;
        }

        public double getDiscountDayPrice() {
            return discountDayPrice;
        }

        public void setDiscountDayPrice(double discountDayPrice) {
            this.discountDayPrice = discountDayPrice;
        }

        public double getDiscountminmoney() {
            return discountminmoney;
        }

        public void setDiscountminmoney(double discountminmoney) {
            this.discountminmoney = discountminmoney;
        }

        public double getDiscountmileagemoney() {
            return discountmileagemoney;
        }

        public void setDiscountmileagemoney(double discountmileagemoney) {
            this.discountmileagemoney = discountmileagemoney;
        }

        public double getMinutemoney() {
            return minutemoney;
        }

        public void setMinutemoney(double minutemoney) {
            this.minutemoney = minutemoney;
        }

        public double getMileagemoney() {
            return mileagemoney;
        }

        public void setMileagemoney(double mileagemoney) {
            this.mileagemoney = mileagemoney;
        }

        /**
         * Returns the stored list itself; null until set, so check before iterating.
         */
        public List<Orderinsurance0Bean> getOrderinsurance_0() {
            return orderinsurance_0;
        }

        public void setOrderinsurance_0(List<Orderinsurance0Bean> orderinsurance_0) {
            this.orderinsurance_0 = orderinsurance_0;
        }

        /**
         * Nested inside DataBean, so outside code names it
         * OrderDetailNewBean.DataBean.Orderinsurance0Bean. Its id, money and createdate are typed
         * numbers, where OrderDetailBean's insurance rows use Strings.
         */
        public static class Orderinsurance0Bean {

            private String insuranceUrl;
            private int id;
            private String insurancename;
            private double insurancemoney;
            private long createdate;
            /**
             * int flag that reads 0 if never set; the class does not define which values mean
             * shown.
             */
            private int isShowInApp;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getCreatedate() {
                return createdate;
            }

            public void setCreatedate(long createdate) {
                this.createdate = createdate;
            }

            public String getInsurancename() {
                return insurancename;
            }

            public void setInsurancename(String insurancename) {
                this.insurancename = insurancename;
            }

            public double getInsurancemoney() {
                return insurancemoney;
            }

            public void setInsurancemoney(double insurancemoney) {
                this.insurancemoney = insurancemoney;
            }

            public String getInsuranceUrl() {
                return insuranceUrl;
            }

            public void setInsuranceUrl(String insuranceUrl) {
                this.insuranceUrl = insuranceUrl;
            }

            /**
             * By the JavaBeans rule the property name taken from getIsShowInApp is isShowInApp.
             */
            public int getIsShowInApp() {
                return isShowInApp;
            }

            public void setIsShowInApp(int isShowInApp) {
                this.isShowInApp = isShowInApp;
            }
        }
    }
}
