// Stand-in for the Alipay SDK's PayTask (not served by any registry here).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no Alipay here: a payment answers resultStatus "6001" (用户中途取消), so nothing is
 * paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @return the result map; its "resultStatus" is the payment's status code
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Ignores both arguments and returns at once, unlike Alipay's payV2, which blocks.
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        return result;
    }
}
