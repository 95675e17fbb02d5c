/* Stand-in for the Meizu push SDK (not served by the registry; no push service here): push registration. */
package com.meizu.cloud.pushsdk;

import android.content.Context;

/** Registration state kept by MzPushMessageReceiver. */
public class PushManager {
    static final String PREFS = "mz_push";

    /** The push id of the last successful registration, or null. */
    public static String getPushId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("push_id", null);
    }
}
