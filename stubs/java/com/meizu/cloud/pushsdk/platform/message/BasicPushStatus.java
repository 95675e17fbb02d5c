/* Stand-in for the Meizu push SDK (not served by the registry; no push service here): a status answer. */
package com.meizu.cloud.pushsdk.platform.message;

import android.os.Bundle;

/** Status code and message read from the push intent ("code", "message"). */
public class BasicPushStatus {
    public final String code;
    public final String message;

    public BasicPushStatus(Bundle b) {
        code = b.getString("code");
        message = b.getString("message");
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
