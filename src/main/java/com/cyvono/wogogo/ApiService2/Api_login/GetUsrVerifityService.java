/*
 * Declares a parameterless POST whose reply is read as an HttpResult_obj carrying a list of
 * GetUsrVerifity items.
 */
package com.cyvono.wogogo.ApiService2.Api_login;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetUsrVerifity;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface GetUsrVerifityService {
    @POST("user/getUsrVerifity")
    Observable<HttpResult_obj<List<GetUsrVerifity>>> GetUsrVerifity();
}
