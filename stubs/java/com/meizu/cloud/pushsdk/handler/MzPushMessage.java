/* Stand-in for the Meizu push SDK (not served by the registry; no push service here): a notification message. */
package com.meizu.cloud.pushsdk.handler;

/** A notification message (the app reads nothing from it). */
public class MzPushMessage {
}
