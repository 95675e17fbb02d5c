package com.alpha.gather.business;

import com.alpha.gather.business.network.util.RetrofitUtils;

/**
 * App-wide constants: the merchant agreement page and the WeChat app id.
 */
public class Constant {
    public static final String XEIYI_URL = RetrofitUtils.BASE_URL + "member/html/agreement.html";
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
}
