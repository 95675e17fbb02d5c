package com.alpha.gather.business.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts; a null context or an empty message shows nothing.
 */
public class XToastUtil {

    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }
}
