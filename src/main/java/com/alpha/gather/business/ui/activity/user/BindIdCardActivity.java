/*
 * Collects an ID-card number and photos of both card sides, then submits them. Tapping a photo
 * area opens a single-image picker tagged with the front or back request code. onActivityResult
 * uploads the chosen file through FileModel, and a MyObserver flagged for that side stores the
 * returned FileResponse and shows its URL in the matching preview. confirmClick checks the number
 * and both stored responses, then hands their file values to BindIdcardPresenter, which reports
 * back through bindSuccess or bindFail.
 */
package com.alpha.gather.business.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alpha.gather.business.App;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.contract.BindIdcardContract;
import com.alpha.gather.business.mvp.model.FileModel;
import com.alpha.gather.business.mvp.presenter.BindIdcardPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.XToastUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import butterknife.InjectView;
import butterknife.OnClick;
import rx.Observer;

public class BindIdCardActivity extends BaseToolBarActivity implements BindIdcardContract.View {
    /**
     * Request codes passed to the picker and matched again in onActivityResult; they must differ
     * so that a result can be tied to the front or back side.
     */
    public static final int CHOOSE_REQUEST_FONT = 10;
    public static final int CHOOSE_REQUEST_BACK = 11;

    @InjectView(R.id.idcardNumView)
    EditText idcardNumView;
    @InjectView(R.id.cardFontImageView)
    ImageView cardFontImageView;
    @InjectView(R.id.cardBackImageView)
    ImageView cardBackImageView;
    @InjectView(R.id.addView1)
    ImageView addView1;
    @InjectView(R.id.addView2)
    ImageView addView2;

    FileModel fileModel;
    BindIdcardPresenter presenter;
    /**
     * Server results of the two uploads. Each stays null until an upload for that side returns
     * status 200, and confirmClick refuses to submit while either is missing.
     */
    FileResponse fontFileResponse, backFileResponse;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("绑定身份证");
        fileModel = new FileModel();
        presenter = new BindIdcardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_id_card;
    }

    @OnClick(R.id.rlPhotoView1)
    public void rlPhoto1Click() {
        // Single selection with crop on, so onActivityResult reads only the first item and prefers
        // its cut path.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).selectionMode(PictureConfig.SINGLE).isCamera(true).isGif(false).enableCrop(true).forResult(CHOOSE_REQUEST_FONT);
    }

    @OnClick(R.id.rlPhotoView2)
    public void rlPhoto2Click() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).selectionMode(PictureConfig.SINGLE).isCamera(true).isGif(false).enableCrop(true).forResult(CHOOSE_REQUEST_BACK);
    }

    @OnClick(R.id.confirmView)
    public void confirmClick(){
        // Checks run in the order number, front, back, so the toast names the first missing item;
        // only the file values are sent, not the URLs.
        String idcardNum = idcardNumView.getText().toString().trim();
        if(TextUtils.isEmpty(idcardNum)){
            XToastUtil.showToast(this,"请输入身份证号");
            return;
        }
        if(fontFileResponse == null || TextUtils.isEmpty(fontFileResponse.getFile())){
            XToastUtil.showToast(this,"请选择身份证正面照片");
            return;
        }
        if(backFileResponse == null || TextUtils.isEmpty(backFileResponse.getFile())){
            XToastUtil.showToast(this,"请选择身份证背面照片");
            return;
        }
        showWaitingDialog("上传中...",false);
        presenter.bindIdCard(idcardNum, fontFileResponse.getFile(),backFileResponse.getFile());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other request code skips the upload but still reaches
        // super.onActivityResult below.
        if (resultCode == RESULT_OK && (requestCode == CHOOSE_REQUEST_FONT || requestCode == CHOOSE_REQUEST_BACK)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            File file;
            //如果是裁切的图片
            if (media.isCut()) {
                file = new File(media.getCutPath());
            } else {
                file = new File(media.getPath());
            }
            showWaitingDialog("图片上传中..", false);
            if (requestCode == CHOOSE_REQUEST_FONT) {
                fileModel.uploadFile(file, new MyObserver(true));
            } else {
                fileModel.uploadFile(file, new MyObserver(false));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives one upload result; isFont picks which response field, add icon and preview it
     * updates, so front and back uploads never overwrite each other.
     */
    class MyObserver implements Observer<BaseResponse<FileResponse>> {

        boolean isFont = true;

        public MyObserver(boolean isFont) {
            this.isFont = isFont;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Once mIsDestroy is true the result is dropped, so no dialog or toast is touched on a
            // destroyed screen.
            if (mIsDestroy) {
                return;
            }
            closeWaitingDialog();
            XToastUtil.showToast(BindIdCardActivity.this, "图片上传失败");
        }

        @Override
        public void onNext(BaseResponse<FileResponse> fileResponseBaseCommonResponse) {
            if (mIsDestroy) {
                return;
            }
            closeWaitingDialog();
            // Any status other than 200 closes the dialog without a message and keeps the earlier
            // response for that side, if there is one.
            if (fileResponseBaseCommonResponse.getStatus() == 200) {
                if (isFont) {
                    addView1.setVisibility(View.GONE);
                    fontFileResponse = fileResponseBaseCommonResponse.getBody();
                    // Loading with the application context ties the image request to the app
                    // rather than to this activity.
                    Glide.with(App.getContext()).load(fontFileResponse.getUrl()).into(cardFontImageView);
                } else {
                    addView2.setVisibility(View.GONE);
                    backFileResponse = fileResponseBaseCommonResponse.getBody();
                    Glide.with(App.getContext()).load(backFileResponse.getUrl()).into(cardBackImageView);
                }
            }
        }
    }

    @Override
    public void bindSuccess(String msg) {
        closeWaitingDialog();
        XToastUtil.showToast(this,"成功");
        finish();
    }

    @Override
    public void bindFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this,"上传失败");
    }
}
