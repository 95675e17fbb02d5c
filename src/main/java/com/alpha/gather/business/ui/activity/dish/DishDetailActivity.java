/*
 * Edits or creates one restaurant dish. An optional DishItem.DataBean extra pre-fills the form and
 * shows the delete row; without it the form stays unfilled and delete is hidden. The category list
 * is fetched once for the bottom-sheet picker, and a picked image is uploaded, with its
 * FileResponse kept in picResponse. Commit and delete each show a waiting dialog and disable their
 * control until a fail or intercept callback re-enables it. On success, a DishItemEvent is posted
 * on EventBus and the screen closes.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.dish.DishItem;
import com.alpha.gather.business.entity.dish.DishMarkDetail;
import com.alpha.gather.business.entity.dish.DishMarketCategory;
import com.alpha.gather.business.entity.event.dish.DishItemEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.FileOneContract;
import com.alpha.gather.business.mvp.contract.dish.DishMarkDetailContract;
import com.alpha.gather.business.mvp.contract.dish.DishMarketCategoryContract;
import com.alpha.gather.business.mvp.contract.dish.ReserveProductDelContract;
import com.alpha.gather.business.mvp.presenter.FileOnePresenter;
import com.alpha.gather.business.mvp.presenter.dish.DishMarkDetailPresenter;
import com.alpha.gather.business.mvp.presenter.dish.DishMarketCategoryPresenter;
import com.alpha.gather.business.mvp.presenter.dish.ReserveProductDelPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.business.ui.adapter.dish.DishDialogAdapter;
import com.alpha.gather.business.ui.view.dialog.BottomDialog;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 菜品详情
 */
