/* Stand-in for the AllenVersionChecker update library (not served by the registry): one update prompt. */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

/**
 * Shows the update's title and text in an AlertDialog and downloads nothing: "更新" hands the
 * download address to the system viewer; with a force listener the dialog cannot be cancelled and
 * "取消" calls the listener.
 */
public class DownloadBuilder {
    private final UIData data;
    private ForceUpdateListener forceUpdateListener;
    private Context context;
    private AlertDialog dialog;

    public DownloadBuilder(UIData data) {
        this.data = data;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        return this;
    }

    public void executeMission(final Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context)
                .setTitle(data.title)
                .setMessage(data.content)
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("更新", (d, w) -> {
                    if (TextUtils.isEmpty(data.downloadUrl)) return;
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.downloadUrl)));
                    } catch (RuntimeException e) {
                        // nothing can open the address
                    }
                })
                .setNegativeButton("取消", (d, w) -> {
                    if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
                })
                .create();
        dialog.show();
    }

    /** Closes the prompt if it was shown in this context; tells whether it was. */
    public boolean cancelIfShownIn(Context context) {
        if (this.context != context) return false;
        if (dialog != null) dialog.dismiss();
        return true;
    }
}
