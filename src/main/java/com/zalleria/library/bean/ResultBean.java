/*
 * Holds a response's code and message as strings, with one getter and one setter each and no other
 * logic.
 */
package com.zalleria.library.bean;

/**
 * 接口返回的code和message
 */
public class ResultBean {

    private String code;
    private String message;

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
}
