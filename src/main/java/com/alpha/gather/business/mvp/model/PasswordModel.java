/*
 * Sends a request that sets the user's payment password through PasswordService and returns the
 * Subscription. It builds the body with RequestUtil the same way the other models do. The request
 * runs on io threads, and the observer is called on the main thread.
 */
package com.alpha.gather.business.mvp.model;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.network.ServiceUtils;
import com.alpha.gather.business.network.api.PasswordService;
import com.alpha.gather.business.network.util.RequestUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 密码管理
 */

public class PasswordModel {

    /**
     * Obtained from ServiceUtils when each PasswordModel is constructed.
     */
    PasswordService passwordService = ServiceUtils.getPasswordService();

    public Subscription setPayPassword(String payPassword, Observer<BaseResponse<String>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // The password is put into the request body exactly as the caller passes it, with no
            // emptiness check.
            object.put("payPassword", payPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "setPayPassword");
        return passwordService.setPayPassword(map).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
