/* Stand-in for the Huawei HMS push kit (not served by the registry; no push service here): a pushed message. */
package com.huawei.hms.push;

import android.os.Bundle;

/** A pushed message; its data is the "data" string of the push intent. */
public class RemoteMessage {
    private final String data;

    public RemoteMessage(Bundle b) {
        data = b.getString("data");
    }

    public String getData() {
        return data;
    }
}
