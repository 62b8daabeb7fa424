/*
 * Models the user lookup reply: a code and a DataEntity with the current balance and message
 * count, both held as text.
 */
package com.dalribex.template.bean;

import java.io.Serializable;

/**
 * Reply of /customer/findUser.
 */
public class MemberUserInfoBean implements Serializable {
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
        /**
         * Balance as text; parse it before comparing it with an amount.
         */
        private String remainmoney;
        /**
         * Count as text; Integer.parseInt throws NumberFormatException on null or non-digit input.
         */
        private String messagesize;

        public String getRemainmoney() {
            return remainmoney;
        }

        public void setRemainmoney(String remainmoney) {
            this.remainmoney = remainmoney;
        }

        public String getMessagesize() {
            return messagesize;
        }

        public void setMessagesize(String messagesize) {
            this.messagesize = messagesize;
        }
    }
}
