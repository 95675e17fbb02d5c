/*
 * Wraps an AlertDialog, built through BiciAlertDialogBuilder around the my_progress_bar layout, as
 * a loading indicator with an optional message. The dialog is created once in the constructor and
 * reused; show and dismiss check isShowing, so repeated calls do nothing extra. The message
 * overloads set or hide the text before showing.
 */
package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;

/**
 * BiciProgressDialog  加载框
 */

public class BiciProgressDialog {
    private AlertDialog materialDialog;
    private TextView messageView;
    private Context context;

    private DialogInterface.OnCancelListener onCancelListener;

    /**
     * Defaults to a cancelable dialog with no cancel listener.
     */
    public BiciProgressDialog(Context context) {
        this.context = context;
        init(true, null);
    }

    public BiciProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        this.context = context;
        this.onCancelListener = onCancelListener;
        init(cancelable, onCancelListener);
    }

    private void init(boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        View viewProgress = LayoutInflater.from(context).inflate(R.layout.my_progress_bar, null);
        messageView = (TextView) viewProgress.findViewById(R.id.messageView);

        materialDialog = new BiciAlertDialogBuilder(context)
                .setView(viewProgress)
                .setCancelable(cancelable)
                .setOnCancelListener(onCancelListener)
                .create();
    }

    public void show() {
        // Skipped when already visible, so overlapping show calls keep a single dialog on screen.
        if (materialDialog != null && !materialDialog.isShowing()) {
            materialDialog.show();
        }
    }

    public void show(CharSequence message) {
        messageView.setText(message);
        // A null or empty message hides the text view, leaving only the progress layout.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        show();
    }

    public void show(int resId) {
        // The resource id is resolved to a string through the stored context.
        show(context.getString(resId));
    }

    public void dismiss() {
        // Only a showing dialog is dismissed, so calling this twice or before show has no effect.
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
    }
}
