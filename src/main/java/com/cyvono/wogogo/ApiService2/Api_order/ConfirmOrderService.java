/*
 * Declares a Retrofit call that confirms an order by posting eleven form fields and emits an
 * HttpResult_obj wrapping a ConfirmOrderBean. The fields cover the coupon, refund, contact
 * details, payment ids and notes.
 */
package com.cyvono.wogogo.ApiService2.Api_order;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.ConfirmOrderBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ConfirmOrderService {
    /**
     * Arguments map to fields by position, so callers must pass the eleven strings in the declared
     * order. Swapping two of these same-typed arguments still compiles but sends the values under
     * the wrong names. A null argument leaves that field out instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("order/confirmOrder")
    Observable<HttpResult_obj<ConfirmOrderBean>> ConfirmOrderService(@Field("couponId") String couponId,
                                                                     @Field("orderId") String orderId,
                                                                     @Field("refund") String refund,
                                                                     @Field("type") String type,
                                                                     @Field("contactName") String contactName,
                                                                     @Field("contactEmail") String contactEmail,
                                                                     @Field("contactNumber") String contactNumber,
                                                                     @Field("payID") String payID,
                                                                     @Field("paySave") String paySave,
                                                                     @Field("cardID") String cardID,
                                                                     @Field("furtherNotice") String furtherNotice);

}
