/*
 * Declares a POST with no body to the user-id path; the response is parsed directly as
 * GetGuideIdBean, with no HttpResult_obj wrapper around it.
 */
package com.cyvono.wogogo.ApiService2.Api_tourGuide;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.GsonBean.GetGuideIdBean;

import retrofit2.http.POST;

import rx.Observable;

public interface GetUsrIDService {
    @POST(Api.API_usrGetUsrID)
    Observable<GetGuideIdBean> getUsrIDService();
}
