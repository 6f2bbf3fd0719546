/*
 * Declares one form-encoded POST that sends ten identity-document fields and returns the wrapper
 * typed with PassportVerifityData, delivered through an RxJava 1 Observable.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean2.PassportVerifityData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface passportVerifyDataService {

    @FormUrlEncoded
    @POST(Api.API_passportVerifityData)
    Observable<HttpResult_obj<PassportVerifityData>> passportVerifityData(@Field(Api.KEY_selectedCountry)final String selectedCountry,
                                                                          @Field(Api.KEY_idNumber)final String idNumber,
                                                                          @Field(Api.KEY_personalNumber)final String personalNumber,
                                                                          @Field(Api.KEY_expiryDate)final String expiryDate,
                                                                          @Field(Api.KEY_issuingCountry)final String issuingCountry,
                                                                          @Field(Api.KEY_lastName)final String lastName,
                                                                          @Field(Api.KEY_firstName)final String firstName,
                                                                          @Field(Api.KEY_dob)final String dob,
                                                                          @Field(Api.KEY_gender)final String gender,
                                                                          @Field(Api.KEY_originatingCountry)final String originatingCountry);
}
