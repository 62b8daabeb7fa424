/*
 * Wraps one boolean result that reads false until setIsSuccess(true) is called.
 */
package com.dalribex.template.bean;

import java.io.Serializable;

public class SuccessBean implements Serializable {

    private boolean isSuccess;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
