/*
 * Declares a Retrofit call that posts a single coupon form field and emits an HttpResult_obj
 * wrapping a ChkCouponBean once subscribed.
 */
package com.cyvono.wogogo.ApiService2.Api_order;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.ChkCouponBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface chkCouponService {
    @FormUrlEncoded
    @POST("order/chkCoupon")
    Observable<HttpResult_obj<ChkCouponBean>> chkCoupon(@Field("coupon") String coupon);

}
