/*
 * Sets the status bar to a single colour on Android 5 and later; on older versions, or with a null
 * activity, it does nothing.
 */
package com.alpha.gather.business.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Paints the system status bar in one colour.
 */
public class StatusBarCompat {

    public static void compat(Activity activity, int statusColor) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar colour only takes effect with the translucent flag cleared and this flag
        // set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(statusColor);
    }
}
