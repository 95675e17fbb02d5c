/*
 * Lets the user pick a place on a Baidu map: a pin fixed at the screen center marks the chosen
 * point, and the list below shows nearby places. The first location fix centers the map there and
 * fills the list from the fix's own place list. Each later pan ends in a reverse geocode of the
 * new center, whose places replace the list, or, when it has none, trigger a keyword suggestion
 * search within the returned city. Pressing the keyboard's search key opens
 * PoiMapSearchResultActivity, a PoiInfo posted on EventBus can recenter the map, and the confirm
 * button closes the screen.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.Manifest;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.MapPoiSearchAdapter;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.ViewsUtil;
import com.alpha.gather.business.utils.XPermissionUtil;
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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoiMapSearchActivity extends BaseToolBarActivity implements OnGetGeoCoderResultListener, TextView.OnEditorActionListener, OnGetSuggestionResultListener {

    protected TextView btRight;
    protected TextView tvArea;
    protected EditText searchView;
    protected MapView mMapView;
    protected RecyclerView mRecyclerView;

    private LocationClient mLocationClient;
    /**
     * Only the first accepted location fix moves the map and fills the list; the client keeps
     * reporting every second, and later fixes are ignored so they do not pull the map away from
     * where the user panned.
     */
    boolean isFirstLoc = true;
    private BaiduMap mBaiduMap;
    private LatLng mapCenterLatLng;
    private BitmapDescriptor destBm = BitmapDescriptorFactory.fromResource(R.mipmap.ic_area);
    /**
     * Screen pixel of the map center when the marker was added; the marker stays pinned there and
     * the bounce animation is built from it.
     */
    private Point mScreenCenterPoint;
    /**
     * Null until initOverlay succeeds; while it is null, a finished pan creates the marker instead
     * of running a reverse geocode.
     */
    private Marker mMarker;
    private GeoCoder mSearch = null; // 反向地理编码
    private MapPoiSearchAdapter mapPoiSearchAdapter;//数据adapter
    private SuggestionSearch mSuggestionSearch;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("定位");
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        btRight.setText("确定");
        startLoad();
        getMark();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        searchView.setOnEditorActionListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        //注册
        EventBus.getDefault().register(this);
    }

    /**
     * 开启定位
     */
    private void startLoad() {
        // 定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        //设置定位的相关配置
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        // Coordinates come back in gcj02 and are passed to the map as they are.
        option.setCoorType("gcj02");
        // The client reports a fix every 1000 ms; isFirstLoc makes only the first one count.
        option.setScanSpan(1000);
        // Asks for the nearby place list that onReceiveLocation turns into the first list
        // contents.
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.start();

    }

    private void getMark() {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        //获取地图控制器
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        // 地图加载完成后回调此方法
        mBaiduMap.setOnMapLoadedCallback(() -> {
            // 将标识覆盖物盖在地图上
            initOverlay();
        });
        // Only the finish callback does work: after each pan or zoom settles, it either creates
        // the missing center marker or bounces it and reverse geocodes the new center.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (mMarker == null) {
                    initOverlay();
                } else {
                    //设置动画效果
                    mMarker.setAnimation(getTransformationPoint());
                    mMarker.startAnimation();
                    Log.i("ppp", "onMapStatusChangeFinish: " + new Gson().toJson(mapStatus));
                    // Reverse geocodes the new center, asking for places within 500 m and at most
                    // 20 per page; the answer arrives in onGetReverseGeoCodeResult.
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target).newVersion(1).radius(500).pageSize(20));
                }
            }
        });
        //确定：关闭页面
        btRight.setOnClickListener(v -> {
            ViewsUtil.closeSoftInput(this);
            finish();
        });
    }

    /**
     * 指定经纬度显示地图
     */

    private void initMapLocal(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 is the same zoom used for the first location fix, so a recentered map keeps that
        // scale.
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 在地图中心添加标记
     */
    public void initOverlay() {
        try {
            // With no map status, nothing is added and mMarker stays null, so the next finished
            // pan tries again; an exception here is caught and has the same effect.
            if (mBaiduMap.getMapStatus() != null) {
                mapCenterLatLng = mBaiduMap.getMapStatus().target;
                mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(mapCenterLatLng);
                // fixedScreenPosition keeps the pin on the center pixel while the map moves
                // beneath it, so the map target after a pan is the point under the pin.
                MarkerOptions ooB = new MarkerOptions().position(mapCenterLatLng).icon(destBm).perspective(true).fixedScreenPosition(mScreenCenterPoint);
                mMarker = (Marker) mBaiduMap.addOverlay(ooB); //添加在地图中心点位置
            }
        } catch (Exception e) {
        }
    }


    /**
     * 位置
     */

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result is ignored and the list keeps its previous contents.
        if (result != null) {
            Log.i("ppp", "onGet: " + new Gson().toJson(result));
            if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                Log.i("ppp", "onGetReverseGeoCodeResult: " + new Gson().toJson(result));
                // A non-empty place list builds a new adapter from the address detail's adcode,
                // province, city and district, replacing the old one so the list shows only places
                // around the latest center.
                mapPoiSearchAdapter = new MapPoiSearchAdapter(result.getAddressDetail().adcode + "", result.getAddressDetail().province, result.getAddressDetail().city, result.getAddressDetail().district, "1", result.getPoiList());
                mRecyclerView.setAdapter(mapPoiSearchAdapter);
                mapPoiSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                    mapPoiSearchAdapter.setSelect(position);
                });
            } else {
                // With no places nearby, falls back to a suggestion search for whatever is in the
                // search box, limited to the city from the address detail; the answer arrives in
                // onGetSuggestionResult.
                if (result.getAddressDetail() != null) {
                    mSuggestionSearch
                            .requestSuggestion(new SuggestionSearchOption()
                                    .keyword(searchView.getText().toString())
                                    .city(result.getAddressDetail().city));
                }
            }

        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        //地理编码结果，不处理
    }


    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // Returns early on a null result or null suggestion list, leaving the current list in
        // place.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            return;
        }
        Log.i("ppp", "onGetSuggestionResult: " + new Gson().toJson(suggestionResult.getAllSuggestions()));
        List<PoiInfo> suggestionPoiInfoList =new ArrayList<>();
        for (int i = 0; i < suggestionResult.getAllSuggestions().size(); i++) {
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.setName( suggestionResult.getAllSuggestions().get(i).key);
            // The address joins city, district and name with no separator: city "A", district "B"
            // and key "C" give "ABC".
            poiInfo.setAddress( suggestionResult.getAllSuggestions().get(i).city+suggestionResult.getAllSuggestions().get(i).district+suggestionResult.getAllSuggestions().get(i).key);
            // Each entry keeps the suggestion's own coordinates.
            poiInfo.setLocation(new LatLng( suggestionResult.getAllSuggestions().get(i).getPt().latitude, suggestionResult.getAllSuggestions().get(i).getPt().longitude));
            suggestionPoiInfoList.add(poiInfo);
        }
        // Suggestions bring no area code or region names, so the adapter gets empty strings for
        // them.
        mapPoiSearchAdapter = new MapPoiSearchAdapter("", "", "", "", "1", suggestionPoiInfoList);
        mRecyclerView.setAdapter(mapPoiSearchAdapter);
        mapPoiSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            mapPoiSearchAdapter.setSelect(position);
        });
    }


    /**
     * 地市定位
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The fix is used only when the map controller exists and no earlier fix has been
            // used.
            if (null != location && mBaiduMap != null && isFirstLoc) {
                isFirstLoc = false;
                //获取经纬度
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                // Centers the map on the fix at zoom 18; once that animation settles, the status
                // listener runs for the new center.
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                tvArea.setText(location.getCity());
                if (location.getPoiList() != null && location.getPoiList().size() > 0) {
                    List<PoiInfo> poiInfoList = new ArrayList<>();
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.setName(location.getPoiList().get(i).getName());
                        poiInfo.setAddress(location.getPoiList().get(i).getAddr());
                        // Every entry gets the fix's own latitude and longitude, not a position
                        // per place; only the name and address come from each place.
                        poiInfo.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                        poiInfoList.add(poiInfo);
                    }
                    mapPoiSearchAdapter = new MapPoiSearchAdapter(location.getAdCode(), location.getProvince(), location.getCity(), location.getDistrict(), "1", poiInfoList);
                    mRecyclerView.setAdapter(mapPoiSearchAdapter);
                    mapPoiSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mapPoiSearchAdapter.setSelect(position);
                    });
                }

            }
        }
    }

    //标记动画
    private Animation getTransformationPoint() {
        // Returns null until initOverlay has recorded the center point.
        if (mScreenCenterPoint != null) {
            Point pointUp = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y);
            Transformation transformation = new Transformation(mScreenCenterPoint, pointUp, mScreenCenterPoint);
            // One 500 ms run, repeated once from the start.
            transformation.setDuration(500);
            transformation.setRepeatMode(Animation.RepeatMode.RESTART);
            transformation.setRepeatCount(1);
            return transformation;
        } else {
            return null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_map_search;
    }

    @Override
    protected void onResume() {
        // The map view gets resume and pause calls together with the activity, as the map SDK
        // expects.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * 在onDestory()中移除监听
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the periodic location updates and releases the map view; the null checks skip
        // whichever was never set.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        //解除注册
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts only to the keyboard's search action with non-empty text, which goes to the
        // result screen under the "name" key; returning false lets the editor run its default
        // handling too.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchView.getText().toString())) {
                Bundle bundle = new Bundle();
                bundle.putString("name", searchView.getText().toString());
                IntentUtil.redirectToNextActivity(this, PoiMapSearchResultActivity.class, bundle);
            }
        }
        return false;
    }

    /**
     * 接收eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //线程处理:Android下的主线程: 主线程保证 UI操作在UI线程
    public void onEvent(PoiInfo poiInfo) {
        // Recenters the map only for a PoiInfo whose phone number field holds "2"; a null event or
        // one with an empty field is ignored.
        if (poiInfo != null && !TextUtils.isEmpty(poiInfo.getPhoneNum())) {
            if (TextUtils.equals("2", poiInfo.getPhoneNum())) {
                initMapLocal(poiInfo.getLocation().latitude, poiInfo.getLocation().longitude);
            }
        }
    }

}
