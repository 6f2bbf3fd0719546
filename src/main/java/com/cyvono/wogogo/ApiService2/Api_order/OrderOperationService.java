/*
 * Declares a Retrofit call that posts dates, tid, traffic, people and coupon and emits an
 * HttpResult_obj wrapping an OrderOperationBean.
 */
package com.cyvono.wogogo.ApiService2.Api_order;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.OrderOperationBean;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderOperationService {
    /**
     * Each date in the list becomes its own date[] field, so passing two dates sends that name
     * twice.
     */
    @FormUrlEncoded
    @POST("order/orderOperation")
    Observable<HttpResult_obj<OrderOperationBean>> orderOperationService(
            @Field("date[]") ArrayList<String> date,
            @Field("tid") String tid,
            @Field("traffic") String traffic,
            @Field("people") String people,
            @Field("coupon") String coupon
    );

}
