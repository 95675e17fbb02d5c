package com.alpha.gather.business;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alpha.gather.business.base.BaseAppManager;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.alpha.gather.business.ui.activity.login.LoginActivity;
import com.alpha.gather.business.utils.MobileUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.wxapi.WXUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: global context, session end and login screen, toasts from any thread, push registration and the
 * WeChat API with its pay callbacks.
 */
public class App extends Application {
    public static IWXAPI api;
    private static App instance;
    private final List<WXUtils.PayCallback> payCallbacks = new ArrayList<>();

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        api.registerApp(Constant.WX_APP_ID);
        if (MobileUtil.isXiaomiBrand()) {
            MiPushClient.registerPush(this, MobileUtil.XIAO_MI.APP_ID, MobileUtil.XIAO_MI.APP_KEY);
        }
    }

    /**
     * Called off the main thread when the server rejects the token (status 403/406): the session
     * ends and the login screen opens.
     */
    public void login() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                logOut(App.this);
            }
        });
    }

    /** Ends the session, closes every open screen and opens the login screen. */
    public void logOut(Context context) {
        SharedPreferenceManager.clearUserInfo();
        BaseAppManager.getInstance().finishAllActivity();
        LoginActivity.start(context);
    }

    public void showMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setRegistrationIdNew(String token, String type, String brand, String model) {
        new MerchantModel().setRegistrationIdNew(token, type, brand, model);
    }

    public int packageCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void registerPayCallback(WXUtils.PayCallback callback) {
        if (!payCallbacks.contains(callback)) {
            payCallbacks.add(callback);
        }
    }

    public void unRegisterPayCallback(WXUtils.PayCallback callback) {
        payCallbacks.remove(callback);
    }

    /** Hands a WeChat pay result to every registered callback (they may unregister meanwhile). */
    public void onPayResult(int errCode) {
        for (WXUtils.PayCallback callback : new ArrayList<>(payCallbacks)) {
            callback.call(errCode);
        }
    }
}
