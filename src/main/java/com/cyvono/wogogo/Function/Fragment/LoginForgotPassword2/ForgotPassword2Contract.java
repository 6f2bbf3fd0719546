/*
 * Declares the view and presenter for the code-entry step: the presenter can resend the reset
 * email or submit the emailed code, and the view receives either a token or the resend result.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword2;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean2.GetToken;

public class ForgotPassword2Contract {
    interface View extends IView{
        void resetPasswordForCodesBack(GetToken getToken);
        void forgotPasswordBack(HttpResult_obj httpResult_obj);
    }
    interface Presenter extends IPresenter<View> {
        void callApiForgotPassword(String email, String lang);
        void callApiResetPasswordForCodes(String email, String authorizated_code);
    }
}
