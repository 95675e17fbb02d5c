/* Stand-in for the Baidu map SDK (not served by the registry): the map controller. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the map status and markers of a MapView and calls the listeners. There is no status until
 * one is set (by animateMapStatus), so getMapStatus() is null until then.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    /** Told when the status starts changing, changes and settles. */
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** Told once the map view has its size. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView view;
    private MapStatus status;
    private OnMapStatusChangeListener statusListener;
    private OnMapLoadedCallback loadedCallback;
    final List<Marker> markers = new ArrayList<>();

    BaiduMap(MapView view) {
        this.view = view;
    }

    /**
     * Ignored in this stub; the SDK switches the map type.
     */
    public void setMapType(int type) {
    }

    /**
     * Ignored here; the SDK shows its location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    /** Moves to the new status at once, reporting start, change and finish. */
    public void animateMapStatus(MapStatusUpdate update) {
        move(update.status, 0);
        move(update.status, 1);
        move(update.status, 2);
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        view.invalidate();
        return m;
    }

    void loaded() {
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    /** Phase 0 start, 1 change, 2 finish; a drag reports its start with reason 1 (gesture). */
    void move(MapStatus s, int phase) {
        if (phase > 0) status = s;
        view.invalidate();
        if (statusListener == null) return;
        if (phase == 0) statusListener.onMapStatusChangeStart(s);
        else if (phase == 1) statusListener.onMapStatusChange(s);
        else statusListener.onMapStatusChangeFinish(s);
    }

    void dragStart() {
        if (statusListener != null) statusListener.onMapStatusChangeStart(status, 1);
    }
}
