/* Stand-in for PictureSelector's ScreenUtils (not served by the registry). */
package com.luck.picture.lib.tools;

import android.content.Context;

/**
 * Screen size helpers.
 */
public final class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
