/*
 * Declares a Retrofit call that posts orderId, cancelReason and type as form fields and emits an
 * HttpResult_obj with a String payload.
 */
package com.cyvono.wogogo.ApiService2.Api_order;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CancelOrderService {
    @FormUrlEncoded
    @POST("order/cancelOrder")
    Observable<HttpResult_obj<String>> cancelOrder(@Field("orderId") String orderId, @Field("cancelReason") String cancelReason, @Field("type") String type);

}
