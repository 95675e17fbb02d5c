/*
 * Sends a merchant's clerk-management requests: list, add, change status and delete. Each method
 * puts its arguments into a JSONObject, has RequestUtil.addCommonParamV2 wrap it with an operation
 * name into a parameter map, and hands that map to the matching ClerkService call. The call runs
 * on the IO scheduler, and results reach the given Observer on the Android main thread. The
 * returned Subscription lets the caller stop delivery.
 */
package com.alpha.gather.business.mvp.model;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.clerk.ClerkItem;
import com.alpha.gather.business.network.ServiceUtils;
import com.alpha.gather.business.network.api.ClerkService;
import com.alpha.gather.business.network.util.RequestUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClerkModel {

    /**
     * Fetched once per ClerkModel instance and shared by all four requests.
     */
    ClerkService clerkService = ServiceUtils.getClerkService();

    public Subscription getClerkList(String usreId, Observer<BaseResponse<List<ClerkItem>>> o) {
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // A JSONException here is only printed, so the request still goes out with whatever fields
        // were put before it.
        try {
            // The usreId argument is sent under the merchantId key, as userId is in the other
            // methods.
            jsonObject.put("merchantId", usreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The string names the remote operation; it matches this method's name, and each method
        // here passes its own.
        RequestUtil.addCommonParamV2(hashMap, jsonObject, "getClerkList");
        // Network work runs on Schedulers.io() and callbacks arrive on the main thread, so the
        // observer may update views directly.
        return clerkService.getClerkList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public Subscription addClerk(String userId, String clerkPhone, String clerkPass, String verifyCode, Observer<BaseResponse<String>> o) {
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantId", userId);
            jsonObject.put("phoneNum", clerkPhone);
            jsonObject.put("password", clerkPass);
            jsonObject.put("verifyCode", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(hashMap, jsonObject, "addClerk");
        return clerkService.addClerk(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public Subscription editClerkStatus(String userId, String clerkPhone, String clerkStatus, Observer<BaseResponse<String>> o) {
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantId", userId);
            jsonObject.put("phoneNum", clerkPhone);
            // clerkStatus is forwarded exactly as given; no values are checked here.
            jsonObject.put("clerkStatus", clerkStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(hashMap, jsonObject, "editClerkStatus");
        return clerkService.editClerkStatus(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public Subscription delClerk(String userId, String clerkPhone, Observer<BaseResponse<String>> o) {
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchantId", userId);
            jsonObject.put("phoneNum", clerkPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(hashMap, jsonObject, "delClerk");
        return clerkService.delClerk(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }
}
