/*
 * Records one Bluetooth unlock or lock attempt: what was done, when, the result and a message, all
 * as text.
 */
package com.dalribex.template.bean;

/**
 * One Bluetooth unlock/lock record; the list is saved as JSON by UserPrefs.saveBleLogs.
 */
public class OpBleLogsBean {
    private String operateType;
    /**
     * Time kept as text, with no format enforced here.
     */
    private String operateDate;
    /**
     * Outcome as text; the separate message field holds any detail.
     */
    private String operateResult;
    /**
     * Detail text for the attempt; null when never set.
     */
    private String message;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public String getOperateResult() {
        return operateResult;
    }

    public void setOperateResult(String operateResult) {
        this.operateResult = operateResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
