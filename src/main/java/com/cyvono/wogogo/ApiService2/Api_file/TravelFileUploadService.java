/*
 * Declares a Retrofit call that posts a trip image string, along with type and mid, as form fields
 * and emits the wrapped server result.
 */
package com.cyvono.wogogo.ApiService2.Api_file;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TravelFileUploadService {
    /**
     * The body is form-urlencoded, so tripImg goes as a text field and not as a file part.
     */
    @FormUrlEncoded
    @POST("file/travelFileUpload")
    Observable<HttpResult_obj> TravelFileUpload(@Field("type") String type, @Field("mid") String mid, @Field("tripImg") String tripImg);
}
