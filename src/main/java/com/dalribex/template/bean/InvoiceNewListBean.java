/*
 * Models the invoiceable orders reply as data, then a list of InvoiceListBean groups, each holding
 * ListBean order rows. This InvoiceListBean is nested here and is a different type from the
 * top-level InvoiceListBean in the same package, so imports must name the right one. Only
 * orderCost is a number; the other row fields are text.
 */
package com.dalribex.template.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /customerInvoice/invoiceQuery: the orders that can be invoiced, grouped by month.
 */
public class InvoiceNewListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when never set; each element is one group of order rows.
         */
        private List<InvoiceListBean> invoiceList;

        public List<InvoiceListBean> getInvoiceList() {
            return invoiceList;
        }

        public void setInvoiceList(List<InvoiceListBean> invoiceList) {
            this.invoiceList = invoiceList;
        }

        /**
         * One group; its list may be null when never set.
         */
        public static class InvoiceListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One order; orderCost is summed into the invoice total.
             */
            public static class ListBean {
                private String orderId;
                private String month;
                private String modelName;
                private String plateNumber;
                /**
                 * Date fields are kept as text exactly as received.
                 */
                private String chargingStartDate;
                private String paymentDate;
                /**
                 * A double, so a row that was never set reads 0.0 and adds nothing to a sum. Two
                 * orders of 12.5 and 30.0 give 42.5. Summing doubles can gather binary rounding
                 * error, though: 0.1 + 0.2 gives 0.30000000000000004, so a total needs rounding to
                 * two decimals before it is shown.
                 */
                private double orderCost;

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getModelName() {
                    return modelName;
                }

                public void setModelName(String modelName) {
                    this.modelName = modelName;
                }

                public String getPlateNumber() {
                    return plateNumber;
                }

                public void setPlateNumber(String plateNumber) {
                    this.plateNumber = plateNumber;
                }

                public String getChargingStartDate() {
                    return chargingStartDate;
                }

                public void setChargingStartDate(String chargingStartDate) {
                    this.chargingStartDate = chargingStartDate;
                }

                public String getPaymentDate() {
                    return paymentDate;
                }

                public void setPaymentDate(String paymentDate) {
                    this.paymentDate = paymentDate;
                }

                public double getOrderCost() {
                    return orderCost;
                }

                public void setOrderCost(double orderCost) {
                    this.orderCost = orderCost;
                }
            }
        }
    }
}
