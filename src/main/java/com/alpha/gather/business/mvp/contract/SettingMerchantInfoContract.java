/*
 * Pairs presenter requests for loading, editing and uploading merchant information with view
 * callbacks for each outcome. Logo, photo and qualification uploads each have their own success
 * and fail callbacks, and the edit flows report a ValueItem on success. isInterceptException is
 * the one intercept callback, and it takes no arguments.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.request.MerchantReq;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.io.File;
import java.util.List;

public interface SettingMerchantInfoContract {

    interface Presenter extends IBasePresenter {

        void getIndustryInfo();

        void editIronMerchant(MerchantReq req);

        /**
         * Unlike StoreInfoContract's version, this edit-info read takes merchantId and storeId
         * explicitly; its result arrives as a MerchantSettingResponse.
         */
        void getOfflineMerchantEditInfo(String merchantId,String storeId);

        void editOfflineMerchant(MerchantReq merchantReq);

        void uploadLogo(File logoFile);

        /**
         * uploadFileArray and uploadFileArray2 have identical signatures, so the method a caller
         * picks is the only thing that tells the two uploads apart.
         */
        void uploadFileArray(List<File> files);

        void uploadFileArray2(List<File> files);

        void applyEditMerchant(MerchantReq req);
    }

    interface View extends IBaseView {

        void showGetMerchantEditInfFail();

        void showGetMerchantEditInfo(MerchantSettingResponse resp);

        void showIndustryInfoList(List<IndustryType> industries);

        void editIronMerchant(ValueItem value);

        void editIronMerchantFail();

        void showEditOfflineMerchant(ValueItem value);

        void showEditOfflineMerchantFail();

        void logoUploadSuccess(FileResponse response);

        void logoUploadFail();

        void uploadMerPhotoSucess(List<FileResponse> response);

        void uploadMerPhotoFail();


        void uploadMerQualifSucess(List<FileResponse> response);

        void uploadMerQualifFail();

        void isInterceptException();
    }
}
