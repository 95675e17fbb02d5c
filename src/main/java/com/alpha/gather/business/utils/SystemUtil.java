package com.alpha.gather.business.utils;

import android.os.Build;

/**
 * Thin wrappers over android.os.Build fields.
 */
public class SystemUtil {

    /**
     * get the System Version
     * eg 6.0 get the number 6.0
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * get the System sdk Version
     * eg 6.0 get the number 23
     */
    public static int getSystemSdkInt() {
            return Build.VERSION.SDK_INT;
    }

    /** 返回手机品牌*/
    public static String getDeviceBrand() {
            return android.os.Build.BRAND;
    }

    /** 返回手机型号*/
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }
}
