/*
 * Converts dp to whole pixels by the system or a context's density, and gets the default display
 * through the application's window manager.
 */
package com.alpha.gather.business.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.Display;
import android.view.WindowManager;

import com.alpha.gather.business.App;

/**
 * dp to pixel conversion and the default display.
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel; e.g. 10dp at density 2.75 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Display getDisplay() {
        // Uses the context from App rather than one passed in by the caller.
        WindowManager wm = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }
}
