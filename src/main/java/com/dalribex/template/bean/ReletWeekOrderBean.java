/*
 * Holds the reply to a weekly order renewal as plain fields filled by setters: a status code as
 * text, and a nested data object whose only field is the new order id.
 */
package com.dalribex.template.bean;

import java.io.Serializable;

/**
 * Reply of the weekly order renewal; data holds the new order id.
 */
public class ReletWeekOrderBean implements Serializable {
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

    /**
     * Both this object and its order id stay null until set, so callers check getData before
     * reading getOrderId.
     */
    public static class DataEntity {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
