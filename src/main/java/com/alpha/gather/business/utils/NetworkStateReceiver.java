/*
 * Reacts to connectivity broadcasts by showing a no-network dialog when both Wi-Fi and mobile are
 * disconnected, and dismissing it once either reconnects. The dialog reference lives in this
 * receiver instance, so dismissal reaches only dialogs shown by the same registered instance.
 */
package com.alpha.gather.business.utils;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateReceiver extends BroadcastReceiver {
    private boolean isNet;
    /**
     * Reassigned on each disconnected broadcast, so only the latest dialog from
     * DialogUtils.showNetWorkDialog is tracked.
     */
    private Dialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        // getNetworkInfo can return null for a type the device lacks, in which case its state
        // is taken as null for the checks below.
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
        NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
        // 如果wifi网络状态不是连接状态,而移动连接是连接状态
        if (null != wifi && mobile != null && NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED == mobile) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // 如果wifi和移动都不是连接状态
        } else if (null != wifi && mobile != null && NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != mobile) {
            dialog = DialogUtils.showNetWorkDialog(context);
            // 如果wifi是连接状态
        } else if (null != wifi && NetworkInfo.State.CONNECTED == wifi) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
