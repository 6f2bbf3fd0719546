/*
 * Declares a Retrofit call that posts a date range, a status list, key and type to the order list
 * path. It emits an HttpResult_obj wrapping an ArrayList of GetUserOrderListBean.
 */
package com.cyvono.wogogo.ApiService2.Api_order;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetUserOrderListBean;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetUserOrderListService {
    /**
     * Retrofit turns the status list into one status[] field per element, so ["1","2"] is sent as
     * two status[] pairs with their brackets encoded. An empty list adds no status field at all.
     */
    @FormUrlEncoded
    @POST("order/getOrderList")
    Observable<HttpResult_obj<ArrayList<GetUserOrderListBean>>> getOrderByOrderId(@Field("startDate") String startDate,
                                                                                  @Field("endDate") String endDate,
                                                                                  @Field("status[]") ArrayList<String> status,
                                                                                  @Field("key") String key,
                                                                                  @Field("type") String type);

}
