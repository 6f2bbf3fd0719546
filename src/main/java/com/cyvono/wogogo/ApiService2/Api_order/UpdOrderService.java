/*
 * Declares a Retrofit call that updates an order with twenty-five form fields and emits an
 * HttpResult_obj wrapping GsonBean2.UpdOrder. The fields combine dates, guide account, meeting
 * place and address, plan, traffic, coupon, refund, amounts, people count, contact details,
 * payment ids and notes. This result type is a different class from the UdpOrder returned by
 * UpdOrderByTourGuideService.
 */
package com.cyvono.wogogo.ApiService2.Api_order;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean2.UpdOrder;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdOrderService {
    /**
     * The parameter order differs from UpdOrderByTourGuideService even for shared fields such as
     * meetingPlace and amount, so calls copied between the two must be remapped. Retrofit binds by
     * position and every parameter except orderDate is a String, so the compiler cannot catch a
     * swap. orderDate sends one orderDate[] pair per element and nothing when the list is empty,
     * and a null argument leaves its field out.
     */
    @FormUrlEncoded
    @POST("order/updOrder")
    Observable<HttpResult_obj<UpdOrder>> updOrder(@Field("orderDate[]") ArrayList<String> orderDate,
                                                  @Field("tourGuideAccount") String tourGuideAccount,
                                                  @Field("meetingPlace") String meetingPlace,
                                                  @Field("meetingPlaceX") String meetingPlaceX,
                                                  @Field("meetingPlaceY") String meetingPlaceY,
                                                  @Field("furtherNotice") String furtherNotice,
                                                  @Field("travelPlanId") String travelPlanId,
                                                  @Field("travelPlanType") String travelPlanType,
                                                  @Field("traffic") String traffic,
                                                  @Field("couponId") String couponId,
                                                  @Field("refund") String refund,
                                                  @Field("amount") String amount,
                                                  @Field("realPaid") String realPaid,
                                                  @Field("peopleCount") String peopleCount,
                                                  @Field("contactName") String contactName,
                                                  @Field("contactEmail") String contactEmail,
                                                  @Field("contactNumber") String contactNumber,
                                                  @Field("payID") String payID,
                                                  @Field("paySave") String paySave,
                                                  @Field("cardID") String cardID,
                                                  @Field("needSave") String needSave,
                                                  @Field("carNotice") String carNotice,
                                                  @Field("meetingCountry") String meetingCountry,
                                                  @Field("meetingAddress") String meetingAddress,
                                                  @Field("placeID") String placeID);
}
