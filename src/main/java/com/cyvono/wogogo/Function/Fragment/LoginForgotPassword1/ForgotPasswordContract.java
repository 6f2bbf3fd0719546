/*
 * Pairs the view and presenter interfaces for the email step of password reset: the presenter
 * sends the request, and the view receives the raw result object.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword1;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class ForgotPasswordContract {
    interface View extends IView{
        void resetPasswordApiCallBack(HttpResult_obj httpResult_obj);
    }
    interface Presenter extends IPresenter<View> {
        void callApiForgotPassword(String email, String lang);
    }
}
