/* Stand-in for the generated HMSAgent helper of the Huawei SDK (no artifact; no HMS here): HMS connection and push calls. */
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

/** Every call answers NO_HMS: there are no HMS services to connect to. */
public class HMSAgent {
    /** Result code: HMS is not available. */
    public static final int NO_HMS = -1;

    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) handler.onConnect(NO_HMS);
    }

    /** Push calls. */
    public static class Push {
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) handler.onResult(NO_HMS);
        }

        public static void enableReceiveNotifyMsg(boolean enable, EnableReceiveNotifyMsgHandler handler) {
            if (handler != null) handler.onResult(NO_HMS);
        }
    }
}
