/*
 * Data-only model of a response shaped as a code, message and data envelope whose payload carries
 * app release details and assorted settings such as deposit amounts, day counts, agreement texts
 * and a hotline. Every value, including counts, amounts and flags, is a String, so callers parse
 * and null-check each one before use. Getters return the stored field and setters store the
 * argument unchanged.
 */
package com.dalribex.template.bean;

import java.io.Serializable;

/**
 * The envelope shape matches the car-list model, so status handling through getCode and getMessage
 * works the same way for both.
 */
public class GetVersionBean implements Serializable {
    /**
     * Text status; compare it as a string and guard against null before calling equals.
     */
    private String code;
    private String message;
    /**
     * Null until setData is called; getData returns the same instance each time.
     */
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }


    /**
     * Flat payload of release and setting fields; nothing here validates or converts them.
     */
    public static class DataEntity implements Serializable {
        /**
         * Kept as text, so comparing it with an installed version number needs parsing first; for
         * example the strings "10" and "9" compare with "10" before "9" as text but with 9 before
         * 10 as integers.
         */
        private String versionCode;
        private String versionName;
        private String instruction;
        /**
         * The download address is stored as given, with no check that it is a valid address.
         */
        private String clientDownUrl;
        private String clientType;
        /**
         * Flag kept as a string; any forced-update branch depends on comparing its exact text.
         */
        private String isForced;
        private String customerHotline;
        /**
         * The amount and its day count are separate strings, so any arithmetic with them needs
         * both parsed first.
         */
        private String deposit;
        private String cancelDepositDays;
        private String billAmount;
        private String cancelOrderCount;
        private String customerProtocol;
        private String aboutUs;
        private String rechargeProtocol;
        private String customerGuide;
        private String authenDay;
        /**
         * Flag stored as text next to depositText; no rule here ties the text to the flag's value.
         */
        private String ifApprovePassDeposit;
        private String depositText;

        public String getAuthenDay() {
            return authenDay;
        }

        public void setAuthenDay(String authenDay) {
            this.authenDay = authenDay;
        }

        public String getIfApprovePassDeposit() {
            return ifApprovePassDeposit;
        }

        public void setIfApprovePassDeposit(String ifApprovePassDeposit) {
            this.ifApprovePassDeposit = ifApprovePassDeposit;
        }

        public String getDepositText() {
            return depositText;
        }

        public void setDepositText(String depositText) {
            this.depositText = depositText;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public void setClientDownUrl(String clientDownUrl) {
            this.clientDownUrl = clientDownUrl;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setIsForced(String isForced) {
            this.isForced = isForced;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getInstruction() {
            return instruction;
        }

        public String getClientDownUrl() {
            return clientDownUrl;
        }

        public String getClientType() {
            return clientType;
        }

        public String getIsForced() {
            return isForced;
        }

        public String getCustomerHotline() {
            return customerHotline;
        }

        public void setCustomerHotline(String customerHotline) {
            this.customerHotline = customerHotline;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getCancelDepositDays() {
            return cancelDepositDays;
        }

        public void setCancelDepositDays(String cancelDepositDays) {
            this.cancelDepositDays = cancelDepositDays;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public void setBillAmount(String billAmount) {
            this.billAmount = billAmount;
        }

        public String getCancelOrderCount() {
            return cancelOrderCount;
        }

        public void setCancelOrderCount(String cancelOrderCount) {
            this.cancelOrderCount = cancelOrderCount;
        }

        public String getCustomerProtocol() {
            return customerProtocol;
        }

        public void setCustomerProtocol(String customerProtocol) {
            this.customerProtocol = customerProtocol;
        }

        public String getAboutUs() {
            return aboutUs;
        }

        public void setAboutUs(String aboutUs) {
            this.aboutUs = aboutUs;
        }

        public String getRechargeProtocol() {
            return rechargeProtocol;
        }

        public void setRechargeProtocol(String rechargeProtocol) {
            this.rechargeProtocol = rechargeProtocol;
        }

        public String getCustomerGuide() {
            return customerGuide;
        }

        public void setCustomerGuide(String customerGuide) {
            this.customerGuide = customerGuide;
        }
    }
}
