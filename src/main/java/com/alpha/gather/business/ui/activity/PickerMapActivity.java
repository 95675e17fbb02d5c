/*
 * Lets the user pick an address by panning a Baidu map under a marker held at the screen centre,
 * and returns it to the caller as a MyAddress. Startup either centres on an address passed in, or
 * starts a location client whose first fix centres the map. Each time the map stops moving, the
 * centre is reverse-geocoded, and onGetReverseGeoCodeResult replaces myAddress and the label text.
 * commitClick hands the current myAddress back with RESULT_OK.
 */
package com.alpha.gather.business.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.MyAddress;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.XPermissionUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class PickerMapActivity extends BaseToolBarActivity implements OnGetGeoCoderResultListener {

    MapView mMapView;
    TextView addressView;

    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    BitmapDescriptor destBm = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    GeoCoder mSearch = null;
    boolean isFirstLoc = true;
    /**
     * Starts as the address passed in, then is replaced by each successful reverse geocode; while
     * null, commitClick refuses to finish.
     */
    MyAddress myAddress;

    /**
     * Administrative part and street part of the last geocoded address; addressView shows the two
     * joined.
     */
    String area = "";
    String detail = "";

    /**
     * Starts the picker for a result; the current address, possibly null, goes under the same
     * myAddress key that commitClick uses for the returned one.
     */
    public static void start(Activity activity, int requestCode, MyAddress myAddress) {
        Intent intent = new Intent(activity, PickerMapActivity.class);
        intent.putExtra("myAddress", myAddress);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker_map;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        XPermissionUtil.initPermission(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        });
        myAddress = (MyAddress) getIntent().getSerializableExtra("myAddress");
        setTitle("选择地图位置");
        // initMap must run before the branches below, because initMapLocal and the location
        // listener both drive mBaiduMap, which initMap assigns.
        initMap();
        if (myAddress != null) {
            // A stored address is reused only when its latitude text is non-empty and parses above
            // zero; for example, "0" falls through to locating the device. The stored text is
            // shown at once, until a geocode replaces it.
            if (!TextUtils.isEmpty(myAddress.getLatitude()) && Double.parseDouble(myAddress.getLatitude()) > 0) {
                    initMapLocal(Double.parseDouble(myAddress.getLatitude()), Double.parseDouble(myAddress.getLongitude()));
                    addressView.setText(myAddress.getAreaAddress() + myAddress.getAreaDetail());
                } else {
                    initLoc();
                }
        } else {
            initLoc();
        }
    }

    public void llSearchViewClick() {
    }


    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        // The centre marker waits for the map to load, because initOverlay reads the map status
        // and screen projection to place it.
        mBaiduMap.setOnMapLoadedCallback(() -> initOverlay());
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Creates the marker here if the load callback did not manage to add it; otherwise
                // the marker plays the animation from getTransformationPoint.
                if (mMarker == null) {
                    initOverlay();
                } else {
                    mMarker.setAnimation(getTransformationPoint());
                    mMarker.startAnimation();
                }
                // Every finished move looks up the address within 500 m of the new map centre; the
                // answer arrives asynchronously in onGetReverseGeoCodeResult.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(mapStatus.target).newVersion(1).radius(500));
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    private LatLng mapCenterLatLng;
    private Point mScreenCenterPoint;
    private Marker mMarker;

    /**
     * Adds the pin at the current map centre and fixes it to that screen point, so it stays
     * centred while the map pans beneath it. mScreenCenterPoint is set before mMarker, so a
     * non-null mMarker means getTransformationPoint has a centre point to use.
     */
    public void initOverlay() {
        try {
            if (mBaiduMap.getMapStatus() != null) {
                mapCenterLatLng = mBaiduMap.getMapStatus().target;
                mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(mapCenterLatLng);

                MarkerOptions ooA = new MarkerOptions()
                        .position(mapCenterLatLng)
                        .icon(destBm)
                        .perspective(true)
                        .fixedScreenPosition(mScreenCenterPoint);

                mMarker = (Marker) mBaiduMap.addOverlay(ooA);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests fixes every 1000 ms in gcj02 coordinates, with GPS, address and nearby POIs.
     * MyLocationListenner uses only the first fix and then stops the client.
     */
    private void initLoc() {
        // 定位初始化
        mLocClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType("gcj02");
        option.setScanSpan(1000);
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(new PickerMapActivity.MyLocationListenner());
        mLocClient.start();
    }

    /**
     * Suppose nothing was passed in and no geocode has succeeded: it shows a toast and keeps the
     * picker open. Otherwise it returns myAddress and closes.
     */
    public void commitClick() {
        if (myAddress == null) {
            XToastUtil.showToast(this, "请选择地址");
            return;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("myAddress", myAddress);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Closes without setting a result, so the caller gets the default cancelled result.
     */
    public void cancelClick() {
        finish();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a failed or empty lookup, myAddress and the label keep their previous values.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        result.getLocation();
        ReverseGeoCodeResult.AddressComponent addressComponent = result.getAddressDetail();
        // When province and city have the same name, the city is dropped so it is not repeated.
        // Province P, city P, district D gives "PD"; province P, city C, district D gives "PCD".
        if (!addressComponent.province.equals(addressComponent.city)) {
            area = addressComponent.province + addressComponent.city + addressComponent.district;
        } else {
            area = addressComponent.province + addressComponent.district;
        }
        detail = addressComponent.town + addressComponent.street + addressComponent.streetNumber;

        // A fresh object replaces myAddress, including one passed in at start; the coordinates and
        // adcode are stored as text by string concatenation.
        myAddress = new MyAddress();
        myAddress.setLatitude("" + result.getLocation().latitude);
        myAddress.setLongitude("" + result.getLocation().longitude);
        myAddress.setAreaAddress(area);
        myAddress.setAreaDetail(detail);
        myAddress.setCode("" + result.getAdcode());
        addressView.setText(area + detail);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    private void initMapLocal(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        MapStatus.Builder builder1 = new MapStatus.Builder();
        builder1.target(latLng).zoom(18f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // mLocClient is null when a stored address was used, since only initLoc creates it.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // Only the first fix re-centres the map, so later fixes cannot pull the view away from
            // where the user has panned.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder1 = new MapStatus.Builder();
                builder1.target(latLng).zoom(18f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
            }
            // Stops updates after the first non-null fix despite the 1000 ms scan span; a null fix
            // leaves the client running.
            if (mLocClient != null)
                mLocClient.stop();
        }
    }

    /**
     * 获取一个 平移动画
     */
    private Animation getTransformationPoint() {
        // Returns null until initOverlay has recorded the centre point. The transformation starts,
        // passes and ends at that same screen point. It runs for 500 ms and restarts once.
        if (mScreenCenterPoint != null) {
            Point currentPoint = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y);

            Transformation transformationPoint = new Transformation(mScreenCenterPoint, currentPoint, mScreenCenterPoint);
            transformationPoint.setDuration(500);
            transformationPoint.setRepeatMode(Animation.RepeatMode.RESTART);
            transformationPoint.setRepeatCount(1);
            transformationPoint.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationRepeat() {
                }

                @Override
                public void onAnimationEnd() {
                }

                @Override
                public void onAnimationCancel() {
                }
            });
            return transformationPoint;
        }
        return null;
    }
}
