package com.alpha.gather.business.entity.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay authorisation, read from the map the Alipay SDK returns. The "result"
 * entry is a list of key=value pairs joined by '&'; result_code and auth_code are taken from it.
 * Authorised when resultStatus is "9000" and resultCode is "200".
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets strip the double quotes around each value of the result pairs
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Without a result string only resultStatus is set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=', so "a=b=c" gives value "b=c"; pairs without '=' are
            // skipped, and a repeated key keeps its last value.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // The length check stops a lone quote from reaching substring(1, 0), which throws;
            // "\"200\"" becomes "200".
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
