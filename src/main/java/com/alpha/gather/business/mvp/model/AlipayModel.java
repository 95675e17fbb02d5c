package com.alpha.gather.business.mvp.model;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the Alipay SDK off the main thread: an auth info string (auth_type=...) goes to AuthTask,
 * an order string to PayTask; the SDK's result map is delivered on the main thread.
 */
public class AlipayModel {

    /**
     * Returns the subscription so the caller can track it, for example with a presenter's
     * addSubscription, and cancel it.
     */
    public Subscription alipay(final Activity activity, final String info, Observer<Map<String, String>> observer) {
        // Both SDK calls block, so the callable runs on the io scheduler and the result map comes
        // back on the main thread.
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                // Any info containing "auth_type=" is treated as an auth request. Everything else,
                // including null, goes to PayTask.
                if (info != null && info.contains("auth_type=")) {
                    // The true flag lets the SDK show its own loading indicator.
                    return new AuthTask(activity).authV2(info, true);
                }
                return new PayTask(activity).payV2(info, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
