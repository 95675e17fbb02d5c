/*
 * Backs a merchant-settings screen. It fetches industry types and a merchant's editable info,
 * uploads a logo and two groups of image files, and submits merchant edits by three request paths.
 * Each public method starts one request on MerchantModel or FileModel with an anonymous rx
 * Observer and passes the returned subscription to addSubscription. Every callback first checks
 * isViewAttach and returns without touching view when it is false, so late results are dropped.
 * Only a status of exactly 200 sends a body to a success callback; other statuses and thrown
 * errors go to a failure callback, with one exception in getIndustryInfo.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.request.MerchantReq;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.SettingMerchantInfoContract;
import com.alpha.gather.business.mvp.model.FileModel;
import com.alpha.gather.business.mvp.model.MerchantModel;

import java.io.File;
import java.util.List;

import rx.Observer;

public class SettingMerchantInfoPresenter extends BasePresenter<SettingMerchantInfoContract.View> implements SettingMerchantInfoContract.Presenter {
    /**
     * Created in a field initializer, so each presenter has its own instance, shared by every
     * merchant request below.
     */
    MerchantModel merchantModel = new MerchantModel();
    /**
     * Used by the logo upload and by both multi-file uploads.
     */
    FileModel fileModel = new FileModel();

    public SettingMerchantInfoPresenter(SettingMerchantInfoContract.View view) {
        super(view);
    }

    /**
     * 获取行业列表
     */
    public void getIndustryInfo() {
        // Only a 200 response reaches the view, through showIndustryInfoList. onError and
        // onCompleted are empty, so a failed request or any other status produces no view callback
        // at all.
        addSubscription(merchantModel.getIndustryInfo(new Observer<BaseResponse<List<IndustryType>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<IndustryType>> industryTypeBaseResponse) {
                // The same detached-view guard opens every callback in these files, so no branch
                // below runs against a missing view.
                if (!isViewAttach()){
                    return;
                }
                // For example, status 200 passes the list on, while status 500 falls through and
                // nothing is shown.
                if (industryTypeBaseResponse.getStatus() == 200) {
                    view.showIndustryInfoList(industryTypeBaseResponse.getBody());
                }
            }
        }));
    }

    /**
     * 上传logo
     *
     * @param file
     */
    public void uploadLogo(File file) {
        // Uploads one file as the logo. The FileResponse body goes to logoUploadSuccess on 200. A
        // non-200 status and an onError both end in logoUploadFail, so the view handles failure
        // through one method.
        addSubscription(fileModel.uploadFile(file, new Observer<BaseResponse<FileResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.logoUploadFail();
            }

            @Override
            public void onNext(BaseResponse<FileResponse> response) {
                if (!isViewAttach()){
                    return;
                }
                if (response.getStatus() == 200) {
                    view.logoUploadSuccess(response.getBody());
                } else {
                    view.logoUploadFail();
                }
            }
        }));
    }

    /**
     * 商家图片
     *
     * @param file
     */
    public void uploadFileArray(List<File> file) {
        // Uploads the list as merchant photos. uploadFileArray2 calls the same
        // fileModel.uploadFileArray and differs only in which view callbacks it reports to, which
        // is how the view tells photo results from qualification results.
        addSubscription(fileModel.uploadFileArray(file, new Observer<BaseResponse<List<FileResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.uploadMerPhotoFail();
            }

            @Override
            public void onNext(BaseResponse<List<FileResponse>> response) {
                if (!isViewAttach()){
                    return;
                }
                if (response.getStatus() == 200) {
                    view.uploadMerPhotoSucess(response.getBody());
                } else {
                    view.uploadMerPhotoFail();
                }
            }
        }));
    }

    /**
     * 商家资质
     *
     * @param file
     */
    public void uploadFileArray2(List<File> file) {
        // Same upload as uploadFileArray, but results go to uploadMerQualifSucess and
        // uploadMerQualifFail.
        addSubscription(fileModel.uploadFileArray(file, new Observer<BaseResponse<List<FileResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.uploadMerQualifFail();
            }

            @Override
            public void onNext(BaseResponse<List<FileResponse>> response) {
                if (!isViewAttach()){
                    return;
                }
                if (response.getStatus() == 200) {
                    view.uploadMerQualifSucess(response.getBody());
                } else {
                    view.uploadMerQualifFail();
                }
            }
        }));
    }

    /**
     * 修改线下商家信息
     *
     * @param req
     */
    public void editOfflineMerchant(MerchantReq req) {
        // Success passes the ValueItem body to showEditOfflineMerchant; both failure paths use
        // showEditOfflineMerchantFail. applyEditMerchant reports to the same two callbacks, so the
        // view cannot tell from them which request answered.
        addSubscription(merchantModel.editOfflineMerchant(req, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.showEditOfflineMerchantFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()){
                    return;
                }
                if (response.getStatus() == 200) {
                    view.showEditOfflineMerchant(response.getBody());
                } else {
                    view.showEditOfflineMerchantFail();
                }
            }
        }));
    }

    /**
     * 申请编辑线下/线上/铁粉商家信息
     *
     * @param req
     */
    public void applyEditMerchant(MerchantReq req) {
        addSubscription(merchantModel.applyEditMerchant(req, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                // Errors for which ExceptonUtil.isInterceptException returns true get their own
                // callback and return early. Because this check runs before the generic branch,
                // moving it below would report them as ordinary edit failures.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.isInterceptException();
                    return;
                }
                view.showEditOfflineMerchantFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()){
                    return;
                }
                if (response.getStatus() == 200) {
                    view.showEditOfflineMerchant(response.getBody());
                } else {
                    view.showEditOfflineMerchantFail();
                }
            }
        }));
    }

    /**
     * 获取线下商家编辑信息
     */
    public void getOfflineMerchantEditInfo(String id, String name) {
        // Loads editable merchant info by id and name. On 200 the MerchantSettingResponse body
        // goes to showGetMerchantEditInfo; otherwise, or on error, showGetMerchantEditInfFail.
        addSubscription(merchantModel.getOfflineMerchantEditInfo(id, name, new Observer<BaseResponse<MerchantSettingResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.showGetMerchantEditInfFail();
            }

            @Override
            public void onNext(BaseResponse<MerchantSettingResponse> response) {
                if (!isViewAttach()){
                    return;
                }
                if (response.getStatus() == 200) {
                    view.showGetMerchantEditInfo(response.getBody());
                } else {
                    view.showGetMerchantEditInfFail();
                }
            }
        }));
    }

    /**
     * 修改铁粉商家信息
     *
     * @param req
     */
    public void editIronMerchant(MerchantReq req) {
        // Success uses its own editIronMerchant callback, but a non-200 status and ordinary errors
        // reuse showEditOfflineMerchantFail from the offline edit flow.
        addSubscription(merchantModel.editIronMerchant(req, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                // Unlike applyEditMerchant, an intercept exception here goes to
                // editIronMerchantFail rather than isInterceptException.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.editIronMerchantFail();
                    return;
                }
                view.showEditOfflineMerchantFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()){
                    return;
                }
                if (response.getStatus() == 200) {
                    view.editIronMerchant(response.getBody());
                } else {
                    view.showEditOfflineMerchantFail();
                }
            }
        }));
    }
}
