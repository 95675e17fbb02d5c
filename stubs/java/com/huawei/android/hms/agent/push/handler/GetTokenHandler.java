/* Stand-in for the generated HMSAgent helper of the Huawei SDK (no artifact; no HMS here): token request callback. */
package com.huawei.android.hms.agent.push.handler;

/** Told the result code of a token request. */
public interface GetTokenHandler {
    void onResult(int rst);
}
