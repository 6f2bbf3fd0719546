/*
 * Declares the guide search call: one form-encoded POST carrying language, location, page and date
 * filters, answered with a wrapper that holds a list of TourGuideBean.
 */
package com.cyvono.wogogo.ApiService2.Api_tourGuide;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean2.TourGuideBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TourGuideService {

    @FormUrlEncoded
    @POST(Api.API_tourGuide)
    Observable<HttpResult_obj<List<TourGuideBean>>> TourGuide(@Field(Api.KEY_lang_array)final ArrayList<String> lang,
                                                              @Field(Api.KEY_local)final String local,
                                                              @Field(Api.KEY_pageNum)final String pageNum,
                                                              @Field(Api.KEY_startDate)final String startDate,
                                                              @Field(Api.KEY_endDate)final String endDate);
}
