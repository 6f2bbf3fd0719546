/*
 * Declares a parameterless POST to plan/getTravelFavorList that returns HttpResult_obj wrapping a
 * list of UsrTravelPlanBean.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface  GetCollectionPlanService {
    @POST("plan/getTravelFavorList")
    Observable<HttpResult_obj<List<UsrTravelPlanBean>>> GetCollectionPlans();
}
