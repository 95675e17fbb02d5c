/*
 * Lets a merchant fill in a product's name, price, unit, category and picture and submit it, or
 * delete an existing product. start packs the merchant id, user type, product id and an optional
 * DishItem.DataBean into the intent. initWidget reads them, creates the four presenters, requests
 * the category and unit constants and prefills the views when a DataBean was passed. The constants
 * fill the unit grid and feed the category dialog. A picked picture is uploaded, and the returned
 * FileResponse is what commit sends. Edit and delete results come back through the contract
 * callbacks, which close the waiting dialog and either finish the screen or re-enable the button
 * that was pressed.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.alpha.gather.business.entity.dish.DishMarketCategory;
import com.alpha.gather.business.entity.dish.MarkDetailReq;
import com.alpha.gather.business.entity.event.dish.DishItemEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.FileOneContract;
import com.alpha.gather.business.mvp.contract.dish.DishMarketCategoryContract;
import com.alpha.gather.business.mvp.contract.dish.MarkDetailContract;
import com.alpha.gather.business.mvp.contract.dish.ReserveProductDelContract;
import com.alpha.gather.business.mvp.presenter.FileOnePresenter;
import com.alpha.gather.business.mvp.presenter.dish.DishMarketCategoryPresenter;
import com.alpha.gather.business.mvp.presenter.dish.MarkDetailPresenter;
import com.alpha.gather.business.mvp.presenter.dish.ReserveProductDelPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.business.ui.adapter.dish.DishDialogAdapter;
import com.alpha.gather.business.ui.adapter.dish.MarketUnitAdapter;
import com.alpha.gather.business.ui.view.dialog.BottomDialog;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description:商品品详情。
 */

public class MarketDetailActivity extends BaseToolBar2Activity implements DishMarketCategoryContract.View, FileOneContract.View,MarkDetailContract.View, ReserveProductDelContract.View {
    /**
     * Request code for the picture picker; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int CHOOSE_LOGO = 10;

    EditText dishNameView;
    EditText priceView;
    TextView classifyView;
    ImageView picView;
    RecyclerView recyclerView;
    TextView commitView;
    LinearLayout llDeleteView;

    MarketUnitAdapter marketUnitAdapter;
    DishDialogAdapter dishDialogAdapter;

    Dialog categoryDialog;
    View dialogView;

    DishMarketCategoryPresenter dishMarketCategoryPresenter;
    FileOnePresenter fileOnePresenter;
    MarkDetailPresenter markDetailPresenter;
    ReserveProductDelPresenter reserveProductDelPresenter;

    /**
     * Stays null until getReserveConstantsSuccess arrives, and llCategoryViewClick refuses to open
     * the dialog while it is null.
     */
    DishMarketCategory dishMarketCategory;
    /**
     * Non-null means an existing product is being edited and the delete row is shown; null hides
     * the delete row.
     */
    DishItem.DataBean dataBean;
    /**
     * Comes from dataBean or from the latest successful upload; commit refuses to send while it is
     * null and sends its getFile value.
     */
    FileResponse picResponse;
    String offlineMerchantId;
    String userType;
    /**
     * Set from dataBean in edit mode or by a tap in the unit grid; commit rejects an empty value.
     */
    String unit;//商品单位
    String productId;

    /**
     * The DataBean travels as a Serializable extra and is read back with getSerializableExtra in
     * initWidget, so both keys must match.
     */
    public static void start(Activity context, String offlineMerchantId, String userType, String productId, DishItem.DataBean dataBean) {
        Intent intent = new Intent(context, MarketDetailActivity.class);
        intent.putExtra("offlineMerchantId", offlineMerchantId);
        intent.putExtra("userType", userType);
        intent.putExtra("productId", productId);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitle("商品品详情");
        offlineMerchantId = getIntent().getStringExtra("offlineMerchantId");
        userType = getIntent().getStringExtra("userType");
        productId = getIntent().getStringExtra("productId");
        dataBean = (DishItem.DataBean) getIntent().getSerializableExtra("dataBean");
        fileOnePresenter = new FileOnePresenter(this);
        dishMarketCategoryPresenter = new DishMarketCategoryPresenter(this);
        markDetailPresenter = new MarkDetailPresenter(this);
        reserveProductDelPresenter = new ReserveProductDelPresenter(this);

        // getReserveConstantsSuccess uses marketUnitAdapter, which initViews creates on the next
        // line, so the callback must arrive after initViews has run.
        dishMarketCategoryPresenter.getReserveConstants();
        initViews();
    }

