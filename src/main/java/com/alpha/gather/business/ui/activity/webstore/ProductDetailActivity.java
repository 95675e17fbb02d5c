/*
 * Lets a merchant add a new product or edit an existing one through a single form. initWidget
 * reads the product, merchant and user-type ids from the launching intent and wires the label,
 * photo and spec lists. When a product id is present it loads the product through
 * ProductDetailPresenter, whose callbacks fill the form. Photos and a video are picked with
 * PictureSelector, returned in onActivityResult and uploaded through FileMutilPresenter, whose
 * callbacks store the file references. commitViewClick validates each field into the shared
 * EditProductReq and sends it. The introduction screen returns its details over EventBus, so the
 * activity registers in initWidget and unregisters in onDestroy.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.event.webstore.EditProductEvent;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.EditProductPostEntity;
import com.alpha.gather.business.entity.webstore.EditProductReq;
import com.alpha.gather.business.entity.webstore.EditProductResponse;
import com.alpha.gather.business.entity.webstore.ProductCategory;
import com.alpha.gather.business.mvp.contract.FileMutilContract;
import com.alpha.gather.business.mvp.contract.webstore.ProductDetailContract;
import com.alpha.gather.business.mvp.model.MemberModel;
import com.alpha.gather.business.mvp.presenter.FileMutilPresenter;
import com.alpha.gather.business.mvp.presenter.webstore.ProductDetailPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.GridImageAdapter;
import com.alpha.gather.business.ui.adapter.LabelAdapter;
import com.alpha.gather.business.ui.adapter.SpecsLabelAdapter;
import com.alpha.gather.business.ui.view.ProductCategoryView;
import com.alpha.gather.business.utils.FileUtils;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

/**
 * 添加、编辑商品
 */
public class ProductDetailActivity extends BaseToolBarActivity implements FileMutilContract.View, ProductDetailContract.View {

    /**
     * Request codes that onActivityResult switches on to tell photo picks from video picks.
     */
    public static final int CHOOSE_MERCHNAT_PHOTO = 11;//添加商品图片
    public static final int CHOOSE_MERCHNAT_VIDEO = 17;//添加商品视频

    /**
     * 页面状态
     */
    StateView stateView;

    /**
     * 商品名称
     */
    EditText productNameView;
    /**
     * 商品分类
     */
    TextView categoryView;

    /**
     * 发货时间
     */
    EditText deliverTimeView;

    /**
     * 服务保障
     */
    EditText guaranteeView;

    /**
     * 标签
     */
    RecyclerView labelRecycleView;

    /**
     * 商品图片列表
     */
    RecyclerView photoRecycleView;

    /**
     * 商品规格列表
     */
    RecyclerView specsRecycleView;

    /**
     * 商品 提交
     */
    TextView commitView;


    /**
     * 商品简介
     */
    EditText introductionView;

    /**
     * 商品简介 编辑
     */
    RelativeLayout btJianJie;

    TextView tvJjTitle;
    /**
     * 商品视频
     */
    ImageView ivVideo;

    /**
     * 删除视频
     */
    ImageView ivDelVideo;

    /**
     * 播放视频
     */
    ImageView ivPlayVideo;

    ProgressBar mProgress;

    /**
     * The category popup now on screen, or null when none is shown; onDismiss clears it.
     */
    ProductCategoryView categoryDailog;

    /**
     * 商品id
     */
    String productId;
    /**
     * 商户id
     */
    String onlineMerchantId;
    /**
     * 身份类型
     */
    String userType;

    /**
     * Both presenters report back through this activity's View callbacks and are destroyed in
     * onDestroy.
     */
    FileMutilPresenter fileMutilPresenter;
    ProductDetailPresenter productDetailPresenter;


    LabelAdapter labelAdapter;
    /**
     * Handed to LabelAdapter at construction; commitViewClick reads it, and
     * getProductEditInfoSucess refills it in place before notifying the adapter.
     */
    private List<ValueItem> labelList = new ArrayList<>();
    SpecsLabelAdapter specsLabelAdapter;
    /**
     * Each ValueItem holds a spec name as key and a price as value; commitViewClick turns the list
     * into one JSON object.
     */
    private List<ValueItem> specsList = new ArrayList<>();
    /**
     * 图片选择最多
     */
    int maxSelectNum = 5;
    GridImageAdapter photoAdapter;
    /**
     * Uploaded photo records, listed in upload order; their getFile values become the request's
     * pics.
     */
    private List<FileResponse> photoList = new ArrayList<>();

