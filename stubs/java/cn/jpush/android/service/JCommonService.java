/* Stand-in for the JPush Android SDK (not served by the registry; no push service here): the common service base. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's bindable service; with no push service it does nothing. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
