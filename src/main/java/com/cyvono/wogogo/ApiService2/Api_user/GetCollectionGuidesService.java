/*
 * Declares a form-encoded POST that sends the lang field and receives a wrapped list of
 * GetCollectListBean; the request is issued each time the returned Observable is subscribed.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean2.GetCollectListBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetCollectionGuidesService {

    @FormUrlEncoded
    @POST(Api.API_getCollectList)
    Observable<HttpResult_obj<List<GetCollectListBean>>> GetCollectionGuides(@Field(Api.KEY_lang)final String lang);
}
