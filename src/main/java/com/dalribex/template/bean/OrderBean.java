/*
 * Models the order list reply: a code, then DataEntity with ListEntity rows, one per order, giving
 * status, car, dates and branch names. Every row field is text, including the status code and the
 * dates, so callers parse them before switching on or formatting them.
 */
package com.dalribex.template.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /order/getOrderList.
 */
public class OrderBean implements Serializable {
    private String code;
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

    public static class DataEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One order. orderstatus is a numeric code as text (0, 10, 20, 30, 40, 50) and
         * createdate is epoch milliseconds as text.
         */
        public static class ListEntity {
            private String id;
            /**
             * Text, so compare it with equals, for example equals("10"), or parse it once with
             * Integer.parseInt. A switch on the string must list each of "0", "10", "20", "30",
             * "40" and "50", and any other value falls to the default branch.
             */
            private String orderstatus;
            private String plateNumber;
            private String modelname;
            /**
             * Parse it with Long.parseLong before building a Date. A 13-digit millisecond value
             * exceeds Integer.MAX_VALUE (2147483647), so Integer.parseInt throws
             * NumberFormatException on it.
             */
            private String createdate;
            /**
             * Return time as text; no format is stated for it here, unlike createdate.
             */
            private String returnvehicledate;
            /**
             * Pick-up and return branch names are separate fields, so they can hold different
             * values.
             */
            private String rentBranchName;
            private String returnBranchName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(String orderstatus) {
                this.orderstatus = orderstatus;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getModelname() {
                return modelname;
            }

            public void setModelname(String modelname) {
                this.modelname = modelname;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public String getReturnvehicledate() {
                return returnvehicledate;
            }

            public void setReturnvehicledate(String returnvehicledate) {
                this.returnvehicledate = returnvehicledate;
            }

            public String getRentBranchName() {
                return rentBranchName;
            }

            public void setRentBranchName(String rentBranchName) {
                this.rentBranchName = rentBranchName;
            }

            public String getReturnBranchName() {
                return returnBranchName;
            }

            public void setReturnBranchName(String returnBranchName) {
                this.returnBranchName = returnBranchName;
            }
        }
    }
}
