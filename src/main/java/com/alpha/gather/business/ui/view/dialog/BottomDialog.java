/*
 * Builds a title-less dialog around the given view on a transparent window background and shows
 * it. The bottom variant spans the full width and closes on an outside tap. The centred one is 80%
 * of the screen width, and the caller chooses whether an outside tap closes it. Both return the
 * shown dialog so callers can dismiss it.
 */
package com.alpha.gather.business.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows a custom view in a dialog, either full width at the bottom of the screen or centred.
 */
public class BottomDialog {

    public static Dialog showBottomDialog(Activity activity, View view) {
        Dialog dialog = create(activity, view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * @param cancelOnTouchOutside whether a tap outside the view closes the dialog
     */
    public static Dialog showCenterDialog(Activity activity, View view, boolean cancelOnTouchOutside) {
        // E.g. a 1080px-wide screen gives an 864px dialog.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        Dialog dialog = create(activity, view, Gravity.CENTER, width);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        return dialog;
    }

    private static Dialog create(Activity activity, View view, int gravity, int width) {
        Dialog dialog = new Dialog(activity);
        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Drops the default dialog frame so only the view's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            // The width is MATCH_PARENT or a pixel count; the height follows the content.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
