package com.dalribex.template.bean;

import java.io.Serializable;

/**
 * Reply of /order/orderCancel; only the code is read.
 */
public class CancelOrderBean implements Serializable {
    /**
     * Held as text, so compare it with equals rather than ==.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
