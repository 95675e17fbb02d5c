/* Stand-in for the Baidu location SDK (not served by the registry): the location callback. */
package com.baidu.location;

/** Receives each fix on the main thread. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
