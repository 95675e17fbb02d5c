/*
 * Asks for the runtime permissions in the given array that the activity has not yet been granted.
 */
package com.alpha.gather.business.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the given runtime permissions that are not granted yet.
 */
public class XPermissionUtil {

    /**
     * The activity's permission result callback receives this code.
     */
    public static final int REQUEST_CODE = 100;

    public static void initPermission(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, no request is made and so no result callback
        // follows.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
