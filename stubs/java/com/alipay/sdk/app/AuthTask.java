/* Stand-in for the Alipay SDK's AuthTask (not served by the registry): no account is authorised;
 * every request is answered as not authorised (resultStatus 6001) unless a test sets the answer. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> answer;

    public AuthTask(Activity activity) {
    }

    /** For tests only: the map authV2 returns from now on; null restores the not-authorised answer. */
    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not authorised");
        return result;
    }
}