public class DishDetailActivity extends BaseToolBar2Activity implements DishMarketCategoryContract.View, FileOneContract.View
        , DishMarkDetailContract.View, ReserveProductDelContract.View {

    /**
     * This request code is passed to PictureSelector.forResult and matched in onActivityResult.
     * Results that come back under any other request code are ignored.
     */
    public static final int CHOOSE_LOGO = 10;

    String offlineMerchantId;
    String userType;
    /**
     * 商品id
     */
    String productId;

    DishDialogAdapter dishDialogAdapter;
    EditText dishNameView;
    EditText priceView;
    TextView classifyView;
    ImageView picView;
    TextView commitView;
    LinearLayout llDeleteView;

    /**
     * This stays null until getReserveConstantsSuccess runs. While it is null, llCategoryViewClick
     * only shows a toast and the picker does not open.
     */
    DishMarketCategory dishMarketCategory;
    /**
     * 分类选择框
     */
    Dialog categoryDialog;
    /**
     * 分类选择框视图
     */
    View dialogView;
    /**
     * 图片上传
     */
    FileOnePresenter fileOnePresenter;
    /**
     * 图片信息
     */
    FileResponse picResponse;
    /**
     * 获取分类列表
     */
    DishMarketCategoryPresenter dishMarketCategoryPresenter;
    /**
     * 提交接口
     */
    DishMarkDetailPresenter dishMarkDetailPresenter;
    /**
     * 删除接口
     */
    ReserveProductDelPresenter reserveProductDelPresenter;
    /**
     * 菜品实体类
     */
    DishItem.DataBean dataBean;

    /**
     * Launches without a dataBean extra, so initViews hides the delete row and leaves the form
     * fields unfilled. productId is still carried and is sent with any commit.
     */
    public static void start(Activity activity, String offlineMerchantId, String userType, String productId) {
        Intent intent = new Intent(activity, DishDetailActivity.class);
        intent.putExtra("offlineMerchantId", offlineMerchantId);
        intent.putExtra("userType", userType);
        intent.putExtra("productId", productId);
        activity.startActivity(intent);
    }

    /**
     * Launches in edit mode. dataBean is read back in initWidget with getSerializableExtra and
     * cast to DishItem.DataBean.
     */
    public static void start(Activity activity, String offlineMerchantId, String userType, String productId, DishItem.DataBean dataBean) {
        Intent intent = new Intent(activity, DishDetailActivity.class);
        intent.putExtra("offlineMerchantId", offlineMerchantId);
        intent.putExtra("userType", userType);
        intent.putExtra("productId", productId);
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("菜品详情");

        // Any extra absent from the intent reads as null here. A null dataBean is what selects
        // new-dish mode in initViews.
        offlineMerchantId = getIntent().getStringExtra("offlineMerchantId");
        userType = getIntent().getStringExtra("userType");
        productId = getIntent().getStringExtra("productId");
        dataBean = (DishItem.DataBean) getIntent().getSerializableExtra("dataBean");

        fileOnePresenter = new FileOnePresenter(this);
        dishMarketCategoryPresenter = new DishMarketCategoryPresenter(this);
        dishMarkDetailPresenter = new DishMarkDetailPresenter(this);
        reserveProductDelPresenter = new ReserveProductDelPresenter(this);
        // Requests the category list up front. The result arrives only through
        // getReserveConstantsSuccess; the fail and intercept callbacks leave dishMarketCategory
        // null.
        dishMarketCategoryPresenter.getReserveConstants();

        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dish_detail;
    }

    protected void initViews() {
        // In edit mode the stored name, price, category and picture are copied into the form. The
        // stored picDto becomes picResponse, so a commit without a new upload still sends the
        // existing image.
        if (dataBean != null) {
            llDeleteView.setVisibility(View.VISIBLE);

            dishNameView.setText(dataBean.getProductName());
            priceView.setText(dataBean.getPrice());
            classifyView.setText(dataBean.getCategory());
            picResponse = dataBean.getPicDto();
            GlideUtil.showImgDef(picResponse.getUrl(), R.mipmap.img_small_xlj, picView);
        } else {
            llDeleteView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a bottom sheet listing the category strings. A null response and a null or empty list
     * both stop here with the same toast.
     */
    public void llCategoryViewClick() {
        if (dishMarketCategory == null) {
            XToastUtil.showToast(this, "分类数据为空");
            return;
        }

        List<String> restaurantProductCategory = dishMarketCategory.getRestaurantProductCategory();
        if (restaurantProductCategory == null || restaurantProductCategory.isEmpty()) {
            XToastUtil.showToast(this, "分类数据为空");
            return;
        }

        // 设置dialog
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_dish_category, null);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        dishDialogAdapter = new DishDialogAdapter(restaurantProductCategory);
        dishDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row that is already selected changes nothing and leaves the dialog
                // open. Any other row becomes selected, its text is copied into classifyView, and
                // the dialog closes.
                if (dishDialogAdapter.getSelected() == position) {
                    return;
                }
                dishDialogAdapter.setSelection(position);
                String category = dishDialogAdapter.getItem(position);
                classifyView.setText(category);

                if (categoryDialog != null) {
                    categoryDialog.dismiss();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dishDialogAdapter);

        // The returned dialog is kept so the item listener above can dismiss it.
        categoryDialog = BottomDialog.showBottomDialog(this, dialogView);
    }

    public void llPicViewClick() {
        // Opens the gallery with images only, a camera option, a 1:1 crop and compression enabled.
        // The result returns to onActivityResult under CHOOSE_LOGO, where only the first picked
        // item is used.
        PictureSelector.create(DishDetailActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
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

    /**
     * The checks run in a fixed order (name, price, category, picture), so only the first gap is
     * reported. For example, an empty name and an empty price show only the name toast. Text is
     * trimmed first, so whitespace-only input counts as empty, and price is sent as the trimmed
     * string.
     */
    public void commitViewClick() {
        String productName = dishNameView.getText().toString().trim();
        String price = priceView.getText().toString().trim();
        String category = classifyView.getText().toString().trim();
        if (TextUtils.isEmpty(productName)) {
            XToastUtil.showToast(this, "商品名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            XToastUtil.showToast(this, "商品价格不能为空");
            return;
        }
        if (TextUtils.isEmpty(category)) {
            XToastUtil.showToast(this, "分类不能为空");
            return;
        }
        if (picResponse == null) {
            XToastUtil.showToast(this, "图片不能为空");
            return;
        }

        // productId from the intent is sent unchanged. The picture is sent as
        // picResponse.getFile(), not as its URL.
        DishMarkDetail dishMarkDetail = new DishMarkDetail();
        dishMarkDetail.setProductId(productId);
        dishMarkDetail.setProductName(productName);
        dishMarkDetail.setPrice(price);
        dishMarkDetail.setCategory(category);
        dishMarkDetail.setPic(picResponse.getFile());

        // The commit button stays disabled until editRestaurantProductFail or
        // editRestaurantProductIntercept re-enables it; on success the activity finishes instead.
        // A second tap therefore does nothing while the request is pending.
        showWaitingDialog("提交中...", false);
        commitView.setEnabled(false);
        dishMarkDetailPresenter.editRestaurantProduct(offlineMerchantId, userType, dishMarkDetail);
    }

    /**
     * Deletes straight away using the intent's productId. llDeleteView stays disabled until the
     * fail or intercept callback re-enables it, and success finishes the screen.
     */
    public void deleteViewClick() {
        showWaitingDialog("提交中...", false);
        llDeleteView.setEnabled(false);
        reserveProductDelPresenter.delReserveProduct(offlineMerchantId, userType, productId);
    }

    /**
     * Stores the category response for llCategoryViewClick.
     */
    @Override
    public void getReserveConstantsSuccess(DishMarketCategory t) {
        dishMarketCategory = t;
    }

    @Override
    public void getReserveConstantsFail() {
    }

    @Override
    public void getReserveConstantsIntercept() {
    }

    /**
     * Cancelled or failed picks are ignored. For CHOOSE_LOGO the first selected item is taken,
     * preferring the compressed file, then the cropped one, then the original; a cropped and
     * compressed image therefore uploads its compress path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_LOGO:
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = picList.get(0);
                    String strPath = localMedia.isCompressed() ? localMedia.getCompressPath()
                            : localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath();
                    // The waiting dialog stays up until one of the three uploadFileOne callbacks
                    // closes it.
                    showWaitingDialog("图片上传中...", false);
                    fileOnePresenter.uploadFileOne(new File(strPath));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        dishMarketCategoryPresenter.destroy();
        super.onDestroy();
    }

    /**
     * Replaces picResponse, so the next commit sends this upload's file. The preview reloads from
     * the new URL, with img_small_xlj passed as the default image.
     */
    @Override
    public void uploadFileOneSuccess(FileResponse t) {
        closeWaitingDialog();
        picResponse = t;
        GlideUtil.showImgDef(picResponse.getUrl(), R.mipmap.img_small_xlj, picView);
        XToastUtil.showToast(this, "图片上传成功");
    }

    /**
     * picResponse keeps its earlier value. In edit mode the old image is still committed, and in
     * new mode the picture check still blocks commit.
     */
    @Override
    public void uploadFileOneFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "图片上传失败");
    }

    @Override
    public void uploadFileOneIntercept() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "图片上传失败");
    }

    /**
     * The DishItemEvent is posted before finishing, so any EventBus subscriber to it learns of the
     * change. The commit button is not re-enabled because the activity closes.
     */
    @Override
    public void editRestaurantProductSuccess(ValueItem t) {
        closeWaitingDialog();
        EventBus.getDefault().post(new DishItemEvent());
        XToastUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void editRestaurantProductIntercept() {
        closeWaitingDialog();
        commitView.setEnabled(true);
    }

    @Override
    public void editRestaurantProductFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "提交失败");
        commitView.setEnabled(true);
    }

    /**
     * Posts the same DishItemEvent as a successful edit and then closes the screen, without a
     * success toast.
     */
    @Override
    public void delReserveProductSuccess(ValueItem t) {
        EventBus.getDefault().post(new DishItemEvent());
        closeWaitingDialog();
        finish();
    }

    @Override
    public void delReserveProductIntercept() {
        closeWaitingDialog();
        llDeleteView.setEnabled(true);
    }

    @Override
    public void delReserveProductFail() {
        closeWaitingDialog();
        llDeleteView.setEnabled(true);
        XToastUtil.showToast(this, "删除失败");
    }
}
