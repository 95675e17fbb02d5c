package com.alpha.gather.business.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.view.dialog.BottomDialog;

public class ConfirmDialog {

    /**
     * Shows a centered confirm dialog; onClickListener must not be null, since confirm calls it
     * after closing.
     */
    public static Dialog show(Activity activity, String title, String msg, View.OnClickListener onClickListener){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null);
        ((TextView)view.findViewById(R.id.titleView)).setText(title);
        ((TextView)view.findViewById(R.id.msgView)).setText(msg);
        Dialog dialog = BottomDialog.showCenterDialog(activity, view, false);
        view.findViewById(R.id.confirmView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so the callback may open another
                // dialog.
                dialog.dismiss();
                onClickListener.onClick(v);
            }
        });
        view.findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and never calls the listener.
                dialog.dismiss();
            }
        });
        return dialog;
    }


}
