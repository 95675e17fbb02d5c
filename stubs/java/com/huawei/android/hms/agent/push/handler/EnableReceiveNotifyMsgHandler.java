/* Stand-in for the generated HMSAgent helper of the Huawei SDK (no artifact; no HMS here): notify switch callback. */
package com.huawei.android.hms.agent.push.handler;

/** Told the result code of switching notification messages. */
public interface EnableReceiveNotifyMsgHandler {
    void onResult(int rst);
}
