/*
 * Collects a merchant's profile and submits it through a presenter, either as a new record or as
 * an edit of an existing one, after validating every field. The profile covers name, logo,
 * category, payee name, contacts, area and address, opening hours, partner phones, labels, point
 * rate, introduction, store photos and qualification images. initWidget reads the phone number and
 * an optional merchant id from the intent and sets up the pickers and the five list adapters. If
 * an id is present, it asks the presenter for that record, which comes back through
 * showGetMerchantEditInfo and fills the form. The pickers, gallery results, presenter callbacks
 * and the EventBus handler onEvent write shared fields such as areaCode, lat, lon, logos,
 * currentType and the image lists. commitClick then reads these fields to build the request.
 * Images are uploaded as soon as they are chosen, so the image lists hold server responses rather
 * than local files.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.TimePicker;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.MyAddress;
import com.alpha.gather.business.entity.event.MerchantStatus;
import com.alpha.gather.business.entity.request.MerchantReq;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.SettingMerchantInfoContract;
import com.alpha.gather.business.mvp.presenter.SettingMerchantInfoPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.activity.home.cornucopia.PoiMapSearchActivity;
import com.alpha.gather.business.ui.adapter.GridImageAdapter;
import com.alpha.gather.business.ui.adapter.LabelAdapter;
import com.alpha.gather.business.ui.adapter.LabelPartnerAdapter;
import com.alpha.gather.business.ui.view.MerchantClassifyView;
import com.alpha.gather.business.utils.DisplayUtils;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.baidu.mapapi.search.core.PoiInfo;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the category popup's callback and the presenter's view contract. The presenter
 * reports every network result through the overridden methods below.
 */
