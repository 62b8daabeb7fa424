/*
 * Builds the coupon list reply as code, then DataEntity, then a list of ListEntity rows, one per
 * coupon. Any nested type added to this tree must also implement Serializable, or writing the
 * arguments throws NotSerializableException at runtime. Most row fields are text, so callers parse
 * amounts, dates and flags themselves. Only type is an int.
 */
package com.dalribex.template.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /coupon/listV230. Serializable with its inner classes because it is put in the
 * coupon dialog's arguments.
 */
public class CouponListBean implements Serializable {
    private String code;
    /**
     * Null until set; the coupon rows sit one level further down, in DataEntity.
     */
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Middle level holding the row list; getList() returns null rather than an empty list when
     * never set, so callers check it before iterating.
     */
    public static class DataEntity implements Serializable {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One coupon. endDate is epoch milliseconds as text; type 0 is a money coupon and
         * 1 a discount coupon.
         */
        public static class ListEntity implements Serializable {
            private String id;
            /**
             * Flag held as text rather than boolean, so tests must compare string values with
             * equals.
             */
            private String isUse;
            private String couponMoney;
            private String couponName;
            private String couponType;
            /**
             * Held as an int, unlike couponType, which is text. A row whose type was never set
             * reads 0, the money-coupon value, so a missing type shows up as a money coupon.
             */
            private int type;
            private String discount;
            private String zhekou;
            /**
             * Any conversion to a long must handle null or non-numeric text, which Long.parseLong
             * rejects with NumberFormatException.
             */
            private String endDate;
            private String historyType;
            /**
             * Flag held as text, like isUse; compare it with equals and treat null as its own
             * case.
             */
            private String isExpires;
            private String remark;
            private String ruleName;
            private String topDiscountMoney;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsUse() {
                return isUse;
            }

            public void setIsUse(String isUse) {
                this.isUse = isUse;
            }

            public String getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getZhekou() {
                return zhekou;
            }

            public void setZhekou(String zhekou) {
                this.zhekou = zhekou;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getHistoryType() {
                return historyType;
            }

            public void setHistoryType(String historyType) {
                this.historyType = historyType;
            }

            public String getIsExpires() {
                return isExpires;
            }

            public void setIsExpires(String isExpires) {
                this.isExpires = isExpires;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public String getTopDiscountMoney() {
                return topDiscountMoney;
            }

            public void setTopDiscountMoney(String topDiscountMoney) {
                this.topDiscountMoney = topDiscountMoney;
            }
        }
    }
}
