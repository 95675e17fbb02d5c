/*
 * Splash screen that starts HMS connection and push setup, then hands the permission check to
 * SplashActivityPermissionsDispatcher and routes the user once the check passes. onCreate builds a
 * countdown timer but does not start it; the dispatcher starts it through requestPermissions()
 * only when every listed permission is held or granted. When the timer finishes, the saved User
 * decides which screen opens next, and the splash then closes itself. A refused permission or a
 * declined rationale dialog shows a toast and closes the splash without any navigation, and
 * onDestroy cancels a pending timer.
 */
package com.alpha.gather.business.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.ui.activity.login.BindRecommenderActivity;
import com.alpha.gather.business.ui.activity.login.BindWechatActivity;
import com.alpha.gather.business.ui.activity.login.LoginActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

import permissions.dispatcher.PermissionRequest;

public class SplashActivity extends AppCompatActivity {

    /**
     * Stays null until onCreate assigns it, and is started only from requestPermissions().
     */
    private CountDownTimer timer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three HMS calls only log their result codes; nothing in the navigation waits on or
        // reads them.
        initAgent();
        getToken();
        setReceiveNotifyMsg(true);
        // Total of 1500 ms with a 1000 ms tick interval; onTick is empty, so only the delay before
        // onFinish matters.
        timer = new CountDownTimer(1500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Checks run in a fixed order. For example, a non-clerk user with a phone number
                // and openId but an empty pid is sent to BindRecommenderActivity.
                User user = SharedPreferenceManager.getUser();
                if (user != null) {
                    // TextUtils.isEmpty returns true for null, so a missing user type falls into
                    // the else branch instead of calling equals on null. Clerks skip the phone,
                    // WeChat and recommender checks entirely.
                    if (!TextUtils.isEmpty(user.getUserType()) && user.getUserType().equals("clerk")) {
                        MainActivity.launch(SplashActivity.this);
                    } else {
                        if (TextUtils.isEmpty(user.getPhoneNum())) {
                            LoginActivity.start(SplashActivity.this);
                        } else if (TextUtils.isEmpty(user.getOpenId())) {
                            BindWechatActivity.start(SplashActivity.this);
                        } else if (TextUtils.isEmpty(user.getPid())){
                            BindRecommenderActivity.start(SplashActivity.this);
                        } else {
                            MainActivity.launch(SplashActivity.this);
                        }
                    }
                } else {
                    // No saved user at all goes straight to login.
                    LoginActivity.start(SplashActivity.this);
                }
                // Runs after every branch, so pressing Back on the next screen does not return to
                // the splash.
                finish();
            }
        };
        // Must come after the timer is built, because when all permissions are already held the
        // dispatcher calls requestPermissions() synchronously and that calls timer.start().
        SplashActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);

    }

    /**
     * 初始化华为SDK
     */
    private void initAgent() {
        HMSAgent.connect(this, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Log.e("HMS-AGNET", "HMS connect end:" + rst);
            }
        });
    }

    private void getToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rstCode) {
                Log.e("HMS-getToken", "getToken end:" + rstCode);

            }
        });
    }


    /**
     * 开启/关闭接收通知消息推送。
     */
    private void setReceiveNotifyMsg(boolean state) {
        HMSAgent.Push.enableReceiveNotifyMsg(state, new EnableReceiveNotifyMsgHandler() {
            @Override public void onResult(int rst) {
                Log.e("HMS-setReceiveNotifyMsg", "HMS setReceiveNotifyMsg end:" + rst);
            }
        });
    }

    /**
     * Starts the navigation countdown; the dispatcher calls this once every permission in its list
     * is held or granted.
     */
    public void requestPermissions() {
        timer.start();

    }

    /**
     * Shown when a rationale is needed. OK re-requests the permissions through the request object
     * and Cancel declines them. The dialog cannot be dismissed without choosing a button.
     */
    public void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.app_name) + getString(R.string.permission_request_permission_tips))
                .setPositiveButton(R.string.dialog_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                        XToastUtil.showToast(SplashActivity.this,
                                R.string.permission_denied);
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Called when the system dialog returns any refusal; the splash closes without navigating
     * anywhere.
     */
    public void permissionDenied() {
        XToastUtil.showToast(SplashActivity.this, R.string.permission_denied);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the dispatcher can match its request code and then either
        // start the countdown or deny.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {

        // Cancelling here stops onFinish from launching another screen after the splash is already
        // gone.
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroy();
    }
}
