/* Stand-in for the Alipay SDK's PayTask (not served by the registry): no payment is made; every
 * order is answered as not paid (resultStatus 6001) unless a test sets the answer. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the map payV2 returns from now on; null restores the unpaid answer. */
    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}
