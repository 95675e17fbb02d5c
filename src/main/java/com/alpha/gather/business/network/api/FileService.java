/*
 * Declares the multipart uploads. Each call sends the map's text fields as named parts next to one
 * file part, or a list of file parts for uploadFileArray. It returns the stored file as a
 * FileResponse, or a list of them for the array call.
 */
package com.alpha.gather.business.network.api;

import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.entity.base.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Retrofit interface of the file-upload calls; each path is the action name the model signs.
 */
public interface FileService {

    @Multipart
    @POST("uploadFile")
    Observable<BaseResponse<FileResponse>> uploadFile(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    @Multipart
    @POST("uploadVideo")
    Observable<BaseResponse<FileResponse>> uploadVideo(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Each element of the list becomes its own part of the single request.
     */
    @Multipart
    @POST("uploadFileArray")
    Observable<BaseResponse<List<FileResponse>>> uploadFileArray(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> file);
}
