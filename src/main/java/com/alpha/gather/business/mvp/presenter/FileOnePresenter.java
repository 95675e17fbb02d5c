/*
 * Uploads one File through FileModel.uploadFile and maps the outcome onto the view's success,
 * intercept or failure callback. The returned subscription goes to addSubscription, and both
 * observer callbacks return early when isViewAttach is false, so nothing reaches a detached view.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.FileOneContract;
import com.alpha.gather.business.mvp.model.FileModel;

import java.io.File;

import rx.Observer;

/**
 * 文件相关接口
 * 用户上传文件
 *
 */

public class FileOnePresenter extends BasePresenter<FileOneContract.View> implements FileOneContract.Presenter {

    FileModel fileModel = new FileModel();

    public FileOnePresenter(FileOneContract.View view) {
        super(view);
    }

    @Override
    public void uploadFileOne(File file) {
        addSubscription(fileModel.uploadFile(file, new Observer<BaseResponse<FileResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Intercept-type errors, as judged by ExceptonUtil.isInterceptException, are kept
                // apart from ordinary failures.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.uploadFileOneIntercept();
                } else {
                    view.uploadFileOneFail();
                }
            }

            @Override
            public void onNext(BaseResponse<FileResponse> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Only status 200 passes the FileResponse body to the view; any other status goes
                // to uploadFileOneFail without the intercept check.
                if (response.getStatus() == 200) {
                    view.uploadFileOneSuccess(response.getBody());
                } else {
                    view.uploadFileOneFail();
                }
            }
        }));
    }

}
