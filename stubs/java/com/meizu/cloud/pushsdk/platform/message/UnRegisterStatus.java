/* Stand-in for the Meizu push SDK (not served by the registry; no push service here): a status answer. */
package com.meizu.cloud.pushsdk.platform.message;

import android.os.Bundle;

/** Status of one push request. */
public class UnRegisterStatus extends BasicPushStatus {
    public UnRegisterStatus(Bundle b) {
        super(b);
    }
}
