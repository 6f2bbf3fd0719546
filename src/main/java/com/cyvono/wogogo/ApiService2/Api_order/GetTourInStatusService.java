/*
 * Declares a parameterless POST that emits an HttpResult_obj wrapping a GetTourInStatusBean;
 * because it has no fields, the request body is empty.
 */
package com.cyvono.wogogo.ApiService2.Api_order;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetTourInStatusBean;

import retrofit2.http.POST;

import rx.Observable;

public interface GetTourInStatusService {
    @POST("order/getTourInStatus")
    Observable<HttpResult_obj<GetTourInStatusBean>> GetTourInStatus();
}
