/*
 * Declares a form-encoded POST to plan/getSysTripRecommend that sends one lid field and returns
 * HttpResult_obj wrapping a list of SysTripRecommendBean.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.SysTripRecommendBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

//行程推薦
public interface GetSysTripRecommendService {

    /**
     * Retrofit leaves the lid key out of the body when lid is null.
     */
    @FormUrlEncoded
    @POST("plan/getSysTripRecommend")
    Observable<HttpResult_obj<List<SysTripRecommendBean>>> GetSysTripRecommend(@Field("lid") String lid
                                                                               );
}
