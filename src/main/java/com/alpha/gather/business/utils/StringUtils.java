/*
 * String helpers: a fixed unit list, money text padded to two decimals, and the last path segment
 * of a URL.
 */
package com.alpha.gather.business.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class StringUtils {
    /**
     * Built once, when the class loads, from the external storage root plus a separator.
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator;

    //商品单位
    public static ArrayList<String> getDeliveryUntiyList() {
        // A new list each call, so callers may change it freely.
        ArrayList<String> data = new ArrayList<>();
        data.add("个");
        data.add("块");
        data.add("双");
        data.add("套");
        return data;
    }

    //string控制小数点
    public static String douToString(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "0.00";
        }
        String mouney = "";
        // Examples: "5" gives "5.00", "5.5" and "5.0" give "5.50" and "5.00", and "5.25" stays;
        // "5.125" is kept as is, with no rounding.
        int m = str.indexOf(".");
        if (m > 0) {
            String one = str.substring(m + 1);
            if ("0".equals(one)) {
                mouney = str + "0";
            } else {
                if (one.length() == 1) {
                    mouney = str + "0";
                } else {
                    mouney = str;
                }
            }
        } else {
            mouney = str + ".00";
        }
        return mouney;
    }

    // returns the last path segment of the url; the second argument is unused
    public static String getUrlKey(String url, String t) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // With no slash, lastIndexOf gives -1, so the whole url is returned.
        String key = url.substring(url.lastIndexOf("/") + 1);
        return key;
    }

}
