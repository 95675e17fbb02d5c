/*
 * Hosts the app's main screen. It wires a NavFragment tab bar into a container, starts JPush, and
 * asks AppVersionPresenter for the latest release, which answers through showAppVersion or
 * showAppVersionFail. On every resume it sends the stored user's push identifier again, using a
 * Huawei token or a JPush registration id depending on the device brand. A back press only leaves
 * when a second press follows within 1500 ms. onDestroy releases the presenter and any
 * version-check work tied to this activity.
 */
package com.alpha.gather.business.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.AppVersion;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.contract.AppVersionContract;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.alpha.gather.business.mvp.presenter.AppVersionPresenter;
import com.alpha.gather.business.ui.activity.base.BaseActivity;
import com.alpha.gather.business.ui.fragment.nav.NavFragment;
import com.alpha.gather.business.ui.view.NavButton;
import com.alpha.gather.business.utils.MobileUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.SystemUtil;
import com.alpha.gather.business.utils.XToastUtil;

public class MainActivity extends BaseActivity implements NavFragment.OnNavigationReselectListener, AppVersionContract.View {
    AppVersionPresenter appVersionPresenter;
    /**
     * Time in ms of the last back press that showed the exit toast; a delayed task resets it to 0
     * so a later press starts over.
     */
    private long clickBackTime;
    private NavFragment mNavBar;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        JPushInterface.init(this);
        init();

        // The presenter is created after the nav bar is set up and immediately asks for the latest
        // version; the answer arrives through the AppVersionContract.View methods below.
        appVersionPresenter = new AppVersionPresenter(this);
        appVersionPresenter.getLastAppVersion();

    }

    /**
     * Finds the NavFragment declared in the layout and lets it switch fragments inside
     * main_container, passing this activity as the reselect listener so onReselect receives
     * repeated taps.
     */
    private void init() {
        FragmentManager fm = getSupportFragmentManager();
        mNavBar = (NavFragment) fm.findFragmentById(R.id.fag_nav);
        mNavBar.setup(this, fm, R.id.main_container, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.resumePush(this);
        // Read on each resume, but used only on the non-Huawei branch.
        String RegistrationId = JPushInterface.getRegistrationID(App.getContext());
        MerchantModel merchantModel = new MerchantModel();
        User user = SharedPreferenceManager.getUser();
        if (user != null) {
            String type = user.getUserType();
            // A missing or empty user type is sent as "merchant".
            if (TextUtils.isEmpty(type)) {
                type = "merchant";
            }

            // Huawei devices report the stored Huawei push token with a lowercased brand and
            // model; other devices report the JPush registration id. Either branch returns early
            // and sends nothing while its identifier is still empty.
            if (MobileUtil.isHuaweiBrand()) {
                String deviceToken = SharedPreferenceManager.getHwPushToken();
                if (TextUtils.isEmpty(deviceToken)) {
                    return;
                }

                String deviceBrand = SystemUtil.getDeviceBrand();
                String deviceModel = SystemUtil.getSystemModel().toLowerCase();
                // The regex removes each run of spaces after lowercasing, so a brand of "Ab  Cd"
                // becomes "abcd".
                deviceBrand = deviceBrand.toLowerCase().replaceAll(" +", ""); //小写并去除空格

                App.getContext().setRegistrationIdNew(deviceToken, type, deviceBrand, deviceModel);

                Log.i("ppp", "onResume: ");

            } else {
                if (TextUtils.isEmpty(RegistrationId)) {
                    return;
                }

                merchantModel.setRegistrationId(RegistrationId, type);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at time T shows the toast and stores T; a second press at T+900
        // gives 900 < 1500 and exits. After 1500 ms the delayed task sets the stored time to 0, so
        // the difference becomes huge and the next press shows the toast again.
        if (System.currentTimeMillis() - clickBackTime < 1500) {
            super.onBackPressed();
        } else {
            XToastUtil.showToast(this, R.string.double_click_exit);
            clickBackTime = System.currentTimeMillis();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickBackTime = 0;
                }
            }, 1500);

            SharedPreferenceManager.setFirst(true);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key is routed to the double-press exit logic; it is consumed here so the
        // default handling does not run it a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReselect(NavButton navButton) {
        // Forwards a tap on the already selected tab to its fragment, but only when that fragment
        // implements OnTabReselectListener.
        Fragment fragment = navButton.getFragment();
        if (fragment != null) {
            if (fragment instanceof NavFragment.OnTabReselectListener) {
                ((NavFragment.OnTabReselectListener) fragment).onTabReselect();
            }
        }
    }

    @Override
    public void showAppVersionFail() {

    }

    @Override
    public void showAppVersion(AppVersion appVersion) {
        // Only a server version code strictly greater than the installed package code opens the
        // dialog. For example, installed 12 with server 12 returns here, while server 13 prompts.
        if (App.getContext().packageCode() >= appVersion.getVersionCode()){
            return;
        }
        AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(appVersion))
                .setForceUpdateListener(() -> {
                    finish();
                })
                .setForceRedownload(true)
                .executeMission(MainActivity.this);

    }

    /**
     * Builds the dialog content from the release: a fixed title prefix followed by the version
     * name, plus the download URL and the release notes.
     */
    private UIData crateUIData(AppVersion appVersion) {
        UIData uiData = UIData.create();
        uiData.setTitle("版本更新 " + appVersion.getVersionName());
        uiData.setDownloadUrl(appVersion.getUrl());
        uiData.setContent(appVersion.getContent());
        return uiData;
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter and cancels the version-check missions started with this activity
        // before the base teardown runs.
        appVersionPresenter.destroy();
        AllenVersionChecker.getInstance().cancelAllMission(this);//取消当前页面的所有请求
        super.onDestroy();
    }
}
