package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;

/**
 * AlertDialog builder whose dialogs have a transparent window, so only the custom view shows.
 */
public class BiciAlertDialogBuilder extends AlertDialog.Builder {

    public BiciAlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        // getWindow() can be null; the dialog then keeps its default background.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
