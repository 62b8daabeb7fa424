package com.dalribex.template.bean;

import java.io.Serializable;

/**
 * Status-only reply shared by the form posts; only the code is read.
 */
public class StatusBean implements Serializable {
    /**
     * Null until set; compare as constant.equals(code) so a null code does not throw.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
