/*
 * Carries the outcome of a car control request on two levels: a top-level code and message for the
 * call itself, and a nested DataEntity whose resultCode reports the command's own result.
 */
package com.dalribex.template.bean;

import java.io.Serializable;

/**
 * Reply of the car control posts (unlock, lock, return, whistle).
 */
public class ControlOrderCarBean implements Serializable {
    private String code;
    private String message;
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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Second status level; getData() returns null when data was never set, so check it before
     * reading resultCode.
     */
    public static class DataEntity {
        private String resultCode;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }
    }
}
