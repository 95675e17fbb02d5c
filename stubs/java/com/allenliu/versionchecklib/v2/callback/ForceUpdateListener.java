/* Stand-in for the AllenVersionChecker update library (not served by the registry): forced update callback. */
package com.allenliu.versionchecklib.v2.callback;

/** Told when the user declines a forced update. */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
