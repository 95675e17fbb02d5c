/* Stand-in for the Xiaomi push SDK (not served by the registry; no push service here): a pushed message. */
package com.xiaomi.mipush.sdk;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** A message read from the push intent: "content", "topic", "alias" and the "extra" bundle. */
public class MiPushMessage {
    /**
     * No getter here, unlike the SDK's MiPushMessage.getContent.
     */
    private final String content;
    private final String topic;
    private final String alias;
    private final Map<String, String> extra = new HashMap<>();

    public MiPushMessage(Bundle b) {
        content = b.getString("content");
        topic = b.getString("topic");
        alias = b.getString("alias");
        Bundle e = b.getBundle("extra");
        if (e != null) for (String k : e.keySet()) extra.put(k, String.valueOf(e.get(k)));
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", topic=" + topic + ", alias=" + alias + ", extra=" + extra + "}";
    }
}
