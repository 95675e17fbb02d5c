/*
 * Lets a merchant build a product's detail list: text blocks and uploaded pictures, with at most
 * three text items and six pictures. On start it fills the list from a sticky EventBus event, a
 * draft kept in SharedPreferenceManager, or both. The buttons add text items, pick and upload
 * pictures, or save. Saving a product that has an id goes through ProductDetailPresenter and ends
 * in editProductDetails(). Without an id, the list is stored as a draft and posted on EventBus
 * before the screen closes. judgeLength must run after every change to the list, because it
 * enables or disables the add buttons and sets the picture count the picker may still add.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.ListUpDownEntity;
import com.alpha.gather.business.entity.SubmitAddGoodsEnitity;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.EditProductPostEntity;
import com.alpha.gather.business.entity.webstore.EditProductResponse;
import com.alpha.gather.business.entity.webstore.ProductDetailsBean;
import com.alpha.gather.business.mvp.contract.FileOneContract;
import com.alpha.gather.business.mvp.contract.webstore.ProductDetailContract;
import com.alpha.gather.business.mvp.presenter.FileOnePresenter;
import com.alpha.gather.business.mvp.presenter.webstore.ProductDetailPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.AddGoodsInfoAdapter;
import com.alpha.gather.business.utils.DialogUtils;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGoodsInfoActivity extends BaseToolBarActivity implements ProductDetailContract.View, FileOneContract.View {

    protected RecyclerView mRecyclerView;
    protected TextView tvNoData;
    protected TextView btText;
    protected TextView btRight;
    protected TextView btImg;

    protected ImageView backView;

    /**
     * Read from the "pid" extra. When it is empty, saving only keeps a local draft and posts the
     * list instead of calling the server.
     */
    private String productId;
    private String onlineMerchantId;


    private AddGoodsInfoAdapter addGoodsInfoAdapter;

    /**
     * Passed to the adapter at start-up; new text and picture items are appended to it, and the
     * RecyclerView is then scrolled to its last index.
     */
    private List<ProductDetailsBean> postEntityList = new ArrayList<>();

    private FileOnePresenter fileOnePresenter;
    ProductDetailPresenter productDetailPresenter;
    /**
     * Rebuilt by judgeLength with one empty placeholder per non-text item, so its size is the
     * current picture count; the picker limit is 6 minus this size.
     */
    private List<String> listImgs=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_goods_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("商品详情");
        btRight.setText("保存");
        fileOnePresenter = new FileOnePresenter(this);
        productDetailPresenter = new ProductDetailPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both ids come from the starting Intent and are used only when saving to the server.
        productId = getIntent().getStringExtra("pid");
        onlineMerchantId = getIntent().getStringExtra("oid");
        // A sticky event is used because it can be posted before this activity registers, and
        // getStickyEvent still returns the last one.
        EditProductPostEntity entity = EventBus.getDefault().getStickyEvent(EditProductPostEntity.class);
        if (entity != null && entity.getProductDetails() != null && entity.getProductDetails().size() > 0) {
            List<ProductDetailsBean> goodsList = SharedPreferenceManager.getGoodsList();
            if (goodsList!=null && goodsList.size()>0){
                   // The larger list wins and ties go to the draft. For example, 4 sticky items
                   // against a 3-item draft takes the sticky list, while 3 against 3 keeps the
                   // draft.
                   if (entity.getProductDetails().size()>goodsList.size()){
                       postEntityList = entity.getProductDetails();
                   } else {
                       postEntityList = goodsList;
                   }
            } else {
                postEntityList = entity.getProductDetails();
            }
            addGoodsInfoAdapter = new AddGoodsInfoAdapter(postEntityList);
            mRecyclerView.setAdapter(addGoodsInfoAdapter);
            tvNoData.setVisibility(View.GONE);
            // Removing the sticky event stops a later opening of this screen from seeing the same
            // list again.
            EventBus.getDefault().removeStickyEvent(entity);
        } else {
            List<ProductDetailsBean> goodsList = SharedPreferenceManager.getGoodsList();
            if (goodsList!=null && goodsList.size()>0){
                postEntityList = goodsList;
            } else {
                // With no sticky data and no draft, the list stays empty but still gets an
                // adapter, so later additions have somewhere to appear.
                tvNoData.setVisibility(View.VISIBLE);
            }
            addGoodsInfoAdapter = new AddGoodsInfoAdapter(postEntityList);
            mRecyclerView.setAdapter(addGoodsInfoAdapter);
        }
        // Sets the button states and the picture count for whatever list was just loaded.
        judgeLength();
        // Registration comes after the sticky lookup, so the sticky event is read directly rather
        // than delivered to a handler; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * One click handler for all four bound views, chosen by view id.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                // The dialog asks whether to save. onSuccess saves and closes, while onDismiss
                // closes without saving.
                DialogUtils.showBaseDelDialog(AddGoodsInfoActivity.this, "退出编辑", "是否需要保存当前修改？", "", "", new DialogUtils.OnResultDataCallback() {
                    @Override
                    public void onSuccess() {
                        // The old draft is removed before the cleaned list is written, so the
                        // stored draft always matches the list just saved.
                        SharedPreferenceManager.remove("GOODS_ADD_LIST");
                        SharedPreferenceManager.setGoodsList(getNewData());
                        // An empty productId means a new product, so the list is only posted back
                        // on EventBus; otherwise it is sent to the server.
                        if (TextUtils.isEmpty(productId)){
                            EditProductPostEntity entity = new EditProductPostEntity();
                            entity.setProductDetails(getNewData());
                            EventBus.getDefault().post(entity);
                        } else {
                            SubmitAddGoodsEnitity enitity = new SubmitAddGoodsEnitity();
                            enitity.setOnlineMerchantId(onlineMerchantId);
                            enitity.setProductId(productId);
                            enitity.setProductDetails(getNewData());
                            productDetailPresenter.editProductDetails(enitity);
                        }
                        // finish is called right after the save request is issued, without waiting
                        // for the presenter's reply.
                        finish();
                    }

                    @Override
                    public void onDismiss() {
                        AddGoodsInfoActivity.this.finish();
                    }
                });
                break;
            case R.id.bt_text:
                // A new text item starts with no value. If it is still empty at save time,
                // getNewData drops it.
                ProductDetailsBean detailsBean = new ProductDetailsBean();
                detailsBean.setType("text");
                postEntityList.add(detailsBean);
                addGoodsInfoAdapter.notifyDataSetChanged();
                tvNoData.setVisibility(View.GONE);
                mRecyclerView.scrollToPosition(postEntityList.size()-1);
                judgeLength();
                break;
            case R.id.bt_right:
                // With a product id, the screen stays open until the presenter's reply;
                // editProductDetails() then closes it.
                if (!TextUtils.isEmpty(productId)) {
                    SubmitAddGoodsEnitity enitity = new SubmitAddGoodsEnitity();
                    enitity.setOnlineMerchantId(onlineMerchantId);
                    enitity.setProductId(productId);
                    enitity.setProductDetails(getNewData());
                    productDetailPresenter.editProductDetails(enitity);
                } else {
                    // With no product id, the draft is replaced, the list is posted and the screen
                    // closes at once.
                    SharedPreferenceManager.remove("GOODS_ADD_LIST");
                    SharedPreferenceManager.setGoodsList(getNewData());
                    EditProductPostEntity entity = new EditProductPostEntity();
                    entity.setProductDetails(getNewData());
                    EventBus.getDefault().post(entity);
                    finish();
                }
                break;
            case R.id.bt_img:
                // Request code 188 must match the check in onActivityResult. maxSelectNum uses the
                // picture count from the last judgeLength; for example, 4 existing pictures allow
                // at most 2 more.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style) // 主题样式
                        .isCamera(true)
                        .maxSelectNum(6 - listImgs.size())  // 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(2) // 多选
                        .imageSpanCount(4)// 每行显示个数
                        .previewImage(false)// 是否可预览图片
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .forResult(188);//结果回调onActivityResult code
                // This runs as soon as the picker is opened, not after a selection; uploads call
                // judgeLength again when they succeed.
                judgeLength();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's 188 result with RESULT_OK is handled; each chosen picture is uploaded
        // separately.
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        // Compressed media is uploaded from its compressed path. Pictures the
                        // picker left uncompressed, such as those under the 100 KB threshold, use
                        // their original path.
                        if (media.isCompressed()) {
                            fileOnePresenter.uploadFileOne(new File(media.getCompressPath()));
                        } else {
                            fileOnePresenter.uploadFileOne(new File(media.getPath()));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getProductEditInfoSucess(EditProductResponse editProductResponse) {
    }

    @Override
    public void getProductEditInfoFail() {
    }

    @Override
    public void getProductEditInfoIntercept() {

    }

    @Override
    public void editProductHome(ValueItem valueItem) {

    }

    /**
     * Server save succeeded: other screens are notified through an ItemEvent, the draft is cleared
     * and the screen closes.
     */
    @Override
    public void editProductDetails() {
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.ADD_GOODS_ACTIVITY));
        XToastUtil.showToast(this,"保存成功");
        SharedPreferenceManager.remove("GOODS_ADD_LIST");
        finish();
    }

    @Override
    public void editProductFail() {

    }

    @Override
    public void editProductIntercept() {

    }

    /**
     * Each successful upload appends one picture item holding the returned url and file, so
     * pictures appear in the order their uploads finish.
     */
    @Override
    public void uploadFileOneSuccess(FileResponse fileResponse) {
        ProductDetailsBean detailsBean = new ProductDetailsBean();
        detailsBean.setType("pic");
        detailsBean.setPic(fileResponse.getUrl());
        detailsBean.setValue(fileResponse.getFile());
        postEntityList.add(detailsBean);
        addGoodsInfoAdapter.notifyDataSetChanged();
        tvNoData.setVisibility(View.GONE);
        // This add is overwritten straight away, because judgeLength clears listImgs and rebuilds
        // it from the list.
        listImgs.add(fileResponse.getUrl());
        mRecyclerView.scrollToPosition(postEntityList.size()-1);
        judgeLength();
    }

    @Override
    public void uploadFileOneFail() {

    }

    @Override
    public void uploadFileOneIntercept() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same save-or-discard dialog as the back view, instead of leaving
        // at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtils.showBaseDelDialog(AddGoodsInfoActivity.this, "退出编辑", "是否需要保存当前修改？", "", "", new DialogUtils.OnResultDataCallback() {
                @Override
                public void onSuccess() {
                    SharedPreferenceManager.remove("GOODS_ADD_LIST");
                    SharedPreferenceManager.setGoodsList(getNewData());
                    if (TextUtils.isEmpty(productId)){
                        EditProductPostEntity entity = new EditProductPostEntity();
                        entity.setProductDetails(getNewData());
                        EventBus.getDefault().post(entity);
                    } else {
                        SubmitAddGoodsEnitity enitity = new SubmitAddGoodsEnitity();
                        enitity.setOnlineMerchantId(onlineMerchantId);
                        enitity.setProductId(productId);
                        enitity.setProductDetails(getNewData());
                        productDetailPresenter.editProductDetails(enitity);
                    }
                    finish();
                }

                @Override
                public void onDismiss() {
                    AddGoodsInfoActivity.this.finish();
                }
            });
            // super.onKeyDown is not called for the back key, so leaving happens only through the
            // dialog's finish calls.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves one item up or down. getOn() of 0 swaps the item with the one before it; any other
     * value swaps it with the one after. For example, position 2 with getOn() 0 swaps indexes 1
     * and 2. Collections.swap throws IndexOutOfBoundsException if that neighbour index is outside
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveEnt(ListUpDownEntity entity) {
        if (entity != null) {
            if (entity.getOn() == 0) {
                Collections.swap(addGoodsInfoAdapter.getData(), entity.getPosition() - 1, entity.getPosition());
            } else {
                Collections.swap(addGoodsInfoAdapter.getData(), entity.getPosition(), entity.getPosition() + 1);
            }
            addGoodsInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts text items and all other items (pictures) in the adapter data. It disables the text
     * button at 3 or more and the picture button at 6 or more; for example, 2 texts and 6 pictures
     * leave only text enabled. Every item must have a non-null type, because getType() is compared
     * with equals. An empty list shows the no-data view and enables both buttons.
     */
    private void judgeLength(){
        // Cleared first, so the list holds one placeholder per picture counted in this pass, not a
        // running total.
        listImgs.clear();
        if (addGoodsInfoAdapter!=null && addGoodsInfoAdapter.getData()!=null && addGoodsInfoAdapter.getData().size()>0){
            int textLen = 0;
            int imgLen = 0;
            for (int i = 0; i < addGoodsInfoAdapter.getData().size(); i++) {
                if (addGoodsInfoAdapter.getData().get(i).getType().equals("text")){
                    textLen ++;
                } else {
                    imgLen ++;
                    listImgs.add("");
                }
            }
            if (textLen >= 3){
                btText.setEnabled(false);
            } else {
                btText.setEnabled(true);
            }
            if (imgLen >= 6){
                btImg.setEnabled(false);
            } else {
                btImg.setEnabled(true);
            }
            Log.i("ppp", "judgeLength: " + textLen + "--" + imgLen);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            btImg.setEnabled(true);
            btText.setEnabled(true);
        }
    }


    /**
     * Returns the adapter's own list after removing, in place, every text item whose value is
     * empty. This also changes what the screen shows, so the adapter is notified. When there is no
     * adapter or data, a new empty list is returned instead.
     */
    private List<ProductDetailsBean> getNewData() {
        if (addGoodsInfoAdapter != null && addGoodsInfoAdapter.getData() != null && addGoodsInfoAdapter.getData().size() > 0) {
            List<ProductDetailsBean> oldList = addGoodsInfoAdapter.getData();
            // The loop runs from the end, so removing an item does not shift the indexes still to
            // be checked.
            for (int i = oldList.size()-1; i >= 0; i--) {
                ProductDetailsBean detailsBean = oldList.get(i);
                if (detailsBean.getType().equals("text") && TextUtils.isEmpty(detailsBean.getValue())) {
                    oldList.remove(i);
                }
            }
            addGoodsInfoAdapter.notifyDataSetChanged();
            Log.i("ppp", "getNewData: "+ new Gson().toJson(oldList));
            return oldList;
        }
        return new ArrayList<>();
    }


    /**
     * Reacts only to ADD_GOODS_LIST events: it scrolls to the last item, if there is one, and then
     * rechecks the counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveEntGoods(ItemEvent itemEvent) {
        if (itemEvent != null && itemEvent.getActivity() == ItemEvent.ACTIVITY.ADD_GOODS_LIST) {
            if (addGoodsInfoAdapter!=null && addGoodsInfoAdapter.getData()!=null && addGoodsInfoAdapter.getData().size()>0){
                mRecyclerView.scrollToPosition(addGoodsInfoAdapter.getData().size() - 1);
            }
            judgeLength();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initWidget.
        EventBus.getDefault().unregister(this);
    }
}
