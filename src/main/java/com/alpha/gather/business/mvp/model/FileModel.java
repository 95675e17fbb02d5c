/*
 * Uploads files to the file service as multipart requests: a single File, a single file given by
 * path, or a list of files. Each method fills a RequestBody map through RequestUtil.addCommomReq
 * from an empty JSONObject and an operation name, and builds one form part named file for each
 * File. The upload runs on the IO scheduler while the given Observer is called on the main thread.
 */
package com.alpha.gather.business.mvp.model;

import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.network.ServiceUtils;
import com.alpha.gather.business.network.api.FileService;
import com.alpha.gather.business.network.util.RequestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileModel {

    /**
     * Obtained once per FileModel instance and used by all three uploads.
     */
    FileService fileService = ServiceUtils.getFileService();

    public Subscription uploadFile(File f, Observer<BaseResponse<FileResponse>> o) {
        // The JSON payload stays empty; only the operation name passed to addCommomReq differs
        // between the three uploads.
        JSONObject jsonObject = new JSONObject();
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        RequestUtil.addCommomReq(hashMap, jsonObject, "uploadFile");
        // OkHttp reads the file when the body is written, not here, so a missing or unreadable
        // file only shows up once the request is sent.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), f);
        MultipartBody.Part responseBody = MultipartBody.Part.createFormData("file", f.getName(), requestBody);
        return fileService.uploadFile(hashMap, responseBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public Subscription uploadVideo(String filePath, Observer<BaseResponse<FileResponse>> observer) {
        JSONObject jsonObject = new JSONObject();
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        File f = new File(filePath);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), f);
        MultipartBody.Part responseBody = MultipartBody.Part.createFormData("file", f.getName(), requestBody);
        // Called after the part is built, unlike in uploadFile; the order does not matter because
        // addCommomReq never receives the part.
        RequestUtil.addCommomReq(hashMap, jsonObject, "uploadVideo");
        return fileService.uploadVideo(hashMap, responseBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription uploadFileArray(List<File> fileList, Observer<BaseResponse<List<FileResponse>>> o) {
        JSONObject jsonObject = new JSONObject();
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        RequestUtil.addCommomReq(hashMap, jsonObject, "uploadFileArray");
        List<MultipartBody.Part> fileBodyList = new ArrayList<>();
        // Every part shares the form name file and keeps its own file name; an empty list sends a
        // request with no file parts.
        for (File f : fileList) {
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"), f);
            MultipartBody.Part responseBody = MultipartBody.Part.createFormData("file", f.getName(), requestBody);
            fileBodyList.add(responseBody);
        }

        return fileService.uploadFileArray(hashMap, fileBodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }
}
