/* Stand-in for the JPush Android SDK (not served by the registry; no push service here): the push client calls. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * No push service: init gives this install its registration id (made once and kept, in place of the one the
 * service would assign); until then the id is empty.
 */
public class JPushInterface {
    private static final String KEY = "registration_id";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (!prefs(context).contains(KEY)) {
            prefs(context).edit().putString(KEY, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /**
     * This body is empty here; the JPush SDK resumes a push service stopped by stopPush.
     */
    public static void resumePush(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY, "");
    }
}
