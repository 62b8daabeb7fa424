package com.dalribex.template.bean;

import java.io.Serializable;

/**
 * Reply of the message read-all and delete-all posts; only the code is read.
 */
public class DelWebsiteBean implements Serializable {
    /**
     * Held as text; compare with equals, since == tests identity.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
