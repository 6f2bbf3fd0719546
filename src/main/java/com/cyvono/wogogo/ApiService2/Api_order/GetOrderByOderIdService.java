/*
 * Declares a Retrofit call that fetches one order by posting orderId and type, and emits an
 * HttpResult_obj wrapping a GetOrderByOrderIdBean.
 */
package com.cyvono.wogogo.ApiService2.Api_order;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetOrderByOderIdService {
    /**
     * The first parameter, named date, is the value sent as the orderId field.
     */
    @FormUrlEncoded
    @POST("order/getOrderByOrderId")
    Observable<HttpResult_obj<GetOrderByOrderIdBean>> GetOrderByOrderId(@Field("orderId") String date, @Field("type") String type);

}
