/* Stand-in for the Baidu location SDK (not served by the registry): location request settings. */
package com.baidu.location;

/** Request settings; GPS use, the scan span and the POI list are honoured, the rest ignored. */
public class LocationClientOption {
    boolean openGps;
    int scanSpan;
    boolean needPoiList;

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setCoorType(String type) {
    }

    /** Milliseconds between fixes; under 1000 means a single fix. */
    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needPoiList = need;
    }
}
