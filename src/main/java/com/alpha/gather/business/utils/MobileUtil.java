/*
 * Detects the device maker from its brand string and holds push-service credentials per maker. The
 * Xiaomi, Huawei and OPPO checks lowercase SystemUtil.getDeviceBrand() and compare it with the
 * brand constants, with Honor counting as Huawei; the Meizu check is handed to the Meizu push SDK.
 * Nested classes keep the app id and key for OPPO, Meizu and Xiaomi push, plus a secret for OPPO.
 */
package com.alpha.gather.business.utils;

import com.meizu.cloud.pushsdk.util.MzSystemUtils;

/**
 * @Description 手机类型判断
 */
public class MobileUtil {
    public static final String BRAND_XIAOMI = "xiaomi";
    public static final String BRAND_HUAWEI = "huawei";
    public static final String BRAND_OPPO = "oppo";
    public static final String BRAND_HONOR = "honor";

    /**
     * @return 是否是小米手机
     */
    public static boolean isXiaomiBrand() {
        return SystemUtil.getDeviceBrand().toLowerCase().equalsIgnoreCase(BRAND_XIAOMI);
    }

    /**
     * @return 是否是华为手机
     */
    public static boolean isHuaweiBrand() {
        String brand = SystemUtil.getDeviceBrand().toLowerCase();
        return brand.equalsIgnoreCase(BRAND_HUAWEI) || brand.equalsIgnoreCase(BRAND_HONOR);
    }

    /**
     * @return 是否是魅族手机
     */
    public static boolean isMeizuBrand() {
        // Uses the push SDK's own brand test rather than SystemUtil, so its result does not depend
        // on getDeviceBrand.
        return MzSystemUtils.isBrandMeizu();
    }


    /**
     * @return 是否是OPPO手机
     */
    public static boolean isOppoBrand() {
        return SystemUtil.getDeviceBrand().toLowerCase().equalsIgnoreCase(BRAND_OPPO);
    }


    /**
     * OPPO推送
     */
    public static class OPPO {
        public static final String APP_ID = "YOUR_OPPO_APP_ID";
        public static final String APP_KEY = "YOUR_OPPO_APP_KEY";
        public static final String APP_SECRET = "YOUR_OPPO_APP_SECRET";
    }

    /**
     * 魅族推送
     */
    public static class MEIZU {
        public static final String APP_ID = "YOUR_MEIZU_APP_ID";
        public static final String APP_KEY = "YOUR_MEIZU_APP_KEY";
    }


    /**
     * 小米推送
     */
    public static class XIAO_MI {
        public static final String APP_ID = "YOUR_XIAOMI_APP_ID";
        public static final String APP_KEY = "YOUR_XIAOMI_APP_KEY";
    }

}
