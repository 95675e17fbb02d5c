/*
 * Edits an online store profile. initWidget reads the merchant id and user type from the intent,
 * sets up the qualification image strip, and asks the edit presenter for the current data; the
 * success callback fills the inputs and seeds the address, logo and qualification state. The logo,
 * the qualification photos and the map address are picked in other activities and arrive in
 * onActivityResult, which starts uploads through the single-file and multi-file presenters; their
 * callbacks store the server file values in logos and qualiList. commitViewClick checks the inputs
 * in order, builds the request and submits it, and the edit callbacks either re-enable the button
 * or close the screen.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.MyAddress;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.event.webstore.WebstoreCommitEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.WebstoreSettingReq;
import com.alpha.gather.business.entity.webstore.WebstoreSettingResponse;
import com.alpha.gather.business.mvp.contract.FileMutilContract;
import com.alpha.gather.business.mvp.contract.FileOneContract;
import com.alpha.gather.business.mvp.contract.webstore.OnlineMerchantEditContract;
import com.alpha.gather.business.mvp.presenter.FileMutilPresenter;
import com.alpha.gather.business.mvp.presenter.FileOnePresenter;
import com.alpha.gather.business.mvp.presenter.webstore.OnlineMerchantEditPresenter;
import com.alpha.gather.business.ui.activity.PickerMapActivity;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.GridImageAdapter;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.github.nukc.stateview.StateView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingWebstoreActivity extends BaseToolBarActivity implements FileOneContract.View, FileMutilContract.View, OnlineMerchantEditContract.View {
    StateView stateView;
    EditText merchantNameView;
    LinearLayout llLogoView;
    ImageView logoView;
    EditText zixunPhoneView;
    TextView cityView;
    EditText detailAddressView;
    EditText pointView;
    EditText introductionView;
    RecyclerView qualifRecycleView;
    TextView commitView;
    /**
     * Location and area of the store, filled from the loaded data or the map picker. An empty
     * string means nothing has been chosen yet, and commitViewClick rejects an empty areaCode.
     */
    String lat = "";
    String lon = "";
    String areaCode = "";
    String areaAddress = "";
    String detailAddress = "";
    String zixunPhoneNum;
    /**
     * logoUrl is the address shown in logoView, while logos holds the file value sent as the
     * request's pic; both are taken from the same FileResponse.
     */
    String logoUrl = "";
    String logos = "";
    /**
     * Upper bound on qualification images; the add tile's remaining count is this value minus the
     * images already held.
     */
    int maxSelectNum = 5;

    String onlineMerchantId;
    String userType;
    GridImageAdapter qualifAdapter;
    /**
     * Address handed to the map picker. It stays null until the edit data arrives or a pick
     * returns, and until then the picker is started with null.
     */
    MyAddress myAddress;

    FileOnePresenter fileOnePresenter;

    /**
     * Request codes that onActivityResult switches on to tell the logo, qualification and address
     * results apart.
     */
    public static final int CHOOSE_LOGO = 10;
    public static final int CHOOSE_MERCHNAT_QUALIF = 12;
    public static final int CHOOSE_ADDRESS = 13;

    /**
     * Uploaded qualification files in display order. The adapter is given this same list, and the
     * file values become the request's qualifications.
     */
    private List<FileResponse> qualiList = new ArrayList<>();

    /**
     * Called by the adapter's add tile. With 5 allowed and 3 held, remainNum is 2 and the picker
     * opens allowing 2 more; with 5 held it only shows the limit toast.
     */
    GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            int remainNum = maxSelectNum - qualiList.size();
            if (remainNum == 0) {
                XToastUtil.showToast(SettingWebstoreActivity.this, "最多选择" + maxSelectNum + "张照片");
            } else {
                // isCrop false turns cropping off; the selection comes back under
                // CHOOSE_MERCHNAT_QUALIF.
                initSelector(false, remainNum, CHOOSE_MERCHNAT_QUALIF);
            }
        }
    };

    FileMutilPresenter fileMutilPresenter;
    OnlineMerchantEditPresenter onlineMerchantEditPresenter;

    /**
     * Launches the screen; the two extra keys are the ones initWidget reads back.
     */
    public static void start(Activity activity, String merchantId, String userType) {
        Intent intent = new Intent(activity, SettingWebstoreActivity.class);
        intent.putExtra("onlineMerchantId", merchantId);
        intent.putExtra("userType", userType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_webstore;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("设置网店信息");
        onlineMerchantId = getIntent().getStringExtra("onlineMerchantId");
        userType = getIntent().getStringExtra("userType");
        // The presenters and the image strip must be ready before the load request, because its
        // success callback writes into qualifAdapter and the inputs.
        fileOnePresenter = new FileOnePresenter(this);
        fileMutilPresenter = new FileMutilPresenter(this);
        onlineMerchantEditPresenter = new OnlineMerchantEditPresenter(this);
        initQualifList();
        // The loading state stays until one of the three load callbacks shows the content, whether
        // the load succeeds or not.
        stateView.showLoading();
        // Loads with the fixed type string merchant, whatever userType holds.
        onlineMerchantEditPresenter.getOnlineMerchantEditInfo(onlineMerchantId, "merchant");
    }

    /**
     * Opens single-choice picking with a square crop. The result arrives in onActivityResult under
     * CHOOSE_LOGO, where only the first item is uploaded.
     */
    public void llLogoClick() {
        PictureSelector.create(SettingWebstoreActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(CHOOSE_LOGO);
    }

    /**
     * Before opening the map picker, copies the current coordinates, the area code, and the text
     * shown in the area and detail inputs into the existing address, so hand-typed edits reach the
     * picker. When no address exists yet, the picker receives null.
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
     * Checks run in field order and stop at the first failure with a toast, so one problem is
     * reported at a time and nothing is sent until all of them pass.
     */
    public void commitViewClick() {
        User user = SharedPreferenceManager.getUser();
        WebstoreSettingReq webstoreSettingReq = new WebstoreSettingReq();
        // The merchant id comes from the stored user, not from the id passed in the intent.
        webstoreSettingReq.setOnlineMerchantId(user.getOnlineMerchantId());
        webstoreSettingReq.setUserType(userType);
        String merchantName = merchantNameView.getText().toString().trim();
        if (TextUtils.isEmpty(merchantName)) {
            XToastUtil.showToast(this, "请输入商家名称");
            return;
        }
        webstoreSettingReq.setName(merchantName);
        // logos is set only by a successful logo upload or by loaded data that contains a pic.
        if (TextUtils.isEmpty(logos)) {
            XToastUtil.showToast(this, "请上传LOGO");
            return;
        }
        webstoreSettingReq.setPic(logos);
        String contactPhone = zixunPhoneView.getText().toString().trim();
        if (TextUtils.isEmpty(contactPhone)) {
            XToastUtil.showToast(this, "请输入联系人");
            return;
        }
        webstoreSettingReq.setContactPhone(contactPhone);
        // areaCode comes from the loaded data or the map picker; the area text itself is not
        // checked.
        if (TextUtils.isEmpty(areaCode)) {
            XToastUtil.showToast(this, "请选择所在区域");
            return;
        }
        webstoreSettingReq.setCountyCode(areaCode);
        String detailString = detailAddressView.getText().toString().trim();
        if (TextUtils.isEmpty(detailString)) {
            XToastUtil.showToast(this, "请输入详细地址");
            return;
        }
        webstoreSettingReq.setAddressDetail(detailString);
        // Coordinates are not checked and are sent as they were loaded or picked.
        webstoreSettingReq.setLat(lat);
        webstoreSettingReq.setLon(lon);
        String pointString = pointView.getText().toString().trim();
        if (TextUtils.isEmpty(pointString)) {
            XToastUtil.showToast(this, "请输入积分比例");
            return;
        }
        // A value that cannot be parsed, such as one above the int range, gets the range toast.
        int pointRate;
        try {
            pointRate = Integer.parseInt(pointString);
        } catch (NumberFormatException e) {
            pointRate = 0;
        }
        // Accepts 4 to 40 inclusive: "4" and "40" pass, while "3" and "41" get the range toast.
        if (pointRate < 4 || pointRate > 40) {
            XToastUtil.showToast(this, "积分比例必须是4-40的整数");
            return;
        }
        webstoreSettingReq.setPointRate(pointRate);
        String introString = introductionView.getText().toString().trim();
        if (TextUtils.isEmpty(introString)) {
            XToastUtil.showToast(this, "请输入商家介绍");
            return;
        }
        // Counts the characters of the trimmed text, so 80 pass and 81 are rejected.
        if (introString.length() > 80) {
            XToastUtil.showToast(this, "商家介绍不超过80字");
            return;
        }
        webstoreSettingReq.setIntroduction(introString);
        if (qualiList.size() == 0) {
            XToastUtil.showToast(this, "请上传资质照片");
            return;
        }
        // Only the file values of the uploaded images are sent, not their urls.
        webstoreSettingReq.setQualifications(transFileResponse(qualiList));
        // The button stays disabled until a fail or intercept callback re-enables it, which blocks
        // a second submit while one is running. On success the screen finishes instead.
        commitView.setEnabled(false);
        showWaitingDialog("提交中...", false);
        onlineMerchantEditPresenter.editOnlineMerchant(webstoreSettingReq);
    }

    /**
     * Sets up a horizontal strip of qualification images, with nested scrolling turned off, backed
     * by qualiList.
     */
    private void initQualifList() {
        //horizontal
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        qualifAdapter = new GridImageAdapter(this, onAddPicClickListener);
        qualifAdapter.setList(qualiList);
        // This runs before any data is loaded, so qualiList is empty and the adapter's limit is
        // the full 5.
        qualifAdapter.setSelectMax(maxSelectNum - qualiList.size());
        qualifRecycleView.setNestedScrollingEnabled(false);
        qualifRecycleView.setLayoutManager(layoutManager);
        qualifRecycleView.setAdapter(qualifAdapter);
    }

    /**
     * For each picked item, uses the compressed path if there is one, else the cropped path, else
     * the original path. The output keeps the input order.
     */
    public static List<File> trancFileList(List<LocalMedia> data) {
        List<File> files = new ArrayList<>();
        for (LocalMedia localMedia : data) {
            String mediaPath;
            if (localMedia.isCompressed()) {
                mediaPath = localMedia.getCompressPath();
            } else if (localMedia.isCut()) {
                mediaPath = localMedia.getCutPath();
            } else {
                mediaPath = localMedia.getPath();
            }
            File file = new File(mediaPath);
            files.add(file);
        }
        return files;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, and request codes other than the three known ones fall
        // through the switch.
        if (resultCode == RESULT_OK) {
            String mediaPath;
            switch (requestCode) {
                case CHOOSE_LOGO:
                    List<LocalMedia> selectLogoResult = PictureSelector.obtainMultipleResult(data);
                    // Logo picking is single choice, so only the first item is used; the path is
                    // chosen the same way as in trancFileList.
                    LocalMedia logoLocal = selectLogoResult.get(0);
                    if (logoLocal.isCompressed()) {
                        mediaPath = logoLocal.getCompressPath();
                    } else if (logoLocal.isCut()) {
                        mediaPath = logoLocal.getCutPath();
                    } else {
                        mediaPath = logoLocal.getPath();
                    }
                    // One of the single-file callbacks closes this dialog.
                    showWaitingDialog("图片上传中...", false);
                    fileOnePresenter.uploadFileOne(new File(mediaPath));
                    break;
                case CHOOSE_MERCHNAT_QUALIF:
                    List<LocalMedia> merchantQualifResult = PictureSelector.obtainMultipleResult(data);
                    showWaitingDialog("图片上传中...", false);
                    // All selected photos go up in one call; on success the returned files are
                    // appended to qualiList.
                    fileMutilPresenter.uploadFileArray(trancFileList(merchantQualifResult));
                    break;
                case CHOOSE_ADDRESS:
                    // Replaces the address with the picker's result, then copies its code, area
                    // text, detail text and coordinates into the fields and inputs that
                    // commitViewClick reads.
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
    }

    @Override
    public void uploadFileOneSuccess(FileResponse fileResponse) {
        closeWaitingDialog();
        logoUrl = fileResponse.getUrl();
        logos = fileResponse.getFile();
        GlideUtil.showImgDef(logoUrl, R.mipmap.img_small_xlj, logoView);
        XToastUtil.showToast(this, "logo上传成功");
    }

    @Override
    public void uploadFileOneFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "logo上传失败");
    }

    @Override
    public void uploadFileOneIntercept() {
        closeWaitingDialog();
    }

    /**
     * Builds a multi-choice image picker allowing up to maxNum items. With isCrop the crop ratio
     * is 9 to 5; otherwise cropping is off. The result comes back under requestCode.
     */
    protected void initSelector(boolean isCrop, int maxNum, int requestCode) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(SettingWebstoreActivity.this).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel.maxSelectNum(maxNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(true)
                .rotateEnabled(false)
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                .minimumCompressSize(100);// 小于多少kb的图片不压缩
        if (isCrop) {
            pictureSelectionModel.withAspectRatio(9, 5).enableCrop(true);
        } else {
            pictureSelectionModel.enableCrop(false);
        }
        pictureSelectionModel.forResult(requestCode);
    }

    @Override
    public void uploadFileArraySuccess(List<FileResponse> fileResponseList) {
        closeWaitingDialog();
        qualiList.addAll(fileResponseList);
        qualifAdapter.setList(qualiList);
        qualifAdapter.notifyDataSetChanged();
        XToastUtil.showToast(this, "图片上传成功");
    }

    @Override
    public void uploadFileArrayFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "图片上传失败");
    }

    @Override
    public void uploadFileArrayIntercept() {
        closeWaitingDialog();
    }

    /**
     * Maps each uploaded file to its file value, keeping the order.
     */
    private List<String> transFileResponse(List<FileResponse> fileResponseList) {
        List<String> files = new ArrayList<>();
        for (FileResponse fileResponse : fileResponseList) {
            files.add(fileResponse.getFile());
        }
        return files;
    }

    /**
     * Has no body; this screen starts only single-file and multi-file uploads.
     */
    @Override
    public void uploadVideo(FileResponse fileResponse) {

    }

    @Override
    public void getOnlineMerchantEditInfoSuccess(WebstoreSettingResponse webstoreSettingResponse) {
        stateView.showContent();
        zixunPhoneNum = webstoreSettingResponse.getContactPhone();
        zixunPhoneView.setText(zixunPhoneNum);
        merchantNameView.setText(webstoreSettingResponse.getName());
        // Without a pic, logos stays as it was, and a submit with it empty asks for a logo upload.
        if (webstoreSettingResponse.getPic() != null) {
            FileResponse logoResponse = webstoreSettingResponse.getPic();
            logoUrl = logoResponse.getUrl();
            logos = logoResponse.getFile();
            GlideUtil.showImgDef(logoUrl, R.mipmap.img_small_xlj, logoView);
        }
        lat = webstoreSettingResponse.getLat();
        lon = webstoreSettingResponse.getLon();
        areaCode = webstoreSettingResponse.getCountyCode();
        // Shows the area text only when it is non-empty and not the literal nullnullnull;
        // myAddress below still receives the raw name.
        if (!TextUtils.isEmpty(webstoreSettingResponse.getAreaName()) && !webstoreSettingResponse.getAreaName().equals("nullnullnull")) {
            cityView.setText(webstoreSettingResponse.getAreaName());
        }
        detailAddressView.setText(webstoreSettingResponse.getAddressDetail());
        myAddress = new MyAddress();
        myAddress.setLatitude(lat);
        myAddress.setLongitude(lon);
        myAddress.setCode(areaCode);
        myAddress.setAreaAddress(webstoreSettingResponse.getAreaName());
        myAddress.setAreaDetail(webstoreSettingResponse.getAddressDetail());
        // Concatenating with an empty string turns the rate into text for the input.
        pointView.setText("" + webstoreSettingResponse.getPointRate());
        introductionView.setText(webstoreSettingResponse.getIntroduction());
        if (webstoreSettingResponse.getQualifications() != null) {
            // Appends the loaded qualifications to qualiList, so they count toward the 5-image
            // limit in the add handler.
            qualiList.addAll(webstoreSettingResponse.getQualifications());
            qualifAdapter.setList(qualiList);
            qualifAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOnlineMerchantEditInfoFail() {
        // On failure the form is shown without loaded values.
        stateView.showContent();
    }

    @Override
    public void getOnlineMerchantEditInfoIntercept() {
        stateView.showContent();
    }

    @Override
    public void editOnlineMerchantSuccess(ValueItem valueItem) {
        User user;
        user = SharedPreferenceManager.getUser();
        if (!TextUtils.isEmpty(valueItem.getValue())) {
            user.setOnlineMerchantId(valueItem.getValue());
            SharedPreferenceManager.saveUser(user);
        }
        EventBus.getDefault().post(new WebstoreCommitEvent());
        closeWaitingDialog();
        XToastUtil.showToast(SettingWebstoreActivity.this, "网店资料提交成功");
        finish();
    }

    @Override
    public void editOnlineMerchantFail() {
        closeWaitingDialog();
        XToastUtil.showToast(SettingWebstoreActivity.this, "网店资料提交失败");
        commitView.setEnabled(true);
    }

    @Override
    public void editOnlineMerchantIntercept() {
        closeWaitingDialog();
        commitView.setEnabled(true);
    }
}
