/*
 * Declares a body-less POST to plan/getTripViewCollect whose reply is parsed into HttpResult_obj
 * wrapping an ArrayList of GetTripViewCollect.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetTripViewCollect;

import java.util.ArrayList;

import retrofit2.http.POST;

import rx.Observable;

public interface GetTripViewCollectService {
    @POST("plan/getTripViewCollect")
    Observable<HttpResult_obj<ArrayList<GetTripViewCollect>>>GetTripViewCollect();
}
