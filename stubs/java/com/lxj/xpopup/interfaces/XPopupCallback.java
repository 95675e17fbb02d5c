/* Stand-in for XPopup's XPopupCallback (not served by the registry). */
package com.lxj.xpopup.interfaces;

/**
 * Told when a popup has been shown and when it has been dismissed.
 */
public interface XPopupCallback {

    void onShow();

    void onDismiss();
}
