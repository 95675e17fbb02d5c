/*
 * Pairs a presenter that uploads either a list of files or one video path with a view whose
 * callbacks report each kind of upload.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.io.File;
import java.util.List;

public interface FileMutilContract {

    interface View extends IBaseView {

        void uploadFileArraySuccess(List<FileResponse> files);
        void uploadFileArrayFail();
        void uploadFileArrayIntercept();

        /**
         * A video result arrives as one FileResponse, while the file-array upload above reports a
         * whole list.
         */
        void uploadVideo(FileResponse response);
    }

    interface Presenter extends IBasePresenter {

        void uploadFileArray(List<File> files);

        void uploadVideo(String path);
    }
}
