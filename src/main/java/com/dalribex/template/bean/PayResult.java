package com.dalribex.template.bean;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map PayTask.payV2 returns. "9000" in resultStatus
 * means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // Null when rawResult has no "resultStatus" key, so compare as
        // "9000".equals(getResultStatus()).
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
