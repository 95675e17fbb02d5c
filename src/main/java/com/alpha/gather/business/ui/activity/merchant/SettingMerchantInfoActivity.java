/*
 * Lets the user enter or edit an offline merchant's profile and submits it through a presenter.
 * initWidget reads the merchant id and apply status from the intent, sets up the pickers and list
 * adapters and, when an id is present, requests the saved record; showGetMerchantEditInfo then
 * copies that record into the views and backing lists. Images chosen in the picker return through
 * onActivityResult and are uploaded by the presenter. The upload callbacks append the returned
 * FileResponse items to photoList or qualiList and pass the list to the adapter again. commitClick
 * checks the fields in a fixed order and stops with a toast at the first failure; if all pass, it
 * builds a MerchantReq from the views, the lists and fields such as logos, areaCode, lat and lon,
 * and the presenter's success callbacks post EventBus events and close the screen.
 */
package com.alpha.gather.business.ui.activity.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.TimePicker;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.MyAddress;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.MerchantInfoEvent;
import com.alpha.gather.business.entity.event.MerchantStatus;
import com.alpha.gather.business.entity.request.MerchantReq;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.SettingMerchantInfoContract;
import com.alpha.gather.business.mvp.presenter.SettingMerchantInfoPresenter;
import com.alpha.gather.business.ui.activity.PickerMapActivity;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.business.ui.adapter.GridImageAdapter;
import com.alpha.gather.business.ui.adapter.LabelAdapter;
import com.alpha.gather.business.ui.adapter.LabelPartnerAdapter;
import com.alpha.gather.business.ui.view.MerchantClassifyView;
import com.alpha.gather.business.utils.DisplayUtils;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.github.nukc.stateview.StateView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingMerchantInfoActivity extends BaseToolBar2Activity implements MerchantClassifyView.CallBack, SettingMerchantInfoContract.View {



    /**
     * Request codes passed to the picture selector and the map picker, then switched on in
     * onActivityResult. They must stay distinct so that each result reaches the right branch.
     */
    public static final int CHOOSE_LOGO = 10;


    //商家门头
    public static final int CHOOSE_MERCHNAT_PHOTO = 11;
    //商家营业资质
    public static final int CHOOSE_MERCHNAT_QUALIF = 12;
    /**
     * Used with PickerMapActivity.start; the branch for it reads a MyAddress extra back from the
     * result.
     */
    public static final int CHOOSE_ADDRESS = 13;

    /**
     * logoUrl is only used to display the image in logoView. The logos value is what commitClick
     * sends as pic. Both are set by logoUploadSuccess or by the loaded record, and commitClick
     * rejects an empty logos.
     */
    String logoUrl = "";
    //返回的要提交给后台的logo路径
    String logos = "";
    //商家类型
    List<IndustryType> industryTypes = new ArrayList<>();
    TextView phoneView;
    ImageView logoView;
    TextView merchantNameView;
    TextView classifyView;
    EditText alipayNameView;
    TextView contactsView;
    TextView contactPhoneView;
    TextView cityView;
    EditText detailAddressView;
    TextView startTimeView;
    TextView endTimeView;
    RecyclerView partnerRecycleView;
    RelativeLayout partnerAddView;
    RecyclerView conductRecycleView;
    RecyclerView positionRecycleView;
    TextView pointView;
    TextView introductionView;
    TextView featureProductView;
    RecyclerView merchantPhotoRecycleView;
    RecyclerView qualifRecycleView;
    TextView commitView;

    CheckBox pledgeCheckView;
    LinearLayout llRestaurantView;
    LinearLayout llMarketView;
    CheckBox restaurantCheckView;
    CheckBox deliveryServiceCheckView;
    CheckBox normalCheckView;
    CheckBox quickCheckView;
    EditText quickDeliverMoneyView;
    EditText startDeliverMoneyView;
    StateView mStateView;

    /**
     * Images that were uploaded successfully, kept in display and submit order. This code only
     * adds to them with addAll, and commitClick needs at least one item in each list.
     */
    private List<FileResponse> photoList = new ArrayList<>();
    private List<FileResponse> qualiList = new ArrayList<>();

    LabelPartnerAdapter partnerAdapter;
    /**
     * Backing lists for the partner, feature label and position label adapters. The add handlers
     * check these sizes before calling addData, and commitClick reads each row's value from them.
     */
    private List<ValueItem> partnerList = new ArrayList<>();
    LabelAdapter conductAdapter;
    private List<ValueItem> conductList = new ArrayList<>();
    LabelAdapter positionAdapter;
    private List<ValueItem> positionList = new ArrayList<>();

    //图片选择器
    GridImageAdapter photoAdapter;
    GridImageAdapter qualifAdapter;

    String offlineMerchantId; //商家ID

    /**
     * currentType must be set before submission. currentTypeId decides which extra section
     * initMarketViews shows and which delivery flags commitClick sends.
     */
    IndustryType currentType;
    int currentTypeId;

    JDCityPicker cityPicker;
    //区域代码
    String areaCode = "";
    //区域名称
    String areaAddress = "";
    //详细地址
    String detailAddress = "";

    /**
     * Defaults written into the time views by initWidget. commitClick replaces both with the text
     * currently in those views.
     */
    String startTime = "09:00";
    String endTime = "22:00";

    SettingMerchantInfoPresenter settingMerchantInfoPresenter;

    /**
     * Limit for each image list. The add handlers pass the remaining slots to the picker: with 3
     * photos uploaded, 5 - 3 = 2 can still be picked; at 5, only a toast appears.
     */
    private int maxSelectNum = 5;
    /**
     * Set by the map picker result or by the loaded record and sent unchanged. They stay as empty
     * strings if neither has happened.
     */
    String lat = ""; //维度
    String lon = ""; //经度

    boolean isUpdate = false;

    /**
     * Null until a record loads or a map result returns. lllocalClick passes it, null or not, to
     * the map picker.
     */
    MyAddress myAddress;

    /**
     * initWidget reads both extras back under these same keys. A null or empty offlineId means no
     * record is requested.
     */
    public static void start(Activity activity, String offlineId,
                             String editApplyStatus) {
        Intent intent = new Intent(activity, SettingMerchantInfoActivity.class);
        intent.putExtra("offlineMerchantId", offlineId);
        intent.putExtra("editApplyStatus", editApplyStatus);
        activity.startActivity(intent);
    }

    /**
     * 申请中不能进行编辑商家信息
     */
    String editApplyStatus;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Both values come from the extras set by start. Either one is null if the screen was
        // opened without them.
        editApplyStatus = getIntent().getStringExtra("editApplyStatus");
        offlineMerchantId = getIntent().getStringExtra("offlineMerchantId");
        setTitle("设置联盟商家信息");
        settingMerchantInfoPresenter = new SettingMerchantInfoPresenter(this);

        //查询商家分类
        settingMerchantInfoPresenter.getIndustryInfo();

        mStateView = findViewById(R.id.stateView);

        // Each adapter is created over its backing list before any data arrives. The later load
        // and upload callbacks then only add to the lists and notify.
        initCitPicker();
        initPartner();
        initLabels();
        initPosiLabels();
        initPhotoList();
        initQualifList();

        // With the field defaults both values are empty here, so these branches only fill text if
        // the fields were set earlier.
        if (!TextUtils.isEmpty(areaAddress)) {
            cityView.setText(areaAddress);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            detailAddressView.setText(detailAddress);
        }

        startTimeView.setText(startTime);
        endTimeView.setText(endTime);


        // Without a merchant id, the form keeps its defaults and no saved record is requested.
        if (TextUtils.isEmpty(offlineMerchantId)) {
            return;
        }
        showWaitingDialog("加载中...", false);
        // getUser must return a user here, because getUserType is called on the result directly.
        User user = SharedPreferenceManager.getUser();
        settingMerchantInfoPresenter.getOfflineMerchantEditInfo(offlineMerchantId, user.getUserType());
    }


    private void initCitPicker() {

        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // When the province and city share an id, the city name is dropped. For example,
                // province P, city P and district D give "PD", while a different city C gives
                // "PCD". Either way, areaCode becomes the district id.
                if (province.getId().equals(city.getId())) {
                    areaAddress = province.getName() + district.getName();
                } else {
                    areaAddress = province.getName() + city.getName() + district.getName();
                }
                areaCode = district.getId();
                cityView.setText(areaAddress);
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * Vertical list with nested scrolling turned off, so it sizes to its rows inside the page
     * instead of scrolling on its own.
     */
    private void initPartner() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        partnerAdapter = new LabelPartnerAdapter(partnerList, false);
        partnerRecycleView.setNestedScrollingEnabled(false);
        partnerRecycleView.setLayoutManager(linearLayoutManager);
        partnerRecycleView.setAdapter(partnerAdapter);

    }

    private void initLabels() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        conductAdapter = new LabelAdapter(conductList);
        conductRecycleView.setNestedScrollingEnabled(false);
        conductRecycleView.setLayoutManager(linearLayoutManager);
        conductRecycleView.setAdapter(conductAdapter);
    }

    /**
     * Set up like the feature label list, except this adapter is flagged with
     * setPositionLabel(true).
     */
    private void initPosiLabels() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        positionAdapter = new LabelAdapter(positionList);
        positionAdapter.setPositionLabel(true);
        positionRecycleView.setNestedScrollingEnabled(false);
        positionRecycleView.setLayoutManager(linearLayoutManager);
        positionRecycleView.setAdapter(positionAdapter);
    }

    /**
     * Horizontal image strip. The select limit is the number of slots left: with an empty
     * qualiList that is 5 - 0 = 5.
     */
    private void initQualifList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        qualifAdapter = new GridImageAdapter(this, onAddPicClickListener2);
        qualifAdapter.setList(qualiList);
        qualifAdapter.setSelectMax(maxSelectNum - qualiList.size());
        qualifRecycleView.setNestedScrollingEnabled(false);
        qualifRecycleView.setLayoutManager(linearLayoutManager);
        qualifRecycleView.setAdapter(qualifAdapter);
    }

    private void initPhotoList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        photoAdapter = new GridImageAdapter(this, onAddPicClickListener1);
        photoAdapter.setList(photoList);
        photoAdapter.setSelectMax(maxSelectNum - positionList.size());
        merchantPhotoRecycleView.setAdapter(photoAdapter);
        merchantPhotoRecycleView.setNestedScrollingEnabled(false);
        merchantPhotoRecycleView.setLayoutManager(linearLayoutManager);
        merchantPhotoRecycleView.setAdapter(photoAdapter);
    }

    /**
     * Add-picture handler for merchant photos. It computes the remaining slots from photoList and
     * opens the selector with cropping enabled (isTailor true), returning under
     * CHOOSE_MERCHNAT_PHOTO.
     */
    GridImageAdapter.onAddPicClickListener onAddPicClickListener1 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            int remainNum = maxSelectNum - photoList.size();
            if (remainNum == 0) {
                XToastUtil.showToast(SettingMerchantInfoActivity.this,
                        "最多选择" + maxSelectNum + "张照片");
                return;
            }
            initSelector(true, remainNum, CHOOSE_MERCHNAT_PHOTO);
        }
    };


    /**
     * Same as the photo handler, but counts qualiList and opens the selector without cropping,
     * returning under CHOOSE_MERCHNAT_QUALIF.
     */
    GridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            int remainNum = maxSelectNum - qualiList.size();
            if (remainNum == 0) {
                XToastUtil.showToast(SettingMerchantInfoActivity.this,
                        "最多选择" + maxSelectNum + "张照片");
                return;
            }
            initSelector(false, remainNum, CHOOSE_MERCHNAT_QUALIF);
        }
    };

    public void llAreaClicl() {

    }

    /**
     * Single-image pick with a 1:1 crop and compression. onActivityResult takes the first returned
     * item under CHOOSE_LOGO and uploads it.
     */
    public void llLogoClick() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .minimumCompressSize(100)
                .forResult(CHOOSE_LOGO);

    }

    MerchantClassifyView classifyDialog;

    /**
     * Three outcomes per tap. With no categories loaded, it requests them and shows nothing. With
     * the popup showing, it closes it. Otherwise it builds a new popup anchored to the tapped view
     * and registers this activity to receive the choice in callback.
     */
    public void llCategoryClick(View view) {

        if (industryTypes.size() == 0) {
            settingMerchantInfoPresenter.getIndustryInfo();
            return;
        }

        if (classifyDialog != null && classifyDialog.isShow()) {
            classifyDialog.dismiss();
            classifyDialog = null;
            return;
        }

        classifyDialog = new MerchantClassifyView(SettingMerchantInfoActivity.this, industryTypes);
        classifyDialog.setCallBack(this);
        new XPopup.Builder(SettingMerchantInfoActivity.this)
                .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        // Clearing the reference on dismiss makes the next tap build a fresh popup
                        // instead of trying to close one that is gone.
                        classifyDialog = null;
                    }
                })
                .asCustom(classifyDialog)
                .show();


    }

    /**
     * Copies the current form values into the existing address first, so the map picker opens on
     * what the user typed. If no record has loaded yet, null is passed.
     */
    public void lllocalClick() {

        if (myAddress != null) {
            myAddress.setLatitude(lat);
            myAddress.setLongitude(lon);
            myAddress.setCode(areaCode);
            myAddress.setAreaAddress(cityView.getText().toString());
            myAddress.setAreaDetail(detailAddressView.getText().toString().trim());
        }
        PickerMapActivity.start(this, CHOOSE_ADDRESS, myAddress);


    }

    /**
     * The picker starts at the current clock time, not at the time already shown. The picked hour
     * and minute strings are joined with ":" into the view, which commitClick reads as text.
     */
    public void llStartTimeClick() {

        TimePicker picker = new TimePicker(this, 3);
        picker.setTextColor(getResources().getColor(R.color.F49E0B));
        picker.setLabelTextColor(getResources().getColor(R.color.F49E0B));
        picker.setDividerColor(getResources().getColor(R.color.F49E0B));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        picker.setTopLineVisible(false);
        picker.setTextPadding(DisplayUtils.dp2px(15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                startTimeView.setText(hour + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * Mirrors llStartTimeClick, but writes into endTimeView.
     */
    public void llEndimeClick() {

        TimePicker picker = new TimePicker(this, 3);
        picker.setTextColor(getResources().getColor(R.color.F49E0B));
        picker.setLabelTextColor(getResources().getColor(R.color.F49E0B));
        picker.setDividerColor(getResources().getColor(R.color.F49E0B));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        picker.setTopLineVisible(false);
        picker.setTextPadding(DisplayUtils.dp2px(15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                endTimeView.setText(hour + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * Adds one blank row. Unlike the label lists there is no row limit; commitClick validates the
     * rows later.
     */
    public void partnerAddViewClick() {
        partnerAdapter.addData(new ValueItem());
    }

    public void conductAddClick() {

        // At three rows or more, the add is refused with a toast, so the list holds at most three
        // rows added through this button.
        if (conductList.size() >= 3) {
            XToastUtil.showToast(this, "最多添加3条宣传标签");
            return;
        }
        conductAdapter.addData(new ValueItem());
    }

    public void positionAddClick() {
        if (positionList.size() >= 3) {
            XToastUtil.showToast(this, "最多添加3条位置标签");
            return;
        }

        positionAdapter.addData(new ValueItem());
    }

    /**
     * 提交商家信息
     */
    public void commitClick() {

        // While the apply status is APPLY_IN, submission is refused before any field is read.
        if ("APPLY_IN".equals(editApplyStatus)) {
            XToastUtil.showToast(SettingMerchantInfoActivity.this,
                    "商家正在申请中,暂时不能修改信息");
            return;
        }

        MerchantReq merchantReq = new MerchantReq();
        merchantReq.setMerchantId(offlineMerchantId);
        // The phone text is stored in the phoneNum field and sent without any check.
        phoneNum = phoneView.getText().toString().trim();
        merchantReq.setPhoneNum(phoneNum);

        String merchantName = merchantNameView.getText().toString().trim();
        if (TextUtils.isEmpty(merchantName)) {
            XToastUtil.showToast(this, "请输入商家名称");
            return;
        }
        merchantReq.setName(merchantName);
        // logos is only non-empty after a logo upload succeeds or a saved record loads, so a new
        // merchant must upload a logo first.
        if (TextUtils.isEmpty(logos)) {
            XToastUtil.showToast(this, "请上传LOGO");
            return;
        }
        merchantReq.setPic(logos);

        if (currentType == null) {
            XToastUtil.showToast(this, "请选择分类");
            return;
        }

        merchantReq.setIndustryIdTwo(currentType.getId());

        String alipayName = alipayNameView.getText().toString().trim();
        if (TextUtils.isEmpty(alipayName)) {
            XToastUtil.showToast(this, "请输入支付宝真实姓名");
            return;
        }
        merchantReq.setRealName(alipayName);

        String contactsName = contactsView.getText().toString().trim();
        if (TextUtils.isEmpty(contactsName)) {
            XToastUtil.showToast(this, "请输入联系人");
            return;
        }
        merchantReq.setContactName(contactsName);

        String contactsPhone = contactPhoneView.getText().toString().trim();
        if (TextUtils.isEmpty(contactsPhone)) {
            XToastUtil.showToast(this, "请输入联系电话");
            return;
        }
        merchantReq.setContactPhone(contactsPhone);


        // Only a city picker choice, a map result or a loaded record sets areaCode, so text shown
        // in cityView alone does not pass this check.
        if (TextUtils.isEmpty(areaCode)) {
            XToastUtil.showToast(this, "请选择所在区域");
            return;
        }
        merchantReq.setCountyCode(areaCode);


        String detailAddress = detailAddressView.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            XToastUtil.showToast(this, "请输入详细地址");
            return;
        }
        merchantReq.setAddressDetail(detailAddress);

        merchantReq.setLat(lat);
        merchantReq.setLon(lon);


        startTime = startTimeView.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            XToastUtil.showToast(this, "请选择营业开始时间");
            return;
        }
        merchantReq.setOperateStartTime(startTime);


        endTime = endTimeView.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            XToastUtil.showToast(this, "请选择营业结束时间");
            return;
        }
        merchantReq.setOperateEndTime(endTime);


        // Each partner value must be non-empty, exactly 11 characters after trimming, and start
        // with "1". For example, an 11-character value starting with "2" fails on the prefix
        // check, and a 10-character value fails on length.
        for (ValueItem item : partnerList) {
            if (TextUtils.isEmpty(item.getValue())) {
                XToastUtil.showToast(this, "请输入合伙人手机号");
                return;
            }

            if (item.getValue().trim().length() != 11) {
                XToastUtil.showToast(this, "请输入11位手机号");
                return;
            }

            String phoneNum = item.getValue().trim();
            if (!phoneNum.startsWith("1")) {
                XToastUtil.showToast(this, "手机号必须是1开头");
                return;
            }

        }

        //检查相同手机号码
        if (partnerList.size() > 1) {

            for (int i = 0; i < partnerList.size() - 1; i++) {
                ValueItem item1 = partnerList.get(i);
                for (int j = i + 1; j < partnerList.size(); j++) {

                    if (item1.getValue().trim().equals(partnerList.get(j).getValue().trim())) {
                        XToastUtil.showToast(this, "合作伙伴不能有相同号码");
                        return;
                    }


                }
            }
        }


        // The limit applies to the combined length of all rows, not to each row. For example, rows
        // of 5 and 7 characters total 12 and pass, while 5 and 8 fail.
        String featureLabels = "";
        for (ValueItem item : conductList) {
            featureLabels += item.getValue();
        }
        if (featureLabels.length() > 12) {
            XToastUtil.showToast(this, "宣传标签最多12个字");
            return;
        }

        String addressLabels = "";
        for (ValueItem item : positionList) {
            addressLabels += item.getValue();
        }

        if (addressLabels.length() > 12) {
            XToastUtil.showToast(this, "位置标签最多12个字");
            return;
        }


        // Each list is sent as its plain row values, in the same order as the rows.
        merchantReq.setPartnerList(transValueList(partnerList));
        merchantReq.setFeatureLabels(transValueList(conductList));
        merchantReq.setAddressLabels(transValueList(positionList));


        String rateStr = pointView.getText().toString().trim();
        if (TextUtils.isEmpty(rateStr)) {
            XToastUtil.showToast(this, "请输入积分比例");
            return;
        }

        // An input like "1.5" or a number above the int range cannot be parsed and gets the same
        // toast. Only whole numbers from 1 to 99 pass this check.
        int rate;
        try {
            rate = Integer.parseInt(rateStr);
        } catch (NumberFormatException e) {
            rate = 0;
        }
        if (rate < 1 || rate > 99) {
            XToastUtil.showToast(this, "积分比例必须是1-99的整数");
            return;
        }
        // The original text is sent, not the parsed int. At this point that text is a whole number
        // from 1 to 99.
        merchantReq.setPointRate(rateStr);

        String introductionStr = introductionView.getText().toString().trim();
        if (TextUtils.isEmpty(introductionStr)) {
            XToastUtil.showToast(this, "请输入商家介绍");
            return;
        }

        // The length is counted after trimming and must be from 20 to 80 characters inclusive.
        if (introductionStr.length() < 20 || introductionStr.length() > 80) {
            XToastUtil.showToast(this, "商家介绍最少20字，最多80字");
            return;
        }
        merchantReq.setIntroduction(introductionStr);


        String featureProductStr = featureProductView.getText().toString().trim();
        if (TextUtils.isEmpty(featureProductStr)) {
            XToastUtil.showToast(this, "请输入特色推荐");
            return;
        }
        merchantReq.setFeatureProduct(featureProductStr);

        if (photoList.size() == 0) {
            XToastUtil.showToast(this, "请上传商家照片");
            return;
        }
        merchantReq.setPics(transFileResponse(photoList));
        if (qualiList.size() == 0) {
            XToastUtil.showToast(this, "请上传资质照片");
            return;
        }

        merchantReq.setQualifications(transFileResponse(qualiList));
        merchantReq.setPledge(pledgeCheckView.isChecked());


        // Type ids 6 to 21 send only the reserve flag. Id 45 sends delivery options and fees. Any
        // other id sends reserve and delivery both false. These ranges match the sections shown by
        // initMarketViews.
        if (currentTypeId >= 6 && currentTypeId <= 21) {
            merchantReq.setReserve(restaurantCheckView.isChecked());
            merchantReq.setDelivery(false);
        } else if (currentTypeId == 45) {
            merchantReq.setReserve(false);
            merchantReq.setDelivery(deliveryServiceCheckView.isChecked());
            merchantReq.setCommonDelivery(normalCheckView.isChecked());
            merchantReq.setFastDelivery(quickCheckView.isChecked());


            // The fast delivery fee is sent only when that option is checked. Text that is empty
            // or cannot be parsed becomes 0, so "abc" is sent as "0.0" and "12" as "12.0".
            boolean checked = quickCheckView.isChecked();
            if (checked) {

                String moneyStr = quickDeliverMoneyView.getText().toString().trim();
                double money = 0;
                try {
                    money = Double.parseDouble(moneyStr);
                } catch (Exception e) {

                }
                merchantReq.setFastDeliveryMoneyStr("" + money);

            }

            // In this branch the starting delivery fee is always sent, using the same parse rule:
            // empty text is sent as "0.0".
            String deliverMoney = startDeliverMoneyView.getText().toString().trim();
            double deliverMoneyStartMoney = 0;
            try {
                deliverMoneyStartMoney = Double.parseDouble(deliverMoney);
            } catch (Exception e) {

            }

            merchantReq.setDeliveryMoneyStr("" + deliverMoneyStartMoney);

        } else {
            merchantReq.setReserve(false);
            merchantReq.setDelivery(false);
        }


        // The button stays disabled until a failure callback or isInterceptException enables it
        // again. On success the screen finishes instead.
        commitView.setEnabled(false);
        showWaitingDialog("资料提交中...", false);
        settingMerchantInfoPresenter.applyEditMerchant(merchantReq);


    }

    /**
     * maxNum is the number of slots left in the list that requested the pick. When isTailor is
     * true, cropping is locked to a 9:5 ratio; otherwise the images are not cropped.
     */
    protected void initSelector(boolean isTailor, int maxNum, int requestCode) {

        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());

        pictureSelectionModel.maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .rotateEnabled(false)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .minimumCompressSize(100);

        if (isTailor) {
            pictureSelectionModel.withAspectRatio(9, 5)
                    .enableCrop(true);
        } else {
            pictureSelectionModel.enableCrop(false);
        }

        pictureSelectionModel.forResult(requestCode);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results that are not RESULT_OK, such as a cancelled pick, do nothing here. super is
        // called in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_LOGO:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used. The upload path prefers the compressed
                    // file, then the cropped file, then the original.
                    LocalMedia localMedia = localMedias.get(0);
                    String localPath;
                    if (localMedia.isCompressed()) {
                        localPath = localMedia.getCompressPath();
                    } else if (localMedia.isCut()) {
                        localPath = localMedia.getCutPath();
                    } else {
                        localPath = localMedia.getPath();
                    }
                    showWaitingDialog("图片上传中...", false);
                    settingMerchantInfoPresenter.uploadLogo(new File(localPath));
                    break;
                case CHOOSE_MERCHNAT_PHOTO:
                    List<LocalMedia> localMedias1 = PictureSelector.obtainMultipleResult(data);
                    showWaitingDialog("图片上传中...", false);
                    settingMerchantInfoPresenter.uploadFileArray(trancFileList(localMedias1));
                    break;

                case CHOOSE_MERCHNAT_QUALIF: //选择营业资质
                    List<LocalMedia> localMedia2 = PictureSelector.obtainMultipleResult(data);
                    showWaitingDialog("图片上传中...", false);
                    settingMerchantInfoPresenter.uploadFileArray2(trancFileList(localMedia2));
                    break;
                case CHOOSE_ADDRESS:
                    //选择地址
                    myAddress = (MyAddress) data.getSerializableExtra("myAddress");
                    areaCode = myAddress.getCode();
                    areaAddress = myAddress.getAreaAddress();
                    cityView.setText(areaAddress);
                    detailAddressView.setText(myAddress.getAreaDetail());
                    lat = myAddress.getLatitude();
                    lon = myAddress.getLongitude();
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns only the original paths, ignoring any compressed or cropped copies.
     */
    public static List<String> trancList(List<LocalMedia> list) {
        List<String> narr = new ArrayList<>();
        for (LocalMedia localMedia : list) {
            narr.add(localMedia.getPath());
        }
        return narr;
    }

    /**
     * Uses the same path preference as the logo branch: compressed, then cropped, then original.
     * The files come back in selection order.
     */
    public static List<File> trancFileList(List<LocalMedia> list) {
        List<File> files = new ArrayList<>();
        for (LocalMedia localMedia : list) {

            String localPath;
            if (localMedia.isCompressed()) {
                localPath = localMedia.getCompressPath();
            } else if (localMedia.isCut()) {
                localPath = localMedia.getCutPath();
            } else {
                localPath = localMedia.getPath();
            }
            File file = new File(localPath);
            files.add(file);
        }
        return files;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_merchant_info;
    }

    /**
     * Records the type id for commitClick and shows at most one of the two extra sections: ids 6
     * to 21 show llRestaurantView, id 45 shows llMarketView, and any other id hides both.
     */
    protected void initMarketViews(int currentTypeId) {
        this.currentTypeId = currentTypeId;

        if (currentTypeId >= 6 && currentTypeId <= 21) {
            llRestaurantView.setVisibility(View.VISIBLE);
            llMarketView.setVisibility(View.GONE);
        } else if (currentTypeId == 45){
            llRestaurantView.setVisibility(View.GONE);
            llMarketView.setVisibility(View.VISIBLE);
        }else{
            llRestaurantView.setVisibility(View.GONE);
            llMarketView.setVisibility(View.GONE);
        }

    }

    @Override
    public void callback(Object o) {
        // A selection that arrives after the activity is destroyed is ignored, so no views are
        // touched.
        if (mIsDestroy) return;
        IndustryType merchantType = (IndustryType) o;
        currentType = merchantType;
        classifyView.setText(merchantType.getCustomeName());
        // The chosen type's id must be numeric text, or parseInt throws.
        initMarketViews(Integer.parseInt(merchantType.getId()));
    }

    @Override
    public void showIndustryInfoList(List<IndustryType> list) {
        // A null or empty result leaves the previous list as it was; a non-empty result replaces
        // the list entirely.
        if (list != null && list.size() > 0) {
            industryTypes.clear();
            industryTypes.addAll(list);
        }
    }

    @Override
    public void logoUploadSuccess(FileResponse fileResponse) {
        closeWaitingDialog();
        logoUrl = fileResponse.getUrl();
        logos = fileResponse.getFile();
        GlideUtil.showImgDef(logoUrl, R.mipmap.img_small_xlj, logoView);
        XToastUtil.showToast(this, "logo上传成功");
    }

    @Override
    public void logoUploadFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "logo上传失败");
    }

    @Override
    public void uploadMerPhotoSucess(List<FileResponse> fileResponseList) {
        closeWaitingDialog();
        //商家照片
        photoList.addAll(fileResponseList);
        photoAdapter.setList(photoList);
        photoAdapter.notifyDataSetChanged();
        XToastUtil.showToast(this, "图片上传成功");

    }

    @Override
    public void uploadMerPhotoFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "图片上传失败");
    }

    @Override
    public void uploadMerQualifSucess(List<FileResponse> fileResponseList) {
        closeWaitingDialog();
        qualiList.addAll(fileResponseList);
        qualifAdapter.setList(qualiList);
        qualifAdapter.notifyDataSetChanged();
        XToastUtil.showToast(this, "图片上传成功");
    }

    @Override
    public void uploadMerQualifFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "图片上传失败");
    }

    /**
     * Posts a status event and an info event carrying this merchant id for other screens that
     * listen, then closes the screen.
     */
    @Override
    public void showEditOfflineMerchant(ValueItem valueItem) {
        //离线商家提交成功
        SharedPreferenceManager.getUser();
        EventBus.getDefault().post(new MerchantStatus(""));
        EventBus.getDefault().post(new MerchantInfoEvent(offlineMerchantId));
        closeWaitingDialog();
        XToastUtil.showToast(this, "商家资料提交成功");
        finish();
    }

    @Override
    public void showEditOfflineMerchantFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "商家资料提交失败");
        commitView.setEnabled(true);
    }

    /**
     * Restores the commit button and closes the waiting dialog, as the failure path does, but
     * shows no toast.
     */
    @Override
    public void isInterceptException() {
        commitView.setEnabled(true);
        closeWaitingDialog();
    }


    /**
     * Unlike showEditOfflineMerchant, this success path posts only the status event.
     */
    @Override
    public void editIronMerchant(ValueItem valueItem) {
        EventBus.getDefault().post(new MerchantStatus(""));
        closeWaitingDialog();
        XToastUtil.showToast(this, "商家资料提交成功");
        finish();
    }

    @Override
    public void editIronMerchantFail() {
    }

    String phoneNum;

    /**
     * Copies the saved record into the form. currentType is rebuilt from the second-level industry
     * id, and its display name is the two industry names joined by "/".
     */
    @Override
    public void showGetMerchantEditInfo(MerchantSettingResponse data) {
        closeWaitingDialog();
        //展示数据
        phoneNum = data.getPhoneNum();
        phoneView.setText(phoneNum);
        merchantNameView.setText(data.getName());
        currentType = new IndustryType(data.getIndustryIdTwo() + "", "");
        currentType.setCustomeName(data.getIndustryName() + "/" + data.getIndustryNameTwo());
        classifyView.setText(currentType.getCustomeName());
        if (TextUtils.isEmpty(data.getRealName())) {
            alipayNameView.setText("");
        } else {
            alipayNameView.setText(data.getRealName());
        }

        contactsView.setText(data.getContactName());
        contactPhoneView.setText(data.getContactPhone());
        lat = data.getLat();
        lon = data.getLon();
        areaCode = data.getCountyCode();
        // An empty area name, or the literal "nullnullnull", leaves the city view unchanged.
        // areaCode is still taken from the record.
        if (!TextUtils.isEmpty(data.getAreaName())
                && !data.getAreaName().equals("nullnullnull")) {
            cityView.setText(data.getAreaName());
        }
        detailAddressView.setText(data.getAddressDetail());

        // Prepares the address that lllocalClick later hands to the map picker.
        myAddress = new MyAddress();
        myAddress.setLatitude(lat);
        myAddress.setLongitude(lon);
        myAddress.setCode(areaCode);
        myAddress.setAreaAddress(data.getAreaName());
        myAddress.setAreaDetail(data.getAddressDetail());

        startTimeView.setText(data.getOperateStartTime());
        endTimeView.setText(data.getOperateEndTime());
        pointView.setText(data.getPointRate());
        introductionView.setText(data.getIntroduction());
        featureProductView.setText(data.getFeatureProduct());


        // Appends the saved rows to whatever the lists already hold, then tells each adapter to
        // redraw.
        partnerList.addAll(transString(data.getPartnerList()));
        partnerAdapter.notifyDataSetChanged();

        conductList.addAll(transString(data.getFeatureLabels()));
        conductAdapter.notifyDataSetChanged();
        positionList.addAll(transString(data.getAddressLabels()));
        positionAdapter.notifyDataSetChanged();

        // The record must include a pic, because getUrl is called on it directly. Its file value
        // becomes the logos that commitClick requires.
        FileResponse logo = data.getPic();
        logoUrl = logo.getUrl();
        logos = logo.getFile();
        GlideUtil.showImgDef(logoUrl, R.mipmap.img_small_xlj, logoView);
        photoList.addAll(data.getPics());
        photoAdapter.setList(photoList);
        photoAdapter.notifyDataSetChanged();
        qualiList.addAll(data.getQualifications());
        qualifAdapter.setList(qualiList);
        qualifAdapter.notifyDataSetChanged();
        pledgeCheckView.setChecked(data.isPledge());

        restaurantCheckView.setChecked(data.isReserve());
        deliveryServiceCheckView.setChecked(data.isDelivery());
        normalCheckView.setChecked(data.isCommonDelivery());
        quickCheckView.setChecked(data.isFastDelivery());
        if (!TextUtils.isEmpty(data.getFastDeliveryMoney())) {
            quickDeliverMoneyView.setText(data.getFastDeliveryMoney());
        } else {
            quickDeliverMoneyView.setText("");
        }
        if (!TextUtils.isEmpty(data.getDeliveryMoney())) {
            startDeliverMoneyView.setText(data.getDeliveryMoney());
        } else {
            startDeliverMoneyView.setText("");
        }


        // Uses the record's type id so the matching extra section shows and commitClick sends the
        // matching flags.
        initMarketViews(data.getIndustryIdTwo());


    }

    @Override
    public void showGetMerchantEditInfFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "查询出错");
    }

    private List<String> transValueList(List<ValueItem> valueItems) {
        List<String> nArr = new ArrayList<>();
        for (ValueItem item : valueItems) {
            nArr.add(item.getValue());
        }
        return nArr;
    }

    /**
     * Wraps each saved string as a ValueItem with an empty first field, matching the rows created
     * by the add handlers.
     */
    private List<ValueItem> transString(List<String> valueItems) {
        List<ValueItem> nArr = new ArrayList<>();
        for (String str : valueItems) {
            ValueItem valueItem = new ValueItem("", str);
            nArr.add(valueItem);
        }
        return nArr;
    }


    /**
     * Sends each image's file value, not its display URL.
     */
    private List<String> transFileResponse(List<FileResponse> fileResponses) {
        List<String> nArr = new ArrayList<>();
        for (FileResponse item : fileResponses) {
            nArr.add(item.getFile());
        }
        return nArr;
    }
}
