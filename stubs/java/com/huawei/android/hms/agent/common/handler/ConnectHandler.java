/* Stand-in for the generated HMSAgent helper of the Huawei SDK (no artifact; no HMS here): connect callback. */
package com.huawei.android.hms.agent.common.handler;

/** Told the result code of a connect. */
public interface ConnectHandler {
    void onConnect(int rst);
}
