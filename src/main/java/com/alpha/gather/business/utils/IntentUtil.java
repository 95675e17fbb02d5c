package com.alpha.gather.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the next screen, optionally with a bundle of extras.
 */
public class IntentUtil {

    public static void redirectToNextActivity(Context context, Class<?> cls) {
        redirectToNextActivity(context, cls, null);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public static void redirectToNextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            // Copies the bundle's entries into the intent's extras.
            intent.putExtras(bundle);
        }
        // Starting from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
