/*
 * Activity for editing a merchant's images: one logo, a grid of merchant photos and a grid of
 * qualification photos. On start it asks StoreInfoPresenter for the current edit info and fills
 * the logo and both adapters from the reply. Tapping the logo, or the last cell of a grid, sets
 * typeImg and opens PictureSelector. Each picked file is uploaded through FileOnePresenter, and
 * each upload reply takes the oldest queued type to decide which target gets the file. Saving
 * checks that all three targets are filled, copies their file values into merchantReq and submits
 * it; the submit reply decides whether to open TransactsSetActivity before finishing.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.StoreInfoPresenter;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.UploadEntity;
import com.alpha.gather.business.entity.request.MerchantReqEntity;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.FileOneContract;
import com.alpha.gather.business.mvp.contract.StoreInfoContract;
import com.alpha.gather.business.mvp.presenter.FileOnePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.UploadFileAdapter;
import com.alpha.gather.business.ui.adapter.UploadFiletwoAdapter;
import com.alpha.gather.business.ui.view.XGridViewForScrollView;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.IntentUtil;
import com.alpha.gather.business.utils.XToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 图片信息
 */
public class StoreImgActivity extends BaseToolBarActivity
        implements StoreInfoContract.View, FileOneContract.View {

    /**
     * The five views are assigned by the injector; they are null before injection and after reset.
     */
    protected CircleImageView ivHead;
    protected XGridViewForScrollView mGrid;
    protected XGridViewForScrollView mGridZz;
    protected TextView btSave;
    protected TextView btFanHui;
    private StoreInfoPresenter storeInfoPresenter;//店铺信息P

    /**
     * Both adapters hold UploadEntity items whose path is the display URL and whose prefix is the
     * server file value sent on save.
     */
    private UploadFileAdapter uploadFileAdapter;//商家图片
    private UploadFiletwoAdapter uploadTwoFileAdapter;//资质图片

    private FileOnePresenter fileOnePresenter;
    /**
     * Set before the picker opens. Each upload started from the picker's result queues the value
     * it had then in uploadTypes, and each reply takes the oldest, so a file that finishes after
     * another picker is opened still lands in its own target.
     */
    private String typeImg = "1";//1是 商家图片   2是资质   3是头像
    private final Queue<String> uploadTypes = new LinkedList<>();
    /**
     * Server file value of the logo, set either from the loaded edit info or from a type 3 upload.
     * Both save buttons stop with a toast while it is empty.
     */
    private String hradUrl;//头像
    /**
     * Set to "1" when the loaded info has a non-empty logo URL, and to "" when it has no logo.
     * After a bt_save, the submit reply opens TransactsSetActivity only while this is empty.
     */
    private String isFinshMsg;
    /**
     * Set to "2" by the bt_fanhui branch. Whenever it is non-empty, the submit reply opens
     * TransactsSetActivity.
     */
    private String isFanHuiMsg;
    /**
     * Request built up across the screen: the merchant id comes from the loaded info, and the
     * logo, photos and qualifications are added on save.
     */
    private MerchantReqEntity merchantReq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_img;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("图片信息");
        // Created before the edit info request is made, so that the reply has a request to store
        // the merchant id in.
        merchantReq = new MerchantReqEntity();
        // The adapters exist before setOnItem wires the grids and before the load reply appends
        // items to them.
        uploadFileAdapter = new UploadFileAdapter(StoreImgActivity.this);
        mGrid.setAdapter(uploadFileAdapter);

        uploadTwoFileAdapter = new UploadFiletwoAdapter(StoreImgActivity.this);
        mGridZz.setAdapter(uploadTwoFileAdapter);

        //上传的实现方法
        fileOnePresenter = new FileOnePresenter(this);

        storeInfoPresenter = new StoreInfoPresenter(this);
        // The reply arrives in getOfflineMerchantEditInfo(MerchantSettingResponse), which fills
        // the logo and both grids.
        storeInfoPresenter.getOfflineMerchantEditInfo();

        setOnItem();
    }

    /**
     * Both buttons run the same checks in the order logo, photos, qualifications, stop with a
     * toast at the first one missing, and then submit. bt_fanhui also sets isFanHuiMsg.
     */
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save://保存

                if (TextUtils.isEmpty(hradUrl)) {
                    XToastUtil.showToast(StoreImgActivity.this, "请上传商家Logo图片");
                    return;
                }
                merchantReq.setPic(hradUrl);

                // The list sent is each item's prefix, which is the server file value, not the
                // display path.
                if (uploadFileAdapter.getPath() == null || uploadFileAdapter.getPath().size() <= 0) {
                    XToastUtil.showToast(StoreImgActivity.this, "请上传商家照片");
                    return;
                } else {
                    List<String> pics = new ArrayList<>();
                    for (int i = 0; i <uploadFileAdapter.getPath().size() ; i++) {
                        pics.add( uploadFileAdapter.getPath().get(i).prefix);
                    }
                    Log.i("ppp", "onTabClick: 图片："+pics.toString());
                    merchantReq.setPics(pics);
                }



                if (uploadTwoFileAdapter.getPath() == null|| uploadTwoFileAdapter.getPath().size() <=0) {
                    XToastUtil.showToast(this, "请上传资质照片");
                    return;
                } else {
                    List<String> qualifications = new ArrayList<>();

                    for (int i = 0; i <uploadTwoFileAdapter.getPath().size() ; i++) {
                        qualifications.add(uploadTwoFileAdapter.getPath().get(i).prefix);
                    }
                    merchantReq.setQualifications(qualifications);
                    Log.i("ppp", "onTabClick: 资质："+qualifications.toString());
                }

                Log.i("ppp", "onTabClick: "+hradUrl);
                // The result comes back in submitMerchantByMerchant(BaseResponse).
                storeInfoPresenter.submitMerchantByMerchant(merchantReq);
                Log.i("ppp", "merchantReq: "+new Gson().toJson(merchantReq));

                break;
            case R.id.iv_head://上传照片
                // Type 3 makes each following upload reply replace the logo. If several images are
                // picked, each reply overwrites hradUrl in turn, so the last reply to arrive is
                // kept.
                typeImg = "3";
                PictureSelector.create(StoreImgActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .isCamera(true)
                        .maxSelectNum(6)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .imageSpanCount(4)// 每行显示个数
                        .previewImage(false)// 是否可预览图片
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.bt_fanhui://保存后返回到入驻设置
                if (TextUtils.isEmpty(hradUrl)) {
                    XToastUtil.showToast(StoreImgActivity.this, "请上传商家Logo图片");
                    return;
                }
                merchantReq.setPic(hradUrl);

                if (uploadFileAdapter.getPath() == null || uploadFileAdapter.getPath().size() <= 0) {
                    XToastUtil.showToast(StoreImgActivity.this, "请上传商家照片");
                    return;
                } else {
                    List<String> pics = new ArrayList<>();
                    for (int i = 0; i <uploadFileAdapter.getPath().size() ; i++) {
                        pics.add( uploadFileAdapter.getPath().get(i).prefix);
                    }
                    Log.i("ppp", "onTabClick: 图片："+pics.toString());
                    merchantReq.setPics(pics);
                }



                if (uploadTwoFileAdapter.getPath() == null|| uploadTwoFileAdapter.getPath().size() <=0) {
                    XToastUtil.showToast(this, "请上传资质照片");
                    return;
                } else {
                    List<String> qualifications = new ArrayList<>();

                    for (int i = 0; i <uploadTwoFileAdapter.getPath().size() ; i++) {
                        qualifications.add(uploadTwoFileAdapter.getPath().get(i).prefix);
                    }
                    merchantReq.setQualifications(qualifications);
                    Log.i("ppp", "onTabClick: 资质："+qualifications.toString());
                }

                Log.i("ppp", "onTabClick: "+hradUrl);
                storeInfoPresenter.submitMerchantByMerchant(merchantReq);
                Log.i("ppp", "merchantReq: "+new Gson().toJson(merchantReq));
                // Makes the submit reply open TransactsSetActivity whatever the value of
                // isFinshMsg.
                isFanHuiMsg = "2";

                break;
        }
    }

    /**
     * 设置点击事件
     */
    private void setOnItem() {
        // Only a tap on position getCount() - 1 opens the picker; taps on other cells do nothing
        // here.
        mGrid.setOnItemClickListener((parent, view, position, id) -> {
            // Once the path list holds 5 items, any tap shows the limit toast instead of opening
            // the picker.
            if (uploadFileAdapter.getPath() != null && uploadFileAdapter.getPath().size() >= 5) {
                XToastUtil.showToast(StoreImgActivity.this, "最多上传5张图片");
            } else {
                if (position == uploadFileAdapter.getCount() - 1) {
                    typeImg = "1";
                    // The picker limit is 6 minus the adapter count. For example, with a count of
                    // 3, up to 3 images can be picked.
                    PictureSelector.create(StoreImgActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .isCamera(true)
                            .maxSelectNum(6 - uploadFileAdapter.getCount())// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .imageSpanCount(4)// 每行显示个数
                            .previewImage(false)// 是否可预览图片
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
        // Same rules as the photo grid, with type 2 so that replies go to the qualification
        // adapter.
        mGridZz.setOnItemClickListener((parent, view, position, id) -> {
            if (uploadTwoFileAdapter.getPath() != null && uploadTwoFileAdapter.getPath().size() >= 5) {
                XToastUtil.showToast(StoreImgActivity.this, "最多上传5张图片");
            } else {
                if (position == uploadTwoFileAdapter.getCount() - 1) {
                    typeImg = "2";
                    PictureSelector.create(StoreImgActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .isCamera(true)
                            .maxSelectNum(6 - uploadTwoFileAdapter.getCount())// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .imageSpanCount(4)// 每行显示个数
                            .previewImage(false)// 是否可预览图片
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .cropCompressQuality(90)// 裁剪压缩质量
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }

    /**
     * Each file is uploaded on its own, and each success adds one item to the target that was
     * current when its upload started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored and leave uploadTypes unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) {
                // The type is queued before the upload call, so the entry already exists even if
                // the reply comes back straight away.
                uploadTypes.add(typeImg);
                // The compressed file is sent when the picker produced one; otherwise the original
                // path is sent.
                if (localMedia.isCompressed()) {
                    fileOnePresenter.uploadFileOne(new File(localMedia.getCompressPath()));
                } else {
                    fileOnePresenter.uploadFileOne(new File(localMedia.getPath()));
                }
            }
        }
    }

    /**
     * 单张文件上传成功
     */
    @Override
    public void uploadFileOneSuccess(FileResponse response) {
        // An unknown type drops the result silently.
        switch (uploadTypes.poll()) {
            // Each reply adds one grid item: the URL is kept for display, and the file value is
            // kept as prefix for saving.
            case "1"://商家图片
                UploadEntity f = new UploadEntity();
                f.path = response.getUrl();
                f.prefix = response.getFile();
                uploadFileAdapter.addPath(f);
                uploadFileAdapter.notifyDataSetChanged();
                break;
            case "2"://资质
                UploadEntity two = new UploadEntity();
                two.path = response.getUrl();
                two.prefix = response.getFile();
                uploadTwoFileAdapter.addPath(two);
                uploadTwoFileAdapter.notifyDataSetChanged();
                break;
            case "3"://头像
                // Only the file value is kept for saving. The URL is used just for display, with
                // ic_portrait as the default image.
                hradUrl = response.getFile();
                //显示出来
                GlideUtil.showImgDef(response.getUrl(), R.mipmap.ic_portrait, ivHead);
                break;
        }

    }

    /**
     * 文件上传失败
     */
    @Override
    public void uploadFileOneFail() {
        // Removes the queued type for the failed file so that later replies still match their own
        // targets.
        uploadTypes.poll();
    }

    /**
     * 拦截
     */
    @Override
    public void uploadFileOneIntercept() {
        // An intercepted upload also removes its queued type, for the same reason.
        uploadTypes.poll();
    }

    /**
     * Required by StoreInfoContract.View; this screen does nothing with industry lists.
     */
    @Override
    public void showIndustryInfoList(List<IndustryType> list) {

    }

    /**
     * Required by the contract; this screen takes no action here.
     */
    @Override
    public void editOfflineMerchant() {

    }

    @Override
    public void getOfflineMerchantEditInfo(MerchantSettingResponse res) {
        // The merchant id is copied first so that any later save carries it.
        merchantReq.setMerchantId(res.getMerchantId());
        //显示界面
        if (res.getPic() != null) {
            // When a pic is present, the logo is shown and hradUrl is filled, so a save can pass
            // its logo check without a new upload.
            GlideUtil.showImgDef(res.getPic().getUrl(), R.mipmap.ic_portrait, ivHead);
            hradUrl = res.getPic().getFile();
            if (!TextUtils.isEmpty(res.getPic().getUrl())) {
                isFinshMsg = "1";
            }
        } else {
            isFinshMsg = "";
        }

        // Existing photos and qualifications are appended to whatever the adapters already hold.
        // Each item keeps the URL as path and the file value as prefix.
        if (res.getPics() != null&&res.getPics().size()>0) {
            for (int i = 0; i < res.getPics().size(); i++) {
                UploadEntity f = new UploadEntity();//商家图片
                f.path = res.getPics().get(i).getUrl();
                f.prefix = res.getPics().get(i).getFile();
                uploadFileAdapter.addPath(f);
                uploadFileAdapter.notifyDataSetChanged();
            }
        }
        if (res.getQualifications() != null&&res.getQualifications().size()>0) {
            for (int i = 0; i < res.getQualifications().size(); i++) {
                UploadEntity two = new UploadEntity();
                two.path = res.getQualifications().get(i).getUrl();
                two.prefix = res.getQualifications().get(i).getFile();
                uploadTwoFileAdapter.addPath(two);
                uploadTwoFileAdapter.notifyDataSetChanged();//资质
            }
        }

    }

    /**
     * 提交结果回调
     */
    @Override
    public void submitMerchantByMerchant(BaseResponse<ValueItem> res) {
        // Only status 200 counts as success. Any other status shows the server message and returns
        // before finish(), so the screen stays open.
        if (res.getStatus() == 200) {
            XToastUtil.showToast(StoreImgActivity.this, "保存成功");
            // Example: if the info loaded with a logo URL and bt_save was used, nothing is opened
            // and the screen just finishes. A bt_fanhui save, or a save where there was no loaded
            // logo, opens TransactsSetActivity first.
            if (!TextUtils.isEmpty(isFanHuiMsg)) {
                IntentUtil.redirectToNextActivity(StoreImgActivity.this, TransactsSetActivity.class);
            } else {
                if (TextUtils.isEmpty(isFinshMsg)) {
                    IntentUtil.redirectToNextActivity(StoreImgActivity.this, TransactsSetActivity.class);
                }
            }
        } else {
            XToastUtil.showToast(StoreImgActivity.this, res.getMessage());
            return;
        }
        finish();
    }

    /**
     * Load failures are ignored here, and the screen stays as it is.
     */
    @Override
    public void loadFail() {

    }

}
