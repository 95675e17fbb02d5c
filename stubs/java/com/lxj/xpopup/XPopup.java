/* Stand-in for the XPopup library's entry point (not served by the registry). */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Builds popups: the anchor and callback are handed to the custom popup view.
 */
public class XPopup {

    public static class Builder {
        private View anchor;
        private XPopupCallback callback;

        /**
         * Context ignored here, unlike XPopup, which keeps it.
         */
        public Builder(Context context) {
        }

        public Builder atView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public PartShadowPopupView asCustom(PartShadowPopupView popupView) {
            popupView.setup(anchor, callback);
            return popupView;
        }
    }
}
