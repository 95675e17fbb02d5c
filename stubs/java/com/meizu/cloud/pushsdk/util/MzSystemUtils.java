/* Stand-in for the Meizu push SDK (not served by the registry; no push service here): device checks. */
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

/** Device checks. */
public class MzSystemUtils {
    public static boolean isBrandMeizu() {
        return "meizu".equalsIgnoreCase(Build.BRAND) || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
