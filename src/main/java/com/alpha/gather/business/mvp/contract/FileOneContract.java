/*
 * Single-file counterpart of FileMutilContract: the presenter takes one File, and the view gets
 * one FileResponse on success, plus fail and intercept callbacks.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.io.File;

public interface FileOneContract {

    interface View extends IBaseView {

        void uploadFileOneSuccess(FileResponse files);
        void uploadFileOneFail();
        void uploadFileOneIntercept();
    }

    interface Presenter extends IBasePresenter {

        void uploadFileOne(File files);
    }
}
