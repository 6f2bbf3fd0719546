/*
 * Defines the contract for the password-reset screen: the view receives the server's return code,
 * and the presenter sends the new password using a previously obtained token.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword3;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean2.GetToken;

public class ForgotPassword3Contract {

    interface View extends IView {
        /**
         * 重設密碼的API通知View
         */
        void resetPasswordApiCallBack(int RtnCode);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 重設密碼
         */
        void callApiResetPassword(String password,GetToken token);
    }

}