    protected void initViews() {
        // In edit mode unit is copied from dataBean, so an unchanged product passes the unit check
        // in commitViewClick without another tap in the grid.
        if(dataBean != null){
            llDeleteView.setVisibility(View.VISIBLE);
            dishNameView.setText(dataBean.getProductName());
            priceView.setText(dataBean.getPrice());
            classifyView.setText(dataBean.getCategory());
            picResponse = dataBean.getPicDto();
            unit = dataBean.getUnit();
            GlideUtil.showImgDef(picResponse.getUrl(), R.mipmap.img_small_xlj, picView);
        }else{
            llDeleteView.setVisibility(View.GONE);
        }

        initUnitList();
    }

    /**
     * 初始化单位列表
     */
    protected void initUnitList() {
        // The grid starts empty with three columns and is filled later by
        // getReserveConstantsSuccess.
        marketUnitAdapter = new MarketUnitAdapter(new ArrayList<String>());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(marketUnitAdapter);
        marketUnitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected unit does nothing. Otherwise, with units [a, b, c],
                // tapping position 2 sets unit to c and moves the highlight there.
                if (marketUnitAdapter.getSelected() == position) {
                    return;
                }
                unit = marketUnitAdapter.getItem(position);//获取单位
                marketUnitAdapter.setSelection(position);
            }
        });
    }

    /**
     * Both a missing constants result and an empty category list show the same toast and open no
     * dialog.
     */
    public void llCategoryViewClick() {
        if (dishMarketCategory == null) {
            XToastUtil.showToast(this, "分类数据为空");
            return;
        }

        List<String> list = dishMarketCategory.getSupermarketProductCategory();
        if (list == null || list.isEmpty()) {
            XToastUtil.showToast(this, "分类数据为空");
            return;
        }

        // Each tap inflates a new dialog view and adapter, so no highlight is kept from an earlier
        // pick; the picked text goes only into classifyView, which commitViewClick reads.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_dish_category, null);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        dishDialogAdapter = new DishDialogAdapter(list);
        dishDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dishDialogAdapter.getSelected() == position) {
                    return;
                }
                dishDialogAdapter.setSelection(position);
                String s = dishDialogAdapter.getItem(position);
                classifyView.setText(s);

                // categoryDialog is assigned after this listener is attached, so the check stops a
                // null dismiss.
                if (categoryDialog != null) {
                    categoryDialog.dismiss();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dishDialogAdapter);

        categoryDialog = BottomDialog.showBottomDialog(this, dialogView);
    }

    /**
     * Opens the gallery with the camera enabled, a square 1:1 crop and compression, and returns to
     * onActivityResult with CHOOSE_LOGO.
     */
    public void llPicViewClick() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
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

    /**
     * Checks name, price, unit, category and picture in that order; the first one that fails shows
     * its toast and stops. The commit button is then disabled to block repeat submits until a fail
     * or intercept callback enables it again; success finishes the screen.
     */
    public void commitViewClick() {
        String dishname = dishNameView.getText().toString().trim();
        String price = priceView.getText().toString().trim();
        String category = classifyView.getText().toString().trim();

        if (TextUtils.isEmpty(dishname)) {
            XToastUtil.showToast(this, "商品名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(price)) {
            XToastUtil.showToast(this, "商品价格不能为空");
            return;
        }

        if (TextUtils.isEmpty(unit)) {
            XToastUtil.showToast(this, "请选择单位");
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

        commitView.setEnabled(false);

        MarkDetailReq markDetailReq = new MarkDetailReq();
        markDetailReq.setProductId(productId);
        markDetailReq.setProductName(dishname);
        markDetailReq.setPrice(price);
        markDetailReq.setUnit(unit);
        markDetailReq.setCategory(category);
        markDetailReq.setPic(picResponse.getFile());
        markDetailPresenter.editSupermarketProduct(offlineMerchantId,userType,markDetailReq);
    }

    /**
     * Sends the delete at once with no confirmation, and keeps the delete row disabled until a
     * fail or intercept callback.
     */
    public void deleteViewClick(){
        showWaitingDialog("提交中...", false);
        llDeleteView.setEnabled(false);
        reserveProductDelPresenter.delReserveProduct(offlineMerchantId,userType,productId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, and cancelled picks, are ignored.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_LOGO) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);

            String file = null;
            // Only the first selected item is used. Its compressed path is taken first, then its
            // cropped path, then its original path.
            LocalMedia localMedia = list.get(0);
            // 图片的原始资源
            if (localMedia.isCompressed()) {// 压缩过,此时isCompressed是true
                file = localMedia.getCompressPath();// 压缩后的地址
            } else if (localMedia.isCut()) {// 裁剪过,此时isCut是true
                file = localMedia.getCutPath();// 裁剪后的地址
            } else {
                file = localMedia.getPath();
            }
            // picResponse is replaced only in uploadFileOneSuccess, so a failed upload keeps the
            // earlier picture.
            showWaitingDialog("图片上传中...", false);
            fileOnePresenter.uploadFileOne(new File(file));
        }
    }

    //获取商品分类、单位等信息回调
    @Override
    public void getReserveConstantsSuccess(DishMarketCategory dishMarketCategory) {
        // Stored before the unit check, so the category dialog still works when the unit list is
        // empty.
        this.dishMarketCategory = dishMarketCategory;
        List<String> list = dishMarketCategory.getSupermarketProductUnit();//获取商品单位
        if(list == null || list.isEmpty()){
            return;
        }
        marketUnitAdapter.setNewData(list);

        // Highlights the first unit equal to dataBean's unit. If none matches, nothing is
        // highlighted, but unit still holds dataBean's value.
        for (int i = 0; i < list.size(); i++) {
            if(dataBean != null && !TextUtils.isEmpty(dataBean.getUnit()) && dataBean.getUnit().equals(list.get(i))){
                marketUnitAdapter.setSelection(i);
                break;
            }
        }
    }

    /**
     * Nothing is done, so dishMarketCategory stays null and a category tap shows the empty-data
     * toast.
     */
    @Override
    public void getReserveConstantsFail() {
        //暂不处理
    }

    @Override
    public void getReserveConstantsIntercept() {
        //暂不处理
    }

    //上传图片回调
    @Override
    public void uploadFileOneSuccess(FileResponse fileResponse) {
        closeWaitingDialog();
        picResponse = fileResponse;
        GlideUtil.showImgDef(fileResponse.getUrl(), R.mipmap.img_small_xlj, picView);
        XToastUtil.showToast(this, "图片上传成功");
    }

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


    //商品提交回调
    @Override
    public void editSupermarketProductSuccess(ValueItem valueItem) {
        closeWaitingDialog();
        // DishItemEvent is posted to EventBus subscribers before the screen finishes.
        EventBus.getDefault().post(new DishItemEvent());
        XToastUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void editSupermarketProductIntercept() {
        closeWaitingDialog();
        commitView.setEnabled(true);
    }

    @Override
    public void editSupermarketProductFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "提交失败");
        commitView.setEnabled(true);
    }


    //商品删除回调
    @Override
    public void delReserveProductSuccess(ValueItem valueItem) {
        // Posts the same DishItemEvent as a successful edit, then closes the dialog and finishes.
        EventBus.getDefault().post(new DishItemEvent());
        closeWaitingDialog();
        finish();
    }

    @Override
    public void delReserveProductIntercept() {
        closeWaitingDialog();
        // Re-enables the delete row so the delete can be tried again.
        llDeleteView.setEnabled(true);
    }

    @Override
    public void delReserveProductFail() {
        closeWaitingDialog();
        llDeleteView.setEnabled(true);
        XToastUtil.showToast(this, "删除失败");
    }
}
