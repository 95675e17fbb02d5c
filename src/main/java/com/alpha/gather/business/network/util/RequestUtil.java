/*
 * Adds the shared request fields and a signature to every API call. Each method puts the stored
 * token and the user type into the caller's data object. It then adds data, a timestamp in
 * seconds, fixed endpoint, version and os values, and, only when a token exists, selfId and token
 * to the params map. It finishes with an MD5 "sign" over suffix, version, a constant string, the
 * data JSON and the timestamp. The four addCommonParam methods differ only in their version text,
 * while addCommomReq builds the 1.0 form with every value wrapped as a RequestBody.
 */
package com.alpha.gather.business.network.util;

import android.text.TextUtils;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.utils.MD5Utils;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtil {
    /**
     * Changes params and data in place, and data must not be null. The timestamp drops
     * milliseconds, so 12345678 ms becomes 12345.
     */
    public static void addCommonParam(Map<String, Object> params, JSONObject data , String suffix) {
        long timestamp = System.currentTimeMillis()/1000;

        String token = SharedPreferenceManager.getToken();
        try {
            // The token is written into data before signing so the signature covers it. With
            // org.json, putting a null value removes the key instead of storing null.
            data.put("token", token);
            User user = SharedPreferenceManager.getUser();
            if(user != null){
                // userType goes into both the signed data and the top-level params.
                data.put("userType", user.getUserType());
                params.put("userType", user.getUserType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stores the JSONObject itself, not its text, after token and userType have been added.
        params.put("data", data);
        params.put("timestamp", timestamp);
        params.put("endpoint","merchant");
        params.put("version","1.0");
        params.put("os","android");
        // selfId is always read but sent only alongside a non-empty token.
        long selfId = SharedPreferenceManager.getSelfId();
        if (!TextUtils.isEmpty(token)) {
            params.put("selfId", selfId);
            params.put("token",token);
        }

        // The signed string must line up with params. The version literal here equals the
        // "version" value put above, and data.toString() is taken after every field is added, so
        // editing one without the other changes the sign.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(suffix)
        .append("1.0")
        .append("SIGN_SECRET_PLACEHOLDER")
        .append(data.toString())
        .append(timestamp);
        String sign = MD5Utils.getStringMD5(stringBuffer.toString());
        params.put("sign",sign);
    }

    /**
     * Same steps as addCommonParam, with "2.0" both in params and in the signed string.
     */
    public static void addCommonParamV2(Map<String, Object> params, JSONObject data , String suffix) {
        long timestamp = System.currentTimeMillis()/1000;

        String token = SharedPreferenceManager.getToken();
        try {
            data.put("token", token);
            User user = SharedPreferenceManager.getUser();
            if(user != null){
                data.put("userType", user.getUserType());
                params.put("userType", user.getUserType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("data", data);
        params.put("timestamp", timestamp);
        params.put("endpoint","merchant");
        params.put("version","2.0");
        params.put("os","android");
        long selfId = SharedPreferenceManager.getSelfId();
        if (!TextUtils.isEmpty(token)) {
            params.put("selfId", selfId);
            params.put("token",token);
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(suffix)
                .append("2.0")
                .append("SIGN_SECRET_PLACEHOLDER")
                .append(data.toString())
                .append(timestamp);
        String sign = MD5Utils.getStringMD5(stringBuffer.toString());
        params.put("sign",sign);
    }

    /**
     * Same steps as addCommonParam, with "4.0" both in params and in the signed string.
     */
    public static void addCommonParamV4(Map<String, Object> params, JSONObject data , String suffix) {
        long timestamp = System.currentTimeMillis()/1000;

        String token = SharedPreferenceManager.getToken();
        try {
            data.put("token", token);
            User user = SharedPreferenceManager.getUser();
            if(user != null){
                data.put("userType", user.getUserType());
                params.put("userType", user.getUserType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("data", data);
        params.put("timestamp", timestamp);
        params.put("endpoint","merchant");
        params.put("version","4.0");
        params.put("os","android");
        long selfId = SharedPreferenceManager.getSelfId();
        if (!TextUtils.isEmpty(token)) {
            params.put("selfId", selfId);
            params.put("token",token);
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(suffix)
                .append("4.0")
                .append("SIGN_SECRET_PLACEHOLDER")
                .append(data.toString())
                .append(timestamp);
        String sign = MD5Utils.getStringMD5(stringBuffer.toString());
        params.put("sign",sign);
    }


    /**
     * Same steps as addCommonParam, with "4.1" both in params and in the signed string.
     */
    public static void addCommonParamV4Add(Map<String, Object> params, JSONObject data , String suffix) {
        long timestamp = System.currentTimeMillis()/1000;

        String token = SharedPreferenceManager.getToken();
        try {
            data.put("token", token);
            User user = SharedPreferenceManager.getUser();
            if(user != null){
                data.put("userType", user.getUserType());
                params.put("userType", user.getUserType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("data", data);
        params.put("timestamp", timestamp);
        params.put("endpoint","merchant");
        params.put("version","4.1");
        params.put("os","android");
        long selfId = SharedPreferenceManager.getSelfId();
        if (!TextUtils.isEmpty(token)) {
            params.put("selfId", selfId);
            params.put("token",token);
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(suffix)
                .append("4.1")
                .append("SIGN_SECRET_PLACEHOLDER")
                .append(data.toString())
                .append(timestamp);
        String sign = MD5Utils.getStringMD5(stringBuffer.toString());
        params.put("sign",sign);
    }

    /**
     * Version 1.0 steps with each value as a text/plain RequestBody. Unlike the other methods,
     * userType goes only into data and not into params.
     */
    public static void addCommomReq(Map<String, RequestBody> params, JSONObject data , String suffix) {
        long timestamp = System.currentTimeMillis()/1000;
        String token = SharedPreferenceManager.getToken();
        try {
            data.put("token", token);
            User user = SharedPreferenceManager.getUser();
            if(user != null){
                data.put("userType", user.getUserType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // data is sent as its JSON text, the same text that is hashed below.
        params.put("data", convertToRequestBosy(data.toString()));
        // Numbers are turned into strings by concatenating them with an empty string.
        params.put("timestamp", convertToRequestBosy(""+timestamp));
        params.put("endpoint",convertToRequestBosy("merchant"));
        params.put("version",convertToRequestBosy("1.0"));
        params.put("os",convertToRequestBosy("android"));
        long selfId = SharedPreferenceManager.getSelfId();
        if (!TextUtils.isEmpty(token)) {
            params.put("selfId", convertToRequestBosy(""+selfId));
            params.put("token",convertToRequestBosy(token));
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(suffix)
                .append("1.0")
                .append("SIGN_SECRET_PLACEHOLDER")
                .append(data.toString())
                .append(timestamp);
        String sign = MD5Utils.getStringMD5(stringBuffer.toString());
        // The sign is added last because it depends on data and the timestamp fixed above.
        params.put("sign",convertToRequestBosy(sign));
    }

    /**
     * Wraps one string as a text/plain body so it can sit in a RequestBody map.
     */
    public static RequestBody convertToRequestBosy(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }

}
