package com.alpha.gather.business.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts, from any thread; a null context or an empty message shows nothing.
 */
public class XToastUtil {

    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The application context, so a posted toast does not hold on to an activity.
        Context app = context.getApplicationContext();
        // Callers on other threads (the push socket's) are shown on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        } else {
            // A posted toast shows once the main thread gets to it.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        // getString throws for an unknown resource id.
        showToast(context, context.getString(resId));
    }
}
