/*
 * Declares a Retrofit call that posts an orderId and couponId pair and emits the reply as an
 * HttpResult_obj wrapping an AdjustOrderCouponBean.
 */
package com.cyvono.wogogo.ApiService2.Api_order;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.AdjustOrderCouponBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AdjustOrderCouponService {
    /**
     * A null couponId is dropped from the form body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("order/adjustOrderCoupon")
    Observable<HttpResult_obj<AdjustOrderCouponBean>> adjustOrderCouponService(@Field("orderId") String orderId, @Field("couponId") String couponId);

}
