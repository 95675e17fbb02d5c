/* Stand-in for the Meizu push SDK (not served by the registry; no push service here): a notification message. */
package com.meizu.cloud.pushsdk.handler;

import android.os.Bundle;

/** Notification title and content, read from the push intent. */
public class MzPushMessage {
    private final String title;
    private final String content;

    public MzPushMessage(Bundle b) {
        title = b.getString("title");
        content = b.getString("content");
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
