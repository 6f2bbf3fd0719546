/*
 * Declares a form-encoded POST to plan/getUsrTravelPlan that sends one type field. It returns
 * HttpResult_obj wrapping a list of UsrTravelPlanBean, the same list type GetCollectionPlans
 * returns.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetUsrTravelPlanService {

    @FormUrlEncoded
    @POST("plan/getUsrTravelPlan")
    Observable<HttpResult_obj<List<UsrTravelPlanBean>>> GetUsrTravelPlan(@Field("type") String type);
}
