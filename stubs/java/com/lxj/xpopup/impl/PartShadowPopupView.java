/* Stand-in for XPopup's PartShadowPopupView (not served by the registry). */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Popup that shows the subclass's layout (getImplLayoutId) in a PopupWindow filling the screen
 * below the anchor view set through XPopup.Builder.atView. The layout is inflated on the first
 * show, then onCreate runs; onShow and onDismiss follow each show and dismiss.
 */
public abstract class PartShadowPopupView extends FrameLayout {

    private View anchor;
    private XPopupCallback callback;
    private PopupWindow window;
    private boolean created;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called by XPopup.Builder.asCustom. */
    public void setup(View anchor, XPopupCallback callback) {
        this.anchor = anchor;
        this.callback = callback;
    }

    public PartShadowPopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        int[] loc = new int[2];
        // A null anchor throws NullPointerException here; XPopup throws IllegalArgumentException
        // when atView was not set.
        anchor.getLocationOnScreen(loc);
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        int below = frame.bottom - loc[1] - anchor.getHeight();
        int height = below > 0 ? below : ViewGroup.LayoutParams.MATCH_PARENT;
        window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        // Transparent here: no dimmed shadow, unlike XPopup's part-shadow popup.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> {
            window = null;
            onDismiss();
            if (callback != null) {
                callback.onDismiss();
            }
        });
        window.showAsDropDown(anchor);
        onShow();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
