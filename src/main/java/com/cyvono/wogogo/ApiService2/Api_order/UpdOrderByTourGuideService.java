/*
 * Declares a Retrofit call to the updOrderByTourGuide path that posts eighteen form fields and
 * emits an HttpResult_obj wrapping a UdpOrder. The fields cover dates, people count, user and plan
 * ids, the meeting place with coordinates and address, traffic, notices, amounts and refund.
 */
package com.cyvono.wogogo.ApiService2.Api_order;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.UdpOrder;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdOrderByTourGuideService {
    /**
     * orderDate expands to one orderDate[] pair per element. Every other parameter is a single
     * String, including meetingPlaceX, meetingPlaceY, amount and realPaid, so the caller turns any
     * numeric value into text first. Parameters bind by position and seventeen of them are
     * Strings, so swapping two still compiles. A null value simply drops its field from the body.
     */
    @FormUrlEncoded
    @POST("order/updOrderByTourGuide")
    Observable<HttpResult_obj<UdpOrder>> updOrderByTourGuideService(@Field("orderDate[]") ArrayList<String> orderDate,
                                                                    @Field("peopleCount") String peopleCount,
                                                                    @Field("userUUID") String userUUID,
                                                                    @Field("travelPlanId") String travelPlanId,
                                                                    @Field("travelPlanType") String travelPlanType,
                                                                    @Field("placeID") String placeID,
                                                                    @Field("meetingPlaceX") String meetingPlaceX,
                                                                    @Field("meetingPlaceY") String meetingPlaceY,
                                                                    @Field("meetingPlace") String meetingPlace,
                                                                    @Field("meetingCountry") String meetingCountry,
                                                                    @Field("meetingAddress") String meetingAddress,
                                                                    @Field("traffic") String traffic,
                                                                    @Field("carNotice") String carNotice,
                                                                    @Field("needSave") String needSave,
                                                                    @Field("amount") String amount,
                                                                    @Field("realPaid") String realPaid,
                                                                    @Field("furtherNotice") String furtherNotice,
                                                                    @Field("refund") String refund);

}
