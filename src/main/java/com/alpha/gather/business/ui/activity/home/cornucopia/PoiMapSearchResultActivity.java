/*
 * Runs a keyword place search for the text passed in under "name". The first location fix sets the
 * city label and area code and starts the first search; the keyboard's search key reruns it with
 * the current text. Each PoiSearch result replaces the list adapter, and the confirm button posts
 * an ItemEvent for POI_ACTIVITY on EventBus before closing.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.MapPoiSearchAdapter;
import com.alpha.gather.business.utils.ViewsUtil;
import com.alpha.gather.business.utils.XPermissionUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class PoiMapSearchResultActivity extends BaseToolBarActivity implements OnGetPoiSearchResultListener, TextView.OnEditorActionListener {
    protected TextView btRight;
    protected TextView tvArea;
    protected EditText searchView;
    protected RecyclerView mRecyclerView;
    private LocationClient mLocationClient;
    /**
     * Makes only the first fix set the city and start a search, even though the client reports
     * every 1000 ms.
     */
    boolean isFirstLoc = true;
    private PoiSearch mPoiSearch;
    private MapPoiSearchAdapter mapPoiSearchAdapter;//数据adapter
    private String searchInfo;//搜索信息
    /**
     * Set from the first location fix; results of a search started before then get a null code.
     */
    private String adCode;//区码

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("定位");
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        btRight.setText("确定");
        getMark();
        startLoad();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The passed-in text is only shown here; searching waits for the first fix or the search
        // key.
        searchInfo = getIntent().getStringExtra("name");
        searchView.setText(searchInfo);
        searchView.setOnEditorActionListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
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
        option.setCoorType("gcj02");
        option.setScanSpan(1000);
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.start();
    }


    private void getMark() {
        //确定：通知结果并关闭页面
        btRight.setOnClickListener(v -> {
            // Confirm announces POI_ACTIVITY on EventBus, hides the keyboard and closes.
            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.POI_ACTIVITY));
            ViewsUtil.closeSoftInput(this);
            finish();
        });
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or null place list leaves the current list as it is; otherwise a new
        // adapter replaces it, carrying adCode and empty province, city and district.
        if (poiResult != null && poiResult.getAllPoi() != null) {
            Log.i("kkk", "onGetPoiResult: " + new Gson().toJson(poiResult));
            mapPoiSearchAdapter = new MapPoiSearchAdapter(adCode, "", "", "", "2", poiResult.getAllPoi());
            mRecyclerView.setAdapter(mapPoiSearchAdapter);
            mapPoiSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                mapPoiSearchAdapter.setSelect(position);
            });
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    private void searchData() {
        // Searches by keyword in the city shown in tvArea, which holds the layout's own text until
        // the first fix; cityLimit(false) lets results come from outside that city.
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(tvArea.getText().toString())
                .keyword(searchView.getText().toString())
                .cityLimit(false)
                .scope(2));

    }

    /**
     * 地市定位
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location) {
                if (isFirstLoc) {
                    isFirstLoc = false;
                    tvArea.setText(location.getCity());
                    // Label and code are set before searchData, so this first search uses the
                    // fix's city.
                    adCode = location.getAdCode();
                    searchData();
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Each search key press reruns the search with the current text; returning false keeps the
        // editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchData();
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search instance and stops location updates; both are created in initWidget.
        mPoiSearch.destroy();
        mLocationClient.stop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_map_search_result;
    }


}
