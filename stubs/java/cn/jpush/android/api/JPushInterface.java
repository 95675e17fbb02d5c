/* Stand-in for the JPush Android SDK (not served by the registry; no push service here): the push client calls. */
package cn.jpush.android.api;

import android.content.Context;

/** No push service: nothing registers, so the registration id stays empty. */
public class JPushInterface {
    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
