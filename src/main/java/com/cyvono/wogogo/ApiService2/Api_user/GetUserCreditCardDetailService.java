/*
 * Declares a POST to API_getUsrCCInfo that returns a wrapped list of CreditCardDetailBean; it
 * carries no form fields, so it has no @FormUrlEncoded.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.CreditCardDetailBean;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface GetUserCreditCardDetailService {
    @POST(Api.API_getUsrCCInfo)
    Observable<HttpResult_obj<List<CreditCardDetailBean>>> GetUserCreditCardDetail();
}
