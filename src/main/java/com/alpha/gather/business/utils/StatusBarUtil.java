package com.alpha.gather.business.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling: dark icons on a light bar, and a see-through bar whose space is filled by a
 * placeholder view in the page layout.
 */
public class StatusBarUtil {

    /**
     * Dark status bar icons (Android 6 and later).
     */
    public static void statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR keeps flags set earlier, such as the layout flags from setStatusBarColor.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Plain white status bar without the translucent overlay.
     */
    public static void cleanStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent status has to be cleared for the white colour to show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Lets the page draw under a transparent status bar and sizes the statusBar placeholder view
     * to the bar's height, so the placeholder's background becomes the bar colour.
     */
    public static void setStatusBarColor(Activity activity, View statusBar) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A transparent bar plus the layout flags lets content reach the top edge; the placeholder
        // then fills the bar's area.
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (statusBar != null) {
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            // Without layout params, i.e. not yet in a layout, the placeholder's height is left
            // alone.
            if (params != null) {
                params.height = getStatusBarHeight(activity);
                statusBar.setLayoutParams(params);
            }
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the framework dimen is not found, the placeholder gets height 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
