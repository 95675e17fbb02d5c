/* Stand-in for the Meizu push SDK (not served by the registry; no push service here): notification look. */
package com.meizu.cloud.pushsdk.notification;

/** Notification look the receiver may change before a notification arrives (not used: nothing is shown). */
public class PushNotificationBuilder {
    public void setmStatusbarIcon(int icon) {
    }
}
