/*
 * Retrofit declaration for one form-encoded POST that sends a tid field and returns the response
 * wrapper typed with GetGuideInfoBean, emitted through an RxJava 1 Observable.
 */
package com.cyvono.wogogo.ApiService2.Api_tourGuide;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetGuideInfoBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetGuideInfoService {

    @FormUrlEncoded
    @POST(Api.API_tourGuideGetTourGuideInfo)
    Observable<HttpResult_obj<GetGuideInfoBean>> GetGuideInfo(@Field(Api.KEY_tid)final String tid);
}
