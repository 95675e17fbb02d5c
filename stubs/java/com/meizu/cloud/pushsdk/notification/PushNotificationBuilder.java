/* Stand-in for the Meizu push SDK (not served by the registry; no push service here): notification look. */
package com.meizu.cloud.pushsdk.notification;

/** Notification look the receiver may change before a notification arrives. */
public class PushNotificationBuilder {
    private int mStatusbarIcon;

    public void setmStatusbarIcon(int icon) {
        mStatusbarIcon = icon;
    }
}