    List<ProductCategory> productCategories;

    /**
     * Set by the category popup or by the loaded product; commit refuses to send while it is
     * empty.
     */
    String categoryId;

    /**
     * 视频地址
     */
    String videoUrl;
    /**
     * 视频封面
     */
    String videoImgs;
    /**
     * 视频文件
     */
    String videoFile;

    /**
     * A single request object reused across submit attempts; it is created in initWidget before
     * EventBus registration, because onEveEnt writes into it.
     */
    EditProductReq req;

    /**
     * Kept so decsViewClick can hand the existing introduction details to AddGoodsInfoActivity.
     */
    private EditProductResponse editProductResponse;

    /**
     * @param activity
     * @param productId
     * @param onlineMerchantId
     * @param userType
     */
    public static void start(Activity activity, String productId, String onlineMerchantId, String userType) {
        // The extra keys match those read in initWidget; passing a null or empty productId opens
        // the screen in add mode.
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("onlineMerchantId", onlineMerchantId);
        intent.putExtra("userType", userType);
        activity.startActivity(intent);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        productId = getIntent().getStringExtra("productId");//商品id
        onlineMerchantId = getIntent().getStringExtra("onlineMerchantId");//商户id
        userType = getIntent().getStringExtra("userType");
        fileMutilPresenter = new FileMutilPresenter(this);
        productDetailPresenter = new ProductDetailPresenter(this);
        // The cached category list is used first, and it is fetched from the server only when the
        // cache is null or empty.
        productCategories = SharedPreferenceManager.getProductCategoryList();
        initLabels();
        initPhotoList();
        initSpecs();
        if (productCategories == null || productCategories.isEmpty()) {
            getProductCategoryList();
        }
        // 获取数据
        if (!TextUtils.isEmpty(productId)) {//编辑状态
            // The loading state stays until a getProductEditInfo callback switches it to content
            // or empty.
            stateView.showLoading();
            productDetailPresenter.getProductEditInfo(onlineMerchantId, productId, userType);
            // The title text differs between edit mode and add mode.
            setTitle("\u5546\u54c1\u8be6\u60c5");
        } else {//添加
            setTitle("\u6dfb\u52a0\u5546\u54c1");
        }

        // req must exist before registering, since onEveEnt sets the product details on it.
        req = new EditProductReq();
        EventBus.getDefault().register(this);
    }

