/*
 * Uploads either a list of files or a single video file through FileModel and reports the result
 * to the view. Both methods follow the same path: the model call takes an Observer, the returned
 * subscription goes to addSubscription, and the Observer checks isViewAttach before touching the
 * view. Failures from both uploads go to the same uploadFileArrayIntercept and uploadFileArrayFail
 * callbacks, so the view cannot tell from a failure callback which upload it came from.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.FileMutilContract;
import com.alpha.gather.business.mvp.model.FileModel;

import java.io.File;
import java.util.List;

import rx.Observer;

/**
 * 文件相关接口
 * 用户上传文件
 *
 */

public class FileMutilPresenter extends BasePresenter<FileMutilContract.View> implements FileMutilContract.Presenter {

    /**
     * One FileModel per presenter, shared by both upload methods.
     */
    FileModel fileModel = new FileModel();

    public FileMutilPresenter(FileMutilContract.View view) {
        super(view);
    }

    @Override
    public void uploadFileArray(List<File> list) {
        addSubscription(fileModel.uploadFileArray(list, new Observer<BaseResponse<List<FileResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // When isViewAttach reports false the result is dropped, so no view callback runs
                // for a view that is no longer attached.
                if (!isViewAttach()) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.uploadFileArrayIntercept();
                } else {
                    view.uploadFileArrayFail();
                }
            }

            @Override
            public void onNext(BaseResponse<List<FileResponse>> response) {
                if (!isViewAttach()) {
                    return;
                }

                // Success needs status 200; the body, a list of FileResponse entries, is passed
                // straight to the view.
                if (response.getStatus() == 200) {
                    view.uploadFileArraySuccess(response.getBody());
                } else {
                    view.uploadFileArrayFail();
                }

            }
        }));
    }

    @Override
    public void uploadVideo(String filePath) {
        addSubscription(fileModel.uploadVideo(filePath, new Observer<BaseResponse<FileResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    // The video upload reports its failures through the multi-file callbacks
                    // rather than having its own.
                    view.uploadFileArrayIntercept();
                } else {
                    view.uploadFileArrayFail();
                }
            }

            @Override
            public void onNext(BaseResponse<FileResponse> response) {
                if (!isViewAttach()) {
                    return;
                }

                if (response.getStatus() == 200) {
                    // A successful video upload yields a single FileResponse, delivered through
                    // view.uploadVideo.
                    view.uploadVideo(response.getBody());
                } else {
                    view.uploadFileArrayFail();
                }

            }

        }));
    }
}
