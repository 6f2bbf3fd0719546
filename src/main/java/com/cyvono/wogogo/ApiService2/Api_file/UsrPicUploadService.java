/*
 * Declares a Retrofit call that posts the user image string as its single usrImg form field and
 * emits the wrapped result.
 */
package com.cyvono.wogogo.ApiService2.Api_file;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UsrPicUploadService {
    @FormUrlEncoded
    @POST("file/usrPicUpload")
    Observable<HttpResult_obj> UsrPicUpload(@Field("usrImg") String usrImg);
}