    /**
     * With no categories, the click shows a toast and starts a fetch, so the user must tap again
     * once it arrives. A tap while the popup is showing dismisses it, so the row toggles the
     * popup.
     */
    public void categoryViewClick(View view) {
        if (productCategories == null || productCategories.isEmpty()) {
            XToastUtil.showToast(this, "\u5206\u7c7b\u4e3a\u7a7a");
            if (productCategories == null || productCategories.isEmpty()) {
                getProductCategoryList();
            }
            return;
        }
        if (categoryDailog != null && categoryDailog.isShow()) {
            categoryDailog.dismiss();
            categoryDailog = null;
            return;
        }
        categoryDailog = new ProductCategoryView(this, productCategories);
        categoryDailog.setOnItemClick(new ProductCategoryView.OnItemClick() {
            @Override
            public void onItemClick(int position, ProductCategory value) {
                // The id is kept as a string for the request, and only the name is shown.
                categoryId = String.valueOf(value.getCategoryId());
                categoryView.setText(value.getCategoryName());
            }
        });
        new XPopup.Builder(this).
                atView(view)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        // Clearing the reference makes the next tap build a fresh popup rather
                        // than treating this one as still shown.
                        categoryDailog = null;
                    }
                })
                .asCustom(categoryDailog).show();
    }

    // 标签新增点击
    public void labelAddViewClick() {
        // Appends a blank label row for the user to fill; commit rejects the row if it is still
        // blank.
        labelAdapter.addData(new ValueItem());
    }

    // 商品简介点击
    public void decsViewClick() {
        // Existing details are posted as a sticky event, and only when non-empty, so the
        // introduction screen can read them after it starts.
        if (null != editProductResponse && null != editProductResponse.getProductDetails() && editProductResponse.getProductDetails().size() > 0) {
            EditProductPostEntity entity = new EditProductPostEntity();
            entity.setProductDetails(editProductResponse.getProductDetails());
            EventBus.getDefault().postSticky(entity);
        }
        Bundle bundle = new Bundle();
        // The introduction screen receives the product and merchant ids under the keys pid and
        // oid.
        bundle.putString("pid", productId);
        bundle.putString("oid", onlineMerchantId);
        IntentUtil.redirectToNextActivity(this, AddGoodsInfoActivity.class, bundle);
    }

    // 规格新增点击
    public void specsAddViewClick() {
        specsLabelAdapter.addData(new ValueItem());
    }


    /**
     * 添加视频
     */
    public void addVideo() {
        // With no video yet, this opens a single-select picker allowing recordings up to 60
        // seconds. Once a video is held, the same tap opens the player with its url and cover
        // image instead.
        if (TextUtils.isEmpty(videoUrl)) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMode(PictureConfig.SINGLE)  // 多选 PictureConfig.MULTIPLE 或单选 PictureConfig.SINGLE
                    .enableCrop(false)//裁剪
                    .videoQuality(0)  //视频录制质量 0 or 1
                    .isCamera(true)  //是否显示拍照按钮
                    .videoMaxSecond(61)  //显示多少秒以内的视频or音频也可适用
                    .compress(true)//是否压缩
                    .maxSelectNum(1) //最大图片选择数量
                    .minSelectNum(1)    //最小选择数量
                    .recordVideoSecond(60) //视频秒数录制
                    .forResult(CHOOSE_MERCHNAT_VIDEO); //结果回调onActivityResult code
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", videoUrl);
            bundle.putString("img", videoImgs);
            IntentUtil.redirectToNextActivity(this, VideoPaleyActivity.class, bundle);
        }
    }

    /**
     * 删除视频
     */
    public void delVideo() {
        // All three video values are cleared, so a later commit sends an empty video file.
        ivPlayVideo.setVisibility(View.GONE);
        ivDelVideo.setVisibility(View.GONE);
        ivVideo.setImageResource(R.mipmap.ic_add_pic);
        videoUrl = "";
        videoImgs = "";
        videoFile = "";
    }


    /**
     * 提交
     */
    public void commitViewClick() {
        // The ids are written again on each attempt. Validation then runs in a fixed order: name,
        // category, deliver time, guarantee, labels, photos, specs. The first failure shows a
        // toast and returns, leaving req partly filled.
        req.setOnlineMerchantId(onlineMerchantId);
        req.setUserType(userType);
        req.setProductId(productId);

        // 名称
        String name = productNameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            XToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u5546\u54c1\u540d\u79f0");
            return;
        }
        // The length is checked after trimming, so " A " fails and "AB" passes.
        if (name.length() < 2) {
            XToastUtil.showToast(this, "\u5546\u54c1\u540d\u79f0\u5b57\u6570\u6700\u5c112\u4e2a\u5b57");
            return;
        }
        req.setProductName(name);
        //分类
        if (TextUtils.isEmpty(categoryId)) {
            XToastUtil.showToast(this, "\u8bf7\u9009\u62e9\u5546\u54c1\u5206\u7c7b");
            return;
        }
        req.setCategoryId(categoryId);
        //发货时间
        String deliverTime = deliverTimeView.getText().toString().trim();//发货时间
        if (TextUtils.isEmpty(deliverTime)) {
            XToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u53d1\u8d27\u65f6\u95f4");
            return;
        }
        req.setDeliverTime(deliverTime);
        //服务保障
        String guarantee = guaranteeView.getText().toString().trim();//服务保障
        if (TextUtils.isEmpty(guarantee)) {
            XToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u670d\u52a1\u4fdd\u969c");
            return;
        }
        req.setGuarantee(guarantee);
        //标签
        if (null != labelList && labelList.size() > 0) {
            String lics = "";
            for (ValueItem item : labelList) {
                if (null == item.getValue() || item.getValue().trim().equals("")) {
                    XToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u6807\u7b7e");
                    return;
                }
                lics += item.getValue();
            }
            if (lics.length() > 12) {
                XToastUtil.showToast(this, "\u6807\u7b7e\u6700\u591a12\u4e2a\u5b57");
                return;
            }
            req.setLabels(transValueList(labelList));
        } else {
            // An empty list is sent rather than no labels field.
            req.setLabels(transValueList(new ArrayList<>()));
        }
        //上传图片
        if (photoList.size() == 0) {
            XToastUtil.showToast(this, "\u8bf7\u4e0a\u4f20\u5546\u54c1\u7167\u7247");
            return;
        }
        req.setPics(transFileResponse(photoList));

        //规格
        if (specsList.isEmpty()) {
            XToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u89c4\u683c");
            return;
        }

        // Each spec becomes a key in one object with its price as the value, so rows "500g"/"12"
        // and "1kg"/"20" give {"500g":"12","1kg":"20"}; a repeated name keeps only its last price.
        JSONObject jsonObject = new JSONObject();

        for (ValueItem item : specsList) {
            if (null == item.getKey() || item.getKey().trim().equals("")) {
                XToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u89c4\u683c");
                return;
            }
            if (null == item.getValue() || item.getValue().trim().equals("")) {
                XToastUtil.showToast(this, "\u8bf7\u8f93\u5165\u4ef7\u683c");
                return;
            }
            try {
                jsonObject.put(item.getKey(), item.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
                XToastUtil.showToast(this, "\u8f93\u5165\u5546\u54c1\u89c4\u683c\u51fa\u9519");
                return;
            }
        }

        req.setSpecifications(jsonObject.toString());

        //商品简介
        String introduction = introductionView.getText().toString().trim();
        // The introduction is optional and may be sent empty.
        req.setIntroduction(introduction);

        // 商品视频
        req.setProductVideo(videoFile);

        Log.i("ppp", "commitViewClick: " + new Gson().toJson(req));
        // The dialog cannot be cancelled and the button stays disabled until a callback.
        // editProductFail and editProductIntercept re-enable it, and editProductHome closes the
        // screen.
        showWaitingDialog("\u63d0\u4ea4\u4e2d...", false);
        commitView.setEnabled(false);
        productDetailPresenter.editProduct(req);
    }


    /**
     * Nested scrolling is turned off and auto-measure is on, so the vertical list is sized inside
     * the page's own scrolling.
     */
    private void initLabels() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        labelAdapter = new LabelAdapter(labelList);
        labelRecycleView.setNestedScrollingEnabled(false);
        labelRecycleView.setLayoutManager(layoutManager);
        labelRecycleView.setAdapter(labelAdapter);
    }

    private void initSpecs() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        specsLabelAdapter = new SpecsLabelAdapter(specsList);
        specsRecycleView.setNestedScrollingEnabled(false);
        specsRecycleView.setLayoutManager(layoutManager);
        specsRecycleView.setAdapter(specsLabelAdapter);
    }

    private void initPhotoList() {

        // Photos are shown as a horizontal strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        photoAdapter = new GridImageAdapter(ProductDetailActivity.this, addPicClickListener);
        photoAdapter.setList(photoList);
        // photoList is still empty here, so the adapter's limit starts at the full 5.
        photoAdapter.setSelectMax(maxSelectNum - photoList.size());
        photoRecycleView.setNestedScrollingEnabled(false);
        photoRecycleView.setLayoutManager(layoutManager);
        photoRecycleView.setAdapter(photoAdapter);
    }


    /**
     * The picker is allowed only the remaining slots: with 3 photos held it allows 2, and with 5
     * held it shows a toast instead.
     */
    GridImageAdapter.onAddPicClickListener addPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            int current = maxSelectNum - photoList.size(); //还可选择的张数
            if (current == 0) {
                XToastUtil.showToast(ProductDetailActivity.this, "\u6700\u591a\u9009\u62e9" + maxSelectNum + "\u5f20\u7167\u7247");
                return;
            }
            // Passing true turns on 1:1 cropping for product photos.
            initSelector(true, current, CHOOSE_MERCHNAT_PHOTO);

        }
    };


    /**
     * 打开图片选择器
     */
    protected void initSelector(boolean isCompress, int maxSelectNum, int requestCode) {

        // The maxSelectNum parameter shadows the field, so callers pass the remaining count rather
        // than the cap.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(ProductDetailActivity.this)
                .openGallery(PictureMimeType.ofImage());

        pictureSelectionModel.maxSelectNum(maxSelectNum) //最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .scaleEnabled(true)// 裁剪是否可缩放
                .isDragFrame(true)// 裁剪拖动
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(100);// 小于100kb的图片不压缩

        // The flag controls cropping only; compression is already enabled above regardless of its
        // value.
        if (isCompress) {//是否裁剪
            pictureSelectionModel.withAspectRatio(1, 1)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .enableCrop(true);
        } else {
            pictureSelectionModel.enableCrop(false);
        }

        pictureSelectionModel.forResult(requestCode); //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns without any change.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_MERCHNAT_PHOTO:
                    // All picked photos go up in one upload call, and the result arrives in
                    // uploadFileArraySuccess.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    fileMutilPresenter.uploadFileArray(trancFileList(list));
                    break;
                case CHOOSE_MERCHNAT_VIDEO:
                    List<LocalMedia> videos = PictureSelector.obtainMultipleResult(data);
                    // Each picked path starts an upload and shows the progress bar, which
                    // uploadVideo or uploadFileArrayFail later hides. An exception while reading
                    // the size or starting the upload is printed, and that video is skipped.
                    for (LocalMedia localMedia : videos) {
                        String path = localMedia.getPath();
                        if (path != null) {
                            try {
                                double formentFileSize = FileUtils.formentFileSize(FileUtils.getFileSizes(new File(path)));
                                if (formentFileSize == 15) {
                                    XToastUtil.showToast(this, "\u8bf7\u4e0a\u4f20\u4f4e\u4e8e15M\u7684\u89c6\u9891");
                                    return;
                                }
                                fileMutilPresenter.uploadVideo(path);
                                mProgress.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Picks one path per item, preferring the compressed file, then the cropped one, then the
     * original, and keeps the input order.
     */
    public static List<File> trancFileList(List<LocalMedia> obtainMultipleResult) {

        List<File> list = new ArrayList<>();

        for (LocalMedia localMedia : obtainMultipleResult) {
            String path = "";

            if (localMedia.isCompressed()) {//对象里是否压缩了
                path = localMedia.getCompressPath();
            } else if (localMedia.isCut()) { //对象中是否裁剪了
                path = localMedia.getCutPath();
            } else {
                path = localMedia.getPath();
            }

            list.add(new File(path));
        }
        return list;
    }


    /**
     * Keeps only each item's value; the keys are dropped.
     */
    private List<String> transValueList(List<ValueItem> requestList) {
        List<String> results = new ArrayList<>();
        for (ValueItem temp : requestList) {
            results.add(temp.getValue());
        }
        return results;
    }

    private List<String> transFileResponse(List<FileResponse> responses) {
        List<String> results = new ArrayList<>();
        for (FileResponse temp : responses) {
            results.add(temp.getFile());
        }
        return results;
    }

    /**
     * Wraps server label strings as ValueItems with an empty key, the shape LabelAdapter rows use.
     */
    private List<ValueItem> transString(List<String> responses) {
        List<ValueItem> results = new ArrayList<>();
        for (String temp : responses) {
            results.add(new ValueItem("", temp));
        }
        return results;
    }

    @Override
    public void uploadFileArraySuccess(List<FileResponse> fileResponse) {
        // New uploads are appended after the existing photos; the 5-photo cap is applied only
        // through the picker's count.
        photoList.addAll(fileResponse);
        photoAdapter.setList(photoList);
        photoAdapter.notifyDataSetChanged();

        XToastUtil.showToast(this, "\u56fe\u7247\u4e0a\u4f20\u6210\u529f");
        closeWaitingDialog();
    }

    @Override
    public void uploadFileArrayFail() {
        XToastUtil.showToast(this, "\u4e0a\u4f20\u5931\u8d25");
        closeWaitingDialog();
        // The video progress bar is also hidden, so a failed upload does not leave the spinner
        // showing.
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void uploadFileArrayIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void uploadVideo(FileResponse fileResponse) {
        // The url and cover are kept for playback, and the file reference is what commit sends.
        // The thumbnail is loaded from the url here, whereas the loaded product uses its frame
        // image.
        videoUrl = fileResponse.getUrl();
        videoImgs = fileResponse.getFrame();
        GlideUtil.showLegueItemImage(fileResponse.getUrl(), ivVideo);
        ivDelVideo.setVisibility(View.VISIBLE);
        ivPlayVideo.setVisibility(View.VISIBLE);
        videoFile = fileResponse.getFile();
        mProgress.setVisibility(View.GONE);
    }

    /**
     * The fetched list is saved to shared preferences and read back from there. Errors are
     * ignored, which leaves productCategories as it was.
     */
    protected void getProductCategoryList() {
        MemberModel memberModel = new MemberModel();

        memberModel.getProductCategoryList(new Observer<BaseResponse<List<ProductCategory>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<ProductCategory>> listBaseResponse) {
                // A response that arrives after the screen is destroyed is dropped.
                if (mIsDestroy) {
                    return;
                }
                SharedPreferenceManager.saveProductCategory(listBaseResponse.getBody());
                productCategories = SharedPreferenceManager.getProductCategoryList();
            }
        });
    }

    @Override
    public void editProductDetails() {
    }

    @Override
    public void editProductHome(ValueItem response) {
        // Other screens are told of the change through EditProductEvent. The cached GOODS_ADD_LIST
        // entry is then removed before the screen closes.
        EventBus.getDefault().post(new EditProductEvent(""));
        closeWaitingDialog();
        XToastUtil.showToast(this, "\u63d0\u4ea4\u6210\u529f");
        SharedPreferenceManager.remove("GOODS_ADD_LIST");
        finish();
    }

    @Override
    public void editProductFail() {
        closeWaitingDialog();
        commitView.setEnabled(true);
        XToastUtil.showToast(this, "\u63d0\u4ea4\u5931\u8d25");
    }

    @Override
    public void editProductIntercept() {
        closeWaitingDialog();
        commitView.setEnabled(true);
    }

    @Override
    public void getProductEditInfoSucess(EditProductResponse response) {
        // Lists are cleared and refilled in place, because the adapters were built on these same
        // list objects.
        this.editProductResponse = response;
        stateView.showContent();
        productNameView.setText(response.getProductName());
        categoryId = response.getCategoryId();
        categoryView.setText(response.getCategoryName());
        deliverTimeView.setText(response.getDeliverTime());
        guaranteeView.setText(response.getGuarantee());
        labelList.clear();
        labelList.addAll(transString(response.getLabels()));
        labelAdapter.notifyDataSetChanged();
        photoList.clear();
        photoList.addAll(response.getPics());
        photoAdapter.setList(photoList);
        photoAdapter.notifyDataSetChanged();

        specsList.clear();
        specsList.addAll(response.getSpecifications());
        specsLabelAdapter.notifyDataSetChanged();

        introductionView.setText(response.getIntroduction());

        if (null != response.getProductDetails() && response.getProductDetails().size() > 0) {
            tvJjTitle.setText("\u7f16\u8f91\u5546\u54c1");
            // Loaded details are copied into req, so a commit keeps them unless the introduction
            // screen later replaces them.
            req.setProductDetails(response.getProductDetails());
        }
        // A video is shown only when the loaded product has a non-empty url; otherwise the
        // add-video image remains.
        if (null != response.getProductVideo() && !TextUtils.isEmpty(response.getProductVideo().getUrl())) {
            videoUrl = response.getProductVideo().getUrl();
            videoImgs = response.getProductVideo().getFrame();
            GlideUtil.showLegueItemImage(response.getProductVideo().getFrame(), ivVideo);
            ivPlayVideo.setVisibility(View.VISIBLE);
            ivDelVideo.setVisibility(View.VISIBLE);
            videoFile = response.getProductVideo().getFile();
        }
    }

    @Override
    public void getProductEditInfoFail() {
        // A failed or intercepted load shows the empty state instead of the form.
        stateView.showEmpty();
    }

    @Override
    public void getProductEditInfoIntercept() {
        stateView.showEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    /**
     * 商品简介回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveEnt(EditProductPostEntity event) {
        // Whatever details the introduction screen sends replace those in req, even an empty list.
        // The title text changes only when the list is non-empty.
        if (event != null) {
            req.setProductDetails(event.getProductDetails());
            if (null != event.getProductDetails() && event.getProductDetails().size() > 0) {
                tvJjTitle.setText("\u7f16\u8f91\u5546\u54c1");
            }

        }
    }

    /**
     * 商品详情刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveEntGoods(ItemEvent event) {
        if (null != event) {
            // Only events from ADD_GOODS_ACTIVITY trigger a reload, and only in edit mode; in add
            // mode there is no product to reload.
            if (event.getActivity() == ItemEvent.ACTIVITY.ADD_GOODS_ACTIVITY) {
                if (!TextUtils.isEmpty(productId)) {//编辑状态
                    productDetailPresenter.getProductEditInfo(onlineMerchantId, productId, userType);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Presenters are destroyed before super.onDestroy. The cached GOODS_ADD_LIST entry is then
        // cleared, and the EventBus unregister pairs with the register call in initWidget.
        fileMutilPresenter.destroy();
        productDetailPresenter.destroy();
        super.onDestroy();
        SharedPreferenceManager.remove("GOODS_ADD_LIST");
        EventBus.getDefault().unregister(this);
    }


}
