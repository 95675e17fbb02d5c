/*
 * Lets a merchant view and edit the store's location: area text, detailed address, coordinates and
 * county code. On start it loads the current merchant record through StoreInfoPresenter and fills
 * both the fields and the request entity merchantReq from it. Picking a place in
 * PoiMapSearchActivity comes back as a PoiInfo EventBus event, which overwrites the fields and
 * coordinates and starts a reverse geocode whose adcode becomes countyCode. Save and return both
 * validate the two text fields and submit merchantReq, and the presenter's callback then decides
 * whether to open StoreImgActivity before closing.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.StoreInfoPresenter;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.AreaEntity;
import com.alpha.gather.business.entity.request.MerchantReqEntity;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.AreaContract;
import com.alpha.gather.business.mvp.contract.StoreInfoContract;
import com.alpha.gather.business.mvp.presenter.AreaPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreAreaActivity extends BaseToolBarActivity implements View.OnClickListener, StoreInfoContract.View, AreaContract.View, OnGetGeoCoderResultListener {
    private StoreInfoPresenter storeInfoPresenter;
    /**
     * Path selector for save and return: "1" sends them to a forward geocode instead of
     * submitting; it starts null and onEvent sets it to "2", and both of those lead to a direct
     * submit.
     */
    private String isFrom;
    private AreaPresenter areaPresenter;
    private GeoCoder mCoder;
    protected EditText etAddress;
    protected TextView btSave;
    protected TextView btFanhui;
    /**
     * Request built up over the screen's life: merchant id and coordinates come from the loaded
     * record or a picked place, and address detail and county code are added at submit time.
     */
    private MerchantReqEntity merchantReq;
    private List<AreaEntity> areaEntity;
    /**
     * Set to "1" when the loaded record already had an address detail; read after a successful
     * save.
     */
    private String isFinsiMsg;
    /**
     * Set to "2" only by the return button; it marks that a successful save must open
     * StoreImgActivity.
     */
    private String isFanHuiMsg;
    /**
     * County code sent with the request, taken as text from the adcode of the last successful
     * reverse geocode; null until one succeeds.
     */
    private String countyCode;
    protected TextView btLoad;
    protected TextView tvArea;
    protected TextView tvBuniess;
    protected TextView tvZtBzfTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_arra;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("位置信息");
        initView();
        // Created before the load request so that getOfflineMerchantEditInfo has an entity to
        // fill.
        merchantReq = new MerchantReqEntity();
        storeInfoPresenter = new StoreInfoPresenter(this);
        storeInfoPresenter.getOfflineMerchantEditInfo();
        areaPresenter = new AreaPresenter(this);
        // Needed for onEvent to receive the PoiInfo picked on the map screen; undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        tvBuniess = (TextView) findViewById(R.id.tv_buniess);
        tvArea = (TextView) findViewById(R.id.tv_area);
        btLoad = (TextView) findViewById(R.id.bt_load);
        btLoad.setOnClickListener(this);
        tvZtBzfTitle = (TextView) findViewById(R.id.tv_zt_bzf_title);
        etAddress = (EditText) findViewById(R.id.et_address);
        btSave = (TextView) findViewById(R.id.bt_save);
        btFanhui = (TextView) findViewById(R.id.bt_fanhui);
        btFanhui.setOnClickListener(this);
        btSave.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        // One GeoCoder serves both forward and reverse lookups; its results arrive in this
        // activity's listener methods, and it is destroyed in onDestroy.
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public void showIndustryInfoList(List<IndustryType> industryTypeList) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_load) {
            // The chosen place is not returned as an activity result; it comes back through
            // onEvent.
            IntentUtil.redirectToNextActivity(this, PoiMapSearchActivity.class);
        } else if (v.getId() == R.id.tv_area) {

        } else if (v.getId() == R.id.bt_save) {
            // Both checks stop the save with a toast before anything is sent, so an empty area or
            // address never reaches the presenter.
            if (TextUtils.isEmpty(tvArea.getText().toString())) {
                XToastUtil.showToast(StoreAreaActivity.this, "请选择地区");
                return;
            }
            if (TextUtils.isEmpty(etAddress.getText().toString())) {
                XToastUtil.showToast(StoreAreaActivity.this, "请填写详细地址及门牌号");
                return;
            }
            if (!TextUtils.isEmpty(isFrom) && TextUtils.equals("1", isFrom)) {
                getLatCode();
            } else {
                // countyCode is copied as it stands, so it is null if no place was picked and no
                // reverse geocode has succeeded.
                merchantReq.setAddressDetail(etAddress.getText().toString());
                merchantReq.setCountyCode(countyCode);
                storeInfoPresenter.submitMerchantByMerchant(merchantReq);
                Log.i("ppp", "onClick: " + new Gson().toJson(merchantReq));
            }
        } else if (v.getId() == R.id.bt_fanhui) {
            if (TextUtils.isEmpty(tvArea.getText().toString())) {
                XToastUtil.showToast(StoreAreaActivity.this, "请选择地区");
                return;
            }
            if (TextUtils.isEmpty(etAddress.getText().toString())) {
                XToastUtil.showToast(StoreAreaActivity.this, "请填写详细地址及门牌号");
                return;
            }
            if (!TextUtils.isEmpty(isFrom) && TextUtils.equals("1", isFrom)) {
                getLatCode();
            } else {
                merchantReq.setAddressDetail(etAddress.getText().toString());
                merchantReq.setCountyCode(countyCode);
                storeInfoPresenter.submitMerchantByMerchant(merchantReq);
                // This flag makes the success callback open StoreImgActivity whatever isFinsiMsg
                // holds.
                isFanHuiMsg = "2";
                Log.i("ppp", "onClick: " + new Gson().toJson(merchantReq));
            }
        }
    }

    private void getLatCode() {
        mCoder.geocode(new GeoCodeOption()
                .city(tvArea.getText().toString())
                .address(etAddress.getText().toString()));
    }

    private void getCityCode(LatLng latLng) {
        // Asks for the address near the picked point within radius 500; the answer lands in
        // onGetReverseGeoCodeResult.
        mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng).newVersion(1).radius(500));
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On a null or failed result countyCode keeps its previous value and only a toast is
        // shown.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            XToastUtil.showToast(StoreAreaActivity.this, "输入地址不正确");
            return;
        }
        reverseGeoCodeResult.getAddress();
        int adcode = reverseGeoCodeResult.getAdcode();
        // The integer adcode becomes its decimal text, e.g. 123456 gives "123456".
        countyCode = adcode + "";
    }

    @Override
    public void getOfflineMerchantEditInfo(MerchantSettingResponse response) {
        // A non-empty address marks the record as already filled, which keeps the save button from
        // moving on to StoreImgActivity.
        if (!TextUtils.isEmpty(response.getAddressDetail())) {
            isFinsiMsg = "1";
        }
        tvBuniess.setText(response.getTradingArea());
        etAddress.setText(response.getAddressDetail());
        tvArea.setText(response.getAreaName());
        // Coordinates are stored as text and are replaced if a place is picked later.
        merchantReq.setLat(response.getLat() + "");
        merchantReq.setLon(response.getLon() + "");
        // The loaded merchant id is carried along so the submit targets this merchant.
        merchantReq.setMerchantId(response.getMerchantId());
    }

    @Override
    public void editOfflineMerchant() {
    }

    /**
     * Navigation rule after a successful save: the return button always opens StoreImgActivity.
     * The save button opens it only when the loaded record had no address yet. This screen
     * stays open on failure.
     */
    @Override
    public void submitMerchantByMerchant(BaseResponse<ValueItem> baseResponse) {
        // Only status 200 counts as success.
        if (baseResponse.getStatus() == 200) {
            XToastUtil.showToast(StoreAreaActivity.this, "保存成功");
            if (!TextUtils.isEmpty(isFanHuiMsg)) {
                IntentUtil.redirectToNextActivity(this, StoreImgActivity.class);
            } else {
                if (TextUtils.isEmpty(isFinsiMsg)) {
                    IntentUtil.redirectToNextActivity(this, StoreImgActivity.class);
                }
            }
        } else {
            XToastUtil.showToast(StoreAreaActivity.this, baseResponse.getMessage());
            return;
        }
        this.finish();
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void getAreaInfo(List<AreaEntity> areaList) {
        areaEntity = areaList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiInfo entity) {
        if (entity != null) {
            // getPhoneNum is used as a marker: "2" builds the area from province, city and area,
            // e.g. "A", "B", "C" give "ABC"; any other non-empty value prefers uid, then name,
            // then that same concatenation. When it is empty, both text fields stay as they were.
            if (!TextUtils.isEmpty(entity.getPhoneNum())) {
                if (TextUtils.equals("2", entity.getPhoneNum())) {
                    tvArea.setText(entity.getProvince() + entity.getCity() + entity.getArea());
                    etAddress.setText(entity.getAddress());
                } else {
                    if (!TextUtils.isEmpty(entity.getUid())) {
                        tvArea.setText(entity.getUid());
                    } else {
                        if (!TextUtils.isEmpty(entity.getName())) {
                            tvArea.setText(entity.getName());
                        } else {
                            tvArea.setText(entity.getProvince() + entity.getCity() + entity.getArea());
                        }
                    }
                    etAddress.setText(entity.getAddress());
                }
            }
            // Coordinates and the reverse geocode run for every non-null event, even when the text
            // fields were left untouched; getLocation must be non-null here.
            merchantReq.setLat(entity.getLocation().latitude + "");
            merchantReq.setLon(entity.getLocation().longitude + "");
            getCityCode(entity.getLocation());
            // Marks the data as coming from a map pick, which keeps save and return on the
            // direct-submit path.
            isFrom = "2";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initWidget so the bus holds no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mCoder != null) {
            mCoder.destroy();
        }
    }
}