public class ApplyMerchantInfoActivity extends BaseToolBarActivity
        implements MerchantClassifyView.CallBack, SettingMerchantInfoContract.View {

    /**
     * These widget fields are assigned by the generated view injector, not in this class, so they
     * are null until injection has run.
     */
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

    /**
     * Looked up directly in initWidget rather than by the injector.
     */
    StateView mStateView;

    SettingMerchantInfoPresenter settingMerchantInfoPresenter;

    /**
     * logoUrl is used only to display the logo. logos is the file identifier sent with the
     * request, and commitClick refuses to submit while it is empty.
     */
    String logoUrl = "";
    String logos = "";

    /**
     * Filled by showIndustryInfoList. While it is empty, a tap on the category row triggers
     * another fetch instead of opening the popup.
     */
    List<IndustryType> industryTypes = new ArrayList<>();

    /**
     * Non-null only while a category popup exists. It is cleared on dismiss, so each tap either
     * closes the open popup or builds a new one.
     */
    MerchantClassifyView classifyDialog;

    /**
     * These request codes route the gallery results in onActivityResult.
     */
    public static final int CHOOSE_LOGO = 10;
    public static final int CHOOSE_MERCHNAT_PHOTO = 11;
    public static final int CHOOSE_MERCHNAT_QUALIF = 12;
    public static final int CHOOSE_ADDRESS = 13;

    /**
     * These image lists are handed to their adapters through setList and grow through the upload
     * success callbacks. commitClick requires each list to be non-empty.
     */
    private List<FileResponse> photoList = new ArrayList<>();
    private List<FileResponse> qualiList = new ArrayList<>();
    /**
     * These list instances are passed to their adapters at setup. commitClick and the three-row
     * caps read them directly.
     */
    private List<ValueItem> partnerList = new ArrayList<>();
    private List<ValueItem> conductList = new ArrayList<>();
    private List<ValueItem> positionList = new ArrayList<>();

    JDCityPicker cityPicker;

    /**
     * areaCode is required to submit. It can come from the city picker's district id, an address
     * result, a POI's postCode, or a loaded record.
     */
    String areaCode = "";
    String areaAddress = "";
    String detailAddress = "";

    /**
     * These are the default hours shown at first. commitClick rereads both values from the views,
     * so it submits whatever the time pickers last wrote.
     */
    String startTime = "09:00";
    String endTime = "22:00";

    /**
     * Set by the category popup callback or by a loaded record. commitClick refuses to submit
     * while it is null.
     */
    IndustryType currentType;

    LabelAdapter conductAdapter;

    LabelAdapter positionAdapter;
    LabelPartnerAdapter partnerAdapter;
    GridImageAdapter photoAdapter;
    GridImageAdapter qualifAdapter;
    /**
     * Caps each image list at 5. The picker is opened for 5 minus the current count, so with 3
     * photos uploaded it allows 2 more.
     */
    private int maxSelectNum = 5;

    /**
     * Rebuilt when a record is loaded, and replaced by an address result. onEvent falls back to
     * its coordinates when it receives a null POI.
     */
    MyAddress myAddress;

    /**
     * Coordinates are kept as strings and sent without validation, so they may still be empty at
     * submit.
     */
    String lat = "";
    String lon = "";

    String phoneNum;

    //为空时新建，否则加载并修改该商家
    String offlineMerchantId;

    boolean isUpdate = false;

    /**
     * Passes the phone number and merchant id as extras. A null or empty merchant id opens the
     * screen in create mode.
     */
    public static void start(Activity context, String phoneNum, String offlineMerchantId) {
        Intent intent = new Intent(context, ApplyMerchantInfoActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("offlineMerchantId", offlineMerchantId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_merchant_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();


        // Registration is needed so onEvent receives the PoiInfo posted by the map search screen;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        phoneNum = getIntent().getStringExtra("phoneNum");
        offlineMerchantId = getIntent().getStringExtra("offlineMerchantId");

        setTitle("设置联盟商家信息");
        settingMerchantInfoPresenter = new SettingMerchantInfoPresenter(this);
        // The industry list is fetched up front so the category popup has data on its first tap.
        settingMerchantInfoPresenter.getIndustryInfo();
        mStateView = findViewById(R.id.stateView);

        initCitPicker();

        initPartner();

        initLabels();

        initPosiLabels();

        initPhotoList();

        initQualifList();

        phoneView.setText(phoneNum);
        if (!TextUtils.isEmpty(areaAddress)) {
            cityView.setText(areaAddress);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            detailAddressView.setText(detailAddress);
        }
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);

        // Without a merchant id this is a new record and nothing more is loaded. Otherwise the
        // existing record is fetched to fill the form.
        if (TextUtils.isEmpty(offlineMerchantId)) {
            return;
        }
        // The dialog is not cancelable. It is closed by either the load success callback or the
        // load failure callback.
        showWaitingDialog("加载中...", false);
        settingMerchantInfoPresenter.getOfflineMerchantEditInfo(offlineMerchantId, "merchant");

    }

    /**
     * The picker writes the human-readable area into cityView and keeps only the district id as
     * the code that is submitted.
     */
    private void initCitPicker() {
        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // When the province and city ids are equal, the city name is left out so it does
                // not appear twice. For example, province "A", city "A" and district "B" give "AB"
                // rather than "AAB".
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

    private void initPartner() {
        // Nested scrolling is turned off so the list scrolls with the surrounding page instead of
        // on its own.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        partnerAdapter = new LabelPartnerAdapter(partnerList, true);
        partnerRecycleView.setNestedScrollingEnabled(false);
        partnerRecycleView.setLayoutManager(manager);
        partnerRecycleView.setAdapter(partnerAdapter);
    }

    private void initLabels() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        conductAdapter = new LabelAdapter(conductList);
        conductRecycleView.setNestedScrollingEnabled(false);
        conductRecycleView.setLayoutManager(manager);
        conductRecycleView.setAdapter(conductAdapter);
    }

    private void initPosiLabels() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        positionAdapter = new LabelAdapter(positionList);
        positionAdapter.setPositionLabel(true);
        positionRecycleView.setNestedScrollingEnabled(false);
        positionRecycleView.setLayoutManager(manager);
        positionRecycleView.setAdapter(positionAdapter);
    }

    /**
     * 设置资质图片
     */
    private void initQualifList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        qualifAdapter = new GridImageAdapter(this, onAddPicClickListener2);
        qualifAdapter.setList(qualiList);
        qualifAdapter.setSelectMax(maxSelectNum - qualiList.size());
        qualifRecycleView.setNestedScrollingEnabled(false);
        qualifRecycleView.setLayoutManager(manager);
        qualifRecycleView.setAdapter(qualifAdapter);
    }

    /**
     * 设置店铺图片
     */
    private void initPhotoList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        photoAdapter = new GridImageAdapter(this, onAddPicClickListener1);
        photoAdapter.setList(photoList);
        photoAdapter.setSelectMax(maxSelectNum - positionList.size());
        merchantPhotoRecycleView.setAdapter(photoAdapter);

        merchantPhotoRecycleView.setNestedScrollingEnabled(false);
        merchantPhotoRecycleView.setLayoutManager(manager);
        merchantPhotoRecycleView.setAdapter(photoAdapter);
    }

    /**
     * Opens a one-image gallery that crops to a square and compresses the result. The chosen file
     * comes back under CHOOSE_LOGO and is uploaded at once.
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
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(CHOOSE_LOGO);
    }

    /**
     * A tap has three outcomes. With no industry data, the list is fetched again and the user must
     * tap once more. With a popup open, that popup is closed. Otherwise a new popup is built and
     * anchored to the tapped view.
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
        classifyDialog = new MerchantClassifyView(this, industryTypes);
        classifyDialog.setCallBack(this);
        // 把dialog与点击的View关联
        new XPopup.Builder(this)
                .atView(view)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        // Clearing the field on any dismissal lets the next tap build a fresh
                        // popup instead of toggling a stale one.
                        classifyDialog = null;
                    }

                })
                .asCustom(classifyDialog);


        classifyDialog.show();
    }

    /**
     * The chosen place does not come back through onActivityResult. The map search screen posts a
     * PoiInfo, which onEvent receives.
     */
    public void lllocalClick() {
        IntentUtil.redirectToNextActivity(this, PoiMapSearchActivity.class);
    }

    /**
     * The picker starts at the current clock time, not at the time already shown. The picked value
     * is written only to startTimeView, and commitClick reads it from there.
     */
    public void llStartTimeClick() {

        TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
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
                // The text is built as hour, then a colon, then minute, so picking "08" and "30"
                // gives "08:30".
                startTimeView.setText(hour + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * Mirrors llStartTimeClick but writes to endTimeView.
     */
    public void llEndimeClick() {
        TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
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
     * Partner rows have no count limit. Each new row is blank, and blank rows are rejected only at
     * submit.
     */
    public void partnerAddViewClick() {
        partnerAdapter.addData(new ValueItem());
    }

    /**
     * Allows at most three label rows. A fourth tap shows a toast and adds nothing.
     */
    public void conductAddClick() {
        if (conductList.size() >= 3) {
            XToastUtil.showToast(this, "最多添加3条宣传标签");
            return;
        }
        conductAdapter.addData(new ValueItem());
    }

    public void positionAddClick() {
        if (positionList.size() >= 3) {
            XToastUtil.showToast(this, "最多添加3条宣传标签");
            return;
        }
        positionAdapter.addData(new ValueItem());
    }

    /**
     * 校验表单并提交商家资料
     */
    public void commitClick() {

        MerchantReq req = new MerchantReq();

        // The merchant id is set only when editing, and its absence tells the request to create a
        // record.
        if (!TextUtils.isEmpty(offlineMerchantId)) {
            req.setMerchantId(offlineMerchantId);
        }

        // The phone number is reread from the view because a loaded record may have replaced the
        // intent value.
        phoneNum = phoneView.getText().toString().trim();
        req.setPhoneNum(phoneNum);

        String merchantName = merchantNameView.getText().toString().trim();
        if (TextUtils.isEmpty(merchantName)) {
            XToastUtil.showToast(this, "请输入商家名称");
            return;
        }
        req.setName(merchantName);
        if (TextUtils.isEmpty(logos)) {
            XToastUtil.showToast(this, "请上传LOGO");
            return;
        }
        req.setPic(logos);
        if (currentType == null) {
            XToastUtil.showToast(this, "请选择分类");
            return;
        }
        req.setIndustryIdTwo(currentType.getId());
        String realName = alipayNameView.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            XToastUtil.showToast(this, "请输入支付宝真实姓名");
            return;
        }
        req.setRealName(realName);
        String contactName = contactsView.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)) {
            XToastUtil.showToast(this, "请输入联系人");
            return;
        }
        req.setContactName(contactName);
        String contactPhone = contactPhoneView.getText().toString().trim();
        if (TextUtils.isEmpty(contactPhone)) {
            XToastUtil.showToast(this, "请输入联系电话");
            return;
        }

        req.setContactPhone(contactPhone);
        if (TextUtils.isEmpty(areaCode)) {
            XToastUtil.showToast(this, "请选择所在区域");
            return;
        }
        req.setCountyCode(areaCode);
        String detailAddressStr = detailAddressView.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddressStr)) {
            XToastUtil.showToast(this, "请输入详细地址");
            return;
        }
        req.setAddressDetail(detailAddressStr);
        // Latitude and longitude are not checked and are sent as they stand, even when empty.
        req.setLat(lat);
        req.setLon(lon);

        startTime = startTimeView.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            XToastUtil.showToast(this, "请选择营业开始时间");
            return;
        }
        req.setOperateStartTime(startTime);

        endTime = endTimeView.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            XToastUtil.showToast(this, "请选择营业结束时间");
            return;
        }
        req.setOperateEndTime(endTime);

        // Each partner value must be non-empty and, once trimmed, exactly 11 characters starting
        // with "1". A value of only spaces passes the empty check but fails the length check.
        for (ValueItem valueItem : partnerList) {
            if (TextUtils.isEmpty(valueItem.getValue())) {
                XToastUtil.showToast(this, "请输入合伙人手机号");
                return;
            }
            if (valueItem.getValue().trim().length() != 11) {
                XToastUtil.showToast(this, "请输入11位手机号");
                return;
            }
            if (!valueItem.getValue().trim().startsWith("1")) {
                XToastUtil.showToast(this, "手机号必须是1开头");
                return;
            }
        }

        // A pairwise comparison of trimmed values rejects duplicates, so "13800000000" and "
        // 13800000000" count as the same number.
        if (partnerList.size() > 1) {
            for (int i = 0; i < partnerList.size() - 1; i++) {
                ValueItem valueItem = partnerList.get(i);
                for (int j = i + 1; j < partnerList.size(); j++) {
                    if (valueItem.getValue().trim().equals(partnerList.get(j).getValue().trim())) {
                        XToastUtil.showToast(this, "合作伙伴不能有相同号码");
                        return;
                    }
                }
            }
        }

        // The limit applies to the total length of all label rows together, not to each row. For
        // example, rows "abcde", "fghijkl" and "m" add up to 13 characters and are rejected.
        String conductStr = "";
        for (ValueItem conductItem : conductList) {
            conductStr += conductItem.getValue();
        }

        if (conductStr.length() > 12) {
            XToastUtil.showToast(this, "宣传标签最多12个字");
            return;

        }

        // The same variable is reused to total the position labels, which are checked against the
        // same limit of 12.
        conductStr = "";
        for (ValueItem positionItem : positionList) {
            conductStr += positionItem.getValue();
        }

        if (conductStr.length() > 12) {
            XToastUtil.showToast(this, "位置标签最多12个字");
            return;

        }

        req.setPartnerList(transValueList(partnerList));

        req.setFeatureLabels(transValueList(conductList));

        req.setAddressLabels(transValueList(positionList));

        String pointRateStr = pointView.getText().toString().trim();

        if (TextUtils.isEmpty(pointRateStr)) {
            XToastUtil.showToast(this, "请输入积分比例");
            return;
        }
        // Non-integer input such as "1.5" or "abc" throws here and gets the same message as an
        // out-of-range value.
        int pointRate;
        try {
            pointRate = Integer.parseInt(pointRateStr);
        } catch (NumberFormatException e) {
            XToastUtil.showToast(this, "积分比例必须是1-99的整数");
            return;
        }

        if (pointRate < 1 || pointRate > 99) {
            XToastUtil.showToast(this, "积分比例必须是1-99的整数");
            return;
        }

        // The original string is sent rather than the parsed number, so "050" passes the 1-99
        // check as 50 but goes out as "050".
        req.setPointRate(pointRateStr);

        String introductionStr = introductionView.getText().toString().trim();

        if (TextUtils.isEmpty(introductionStr)) {
            XToastUtil.showToast(this, "请输入商家介绍");
            return;
        }

        // The length is counted on the trimmed text and both bounds are inclusive: 20 characters
        // pass and 81 fail.
        if (introductionStr.length() < 20 || introductionStr.length() > 80) {
            XToastUtil.showToast(this, "商家介绍最少20字，最多80字");
            return;
        }

        req.setIntroduction(introductionStr);

        String productStr = featureProductView.getText().toString().trim();

        if (TextUtils.isEmpty(productStr)) {
            XToastUtil.showToast(this, "请输入特色推荐");
            return;
        }

        req.setFeatureProduct(productStr);

        if (photoList.size() == 0) {
            XToastUtil.showToast(this, "请上传商家照片");
            return;
        }

        // Only the file identifier of each uploaded photo is sent, not its URL.
        req.setPics(transFileResponse(photoList));

        if (qualiList.size() == 0) {
            XToastUtil.showToast(this, "请上传资质照片");
            return;
        }

        req.setQualifications(transFileResponse(qualiList));

        // The pledge checkbox is optional and is sent as a plain boolean.
        req.setPledge(pledgeCheckView.isChecked());

        // Disabling the button stops a second submit while the request is still pending.
        commitView.setEnabled(false);
        showWaitingDialog("资料提交中...", false);
        settingMerchantInfoPresenter.editIronMerchant(req);
    }


    /**
     * Opens a multi-select gallery limited to selectNum images. When type is true the images are
     * cropped at 9:5, otherwise they are not cropped. The results reach onActivityResult under
     * requestCode.
     */
    protected void initSelector(boolean type, int selectNum, int requestCode) {

        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel.maxSelectNum(selectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步或异步压缩
                .scaleEnabled(true)
                .isDragFrame(true)
                .rotateEnabled(false)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .minimumCompressSize(100);// 小于100kb的图片不压缩
        if (type) {
            //裁剪
            pictureSelectionModel.withAspectRatio(9, 5)
                    .enableCrop(true);
        } else {
            pictureSelectionModel.enableCrop(false);
        }

        pictureSelectionModel.forResult(requestCode);//结果回调onActivityResult code
    }

    // 商家照片的添加图片点击监听
    GridImageAdapter.onAddPicClickListener onAddPicClickListener1 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            int remainCount = maxSelectNum - photoList.size();
            // A remaining count of zero means the list already holds 5 images, so no picker is
            // opened.
            if (remainCount == 0) {
                XToastUtil.showToast(ApplyMerchantInfoActivity.this, "最多选择" + maxSelectNum + "张照片");
                return;
            }
            initSelector(true, remainCount, CHOOSE_MERCHNAT_PHOTO);
        }
    };

    // 资质照片的添加图片点击监听
    GridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            int remainCount = maxSelectNum - qualiList.size();
            if (remainCount == 0) {
                XToastUtil.showToast(ApplyMerchantInfoActivity.this, "最多选择" + maxSelectNum + "张照片");
                return;
            }

            initSelector(false, remainCount, CHOOSE_MERCHNAT_QUALIF);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. super.onActivityResult still runs in every
        // case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_LOGO:
                    //选择logo
                    // 图片选择
                    List<LocalMedia> selectListLogo = PictureSelector.obtainMultipleResult(data);
                    // The logo picker is single-select, so the first item is the only one.
                    LocalMedia mediaLogo = selectListLogo.get(0);
                    String pathLogo = "";
                    // The compressed path is preferred, then the cropped path, then the original
                    // file.
                    if (mediaLogo.isCompressed()) {
                        // 压缩后
                        pathLogo = mediaLogo.getCompressPath();
                    } else if (mediaLogo.isCut()) {
                        // 裁剪过
                        pathLogo = mediaLogo.getCutPath();
                    } else {
                        // 原图
                        pathLogo = mediaLogo.getPath();
                    }
                    showWaitingDialog("图片上传中...", false);
                    // The waiting dialog stays up until logoUploadSuccess or logoUploadFail closes
                    // it.
                    settingMerchantInfoPresenter.uploadLogo(new File(pathLogo));
                    break;
                case CHOOSE_MERCHNAT_PHOTO:
                    //商家照片
                    List<LocalMedia> photoList = PictureSelector.obtainMultipleResult(data);
                    showWaitingDialog("图片上传中...", false);
                    settingMerchantInfoPresenter.uploadFileArray(trancFileList(photoList));

                    break;
                case CHOOSE_MERCHNAT_QUALIF:
                    //资质照片
                    List<LocalMedia> qualifList = PictureSelector.obtainMultipleResult(data);
                    showWaitingDialog("图片上传中...", false);
                    settingMerchantInfoPresenter.uploadFileArray2(trancFileList(qualifList));

                    break;
                // Takes the area code, area text, detail address and coordinates from a MyAddress
                // extra in one step.
                case CHOOSE_ADDRESS:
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
     * Called by the category popup. Once the screen has been destroyed the selection is ignored,
     * so no views are touched.
     */
    @Override
    public void callback(Object object) {
        if (mIsDestroy) {
            return;
        }
        // The popup must return an IndustryType, or this cast throws.
        currentType = (IndustryType) object;
        classifyView.setText(currentType.getCustomeName());
    }

    /**
     * A null or empty response leaves the earlier list in place, so a failed refresh does not wipe
     * categories already loaded.
     */
    @Override
    public void showIndustryInfoList(List<IndustryType> types) {
        //行业分类
        if (types != null && types.size() > 0) {
            industryTypes.clear();
            industryTypes.addAll(types);
        }
    }

    /**
     * logos, the file identifier, is what commitClick checks. logoUrl is used only to show the
     * image.
     */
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

    /**
     * The new responses are appended to the field, then the adapter is pointed at the list again
     * and refreshed.
     */
    @Override
    public void uploadMerPhotoSucess(List<FileResponse> fileResponses) {
        closeWaitingDialog();
        photoList.addAll(fileResponses);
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
    public void uploadMerQualifSucess(List<FileResponse> fileResponses) {
        closeWaitingDialog();

        qualiList.addAll(fileResponses);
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
     * Posts a MerchantStatus event so subscribers elsewhere in the app can react, then closes this
     * screen.
     */
    @Override
    public void showEditOfflineMerchant(ValueItem valueItem) {
        EventBus.getDefault().post(new MerchantStatus(""));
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
     * Fills every form field from a loaded record. The category is rebuilt from the sub-industry
     * id with the display name "industry/sub-industry". The partner, label and image lists have
     * the server values appended, and their adapters are refreshed.
     */
    @Override
    public void showGetMerchantEditInfo(MerchantSettingResponse mEeditInfoResponse) {
        closeWaitingDialog();

        phoneNum = mEeditInfoResponse.getPhoneNum();
        phoneView.setText(phoneNum);
        merchantNameView.setText(mEeditInfoResponse.getName());
        currentType = new IndustryType(mEeditInfoResponse.getIndustryIdTwo() + "", "");
        currentType.setCustomeName(mEeditInfoResponse.getIndustryName() + "/" + mEeditInfoResponse.getIndustryNameTwo());
        classifyView.setText(currentType.getCustomeName());
        if (TextUtils.isEmpty(mEeditInfoResponse.getRealName())) {
            alipayNameView.setText("");
        } else {
            alipayNameView.setText(mEeditInfoResponse.getRealName());
        }

        contactsView.setText(mEeditInfoResponse.getContactName());
        contactPhoneView.setText(mEeditInfoResponse.getContactPhone());

        lat = mEeditInfoResponse.getLat();
        lon = mEeditInfoResponse.getLon();
        areaCode = mEeditInfoResponse.getCountyCode();
        // Area text that is empty or exactly "nullnullnull" is not shown, so cityView keeps its
        // earlier text.
        if (!TextUtils.isEmpty(mEeditInfoResponse.getAreaName()) && !mEeditInfoResponse.getAreaName().equals("nullnullnull")) {
            cityView.setText(mEeditInfoResponse.getAreaName());
        }
        detailAddressView.setText(mEeditInfoResponse.getAddressDetail());
        // Storing the loaded location in myAddress gives onEvent coordinates to fall back on.
        myAddress = new MyAddress();
        myAddress.setLatitude(lat);
        myAddress.setLongitude(lon);
        myAddress.setCode(areaCode);
        myAddress.setAreaAddress(mEeditInfoResponse.getAreaName());
        myAddress.setAreaDetail(mEeditInfoResponse.getAddressDetail());

        startTimeView.setText(mEeditInfoResponse.getOperateStartTime());
        endTimeView.setText(mEeditInfoResponse.getOperateEndTime());

        pointView.setText(mEeditInfoResponse.getPointRate());
        introductionView.setText(mEeditInfoResponse.getIntroduction());
        featureProductView.setText(mEeditInfoResponse.getFeatureProduct());

        partnerList.addAll(transString(mEeditInfoResponse.getPartnerList()));
        partnerAdapter.notifyDataSetChanged();
        conductList.addAll(transString(mEeditInfoResponse.getFeatureLabels()));
        conductAdapter.notifyDataSetChanged();
        positionList.addAll(transString(mEeditInfoResponse.getAddressLabels()));
        positionAdapter.notifyDataSetChanged();

        // Assumes the record includes a logo. A null pic would throw on the next line.
        FileResponse logoResponse = mEeditInfoResponse.getPic();
        logoUrl = logoResponse.getUrl();
        logos = logoResponse.getFile();
        GlideUtil.showImgDef(logoUrl, R.mipmap.img_small_xlj, logoView);

        photoList.addAll(mEeditInfoResponse.getPics());
        photoAdapter.setList(photoList);
        photoAdapter.notifyDataSetChanged();

        qualiList.addAll(mEeditInfoResponse.getQualifications());
        qualifAdapter.setList(qualiList);
        qualifAdapter.notifyDataSetChanged();

        pledgeCheckView.setChecked(mEeditInfoResponse.isPledge());
    }

    @Override
    public void isInterceptException() {

    }

    /**
     * Runs on the main thread so it can update views. The POI's phone field decides the area text:
     * "2" joins province, city and area; any other non-empty value uses the uid as the text; an
     * empty value leaves the text unchanged. In every non-null case the postCode and coordinates
     * are still copied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiInfo poiInfo) {
        if (null != poiInfo) {

            if (!TextUtils.isEmpty(poiInfo.getPhoneNum())) {
                if (TextUtils.equals("2", poiInfo.getPhoneNum())) {
                    cityView.setText(poiInfo.getProvince() + poiInfo.getCity() + poiInfo.getArea());
                    detailAddressView.setText(poiInfo.getAddress());
                    areaAddress = poiInfo.getProvince() + poiInfo.getCity() + poiInfo.getArea();

                } else {
                    cityView.setText(poiInfo.getUid());
                    detailAddressView.setText(poiInfo.getAddress());
                    areaAddress = poiInfo.getUid();
                }
            }

            areaCode = poiInfo.getPostCode();
            // The coordinates are turned into strings by concatenation, so a latitude of 30.5
            // becomes "30.5". The POI must have a location, or this line throws.
            lat = poiInfo.getLocation().latitude + "";
            lon = poiInfo.getLocation().longitude + "";


        }

        // When no POI is given and a MyAddress is present, its coordinates are used. After
        // loading an edit record, it is always present.
        if (null == poiInfo && myAddress != null) {
            lat = myAddress.getLatitude();
            lon = myAddress.getLongitude();
        }

    }

    @Override
    public void showGetMerchantEditInfFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "查询出错");
    }

    /**
     * Success handling like showEditOfflineMerchant, except that the button is enabled again
     * before the screen finishes.
     */
    @Override
    public void editIronMerchant(ValueItem valueItem) {
        EventBus.getDefault().post(new MerchantStatus(""));
        closeWaitingDialog();
        commitView.setEnabled(true);
        XToastUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void editIronMerchantFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "商家资料提交失败");
        commitView.setEnabled(true);
    }

    /**
     * Collects only the original paths and ignores any compressed or cropped copies, unlike
     * trancFileList.
     */
    public static List<String> trancList(List<LocalMedia> list) {
        List<String> files = new ArrayList<>();

        for (LocalMedia media : list) {
            files.add(media.getPath());
        }

        return files;
    }

    /**
     * Uses the same path choice as the logo branch: compressed first, then cropped, then original.
     * Each path is wrapped in a File for upload.
     */
    public static List<File> trancFileList(List<LocalMedia> list) {
        List<File> files = new ArrayList<>();

        for (LocalMedia media : list) {
            String path = "";
            if (media.isCompressed()) {
                // 压缩后
                path = media.getCompressPath();
            } else if (media.isCut()) {
                // 裁剪过
                path = media.getCutPath();
            } else {
                // 原图
                path = media.getPath();
            }
            files.add(new File(path));
        }

        return files;
    }


    /**
     * Extracts the values in order for any ValueItem list, whatever the parameter is called, and
     * keeps blanks and untrimmed text as they are.
     */
    private List<String> transValueList(List<ValueItem> partnerList) {

        List<String> outList = new ArrayList<>();
        for (ValueItem valueItem : partnerList) {
            outList.add(valueItem.getValue());
        }

        return outList;
    }

    /**
     * Wraps each server string in a ValueItem with an empty first argument. A null list would
     * throw in the loop.
     */
    private List<ValueItem> transString(List<String> inList) {

        List<ValueItem> outList = new ArrayList<>();
        for (String valueItem : inList) {
            outList.add(new ValueItem("", valueItem));
        }

        return outList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initWidget, so a finished screen stops
        // receiving PoiInfo events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns uploaded images into the list of file identifiers that the request sends, in their
     * original order.
     */
    private List<String> transFileResponse(List<FileResponse> qualifiList) {
        List<String> files = new ArrayList<>();

        for (FileResponse media : qualifiList) {

            files.add(media.getFile());
        }

        return files;
    }
}
