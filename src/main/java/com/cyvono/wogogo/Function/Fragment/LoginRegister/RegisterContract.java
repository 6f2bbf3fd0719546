/*
 * Defines the registration contract. The presenter registers an account and then fetches a token.
 * The view is told either the server's failure code and message, or that the token has arrived.
 */
package com.cyvono.wogogo.Function.Fragment.LoginRegister;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class RegisterContract {
    interface Presenter extends IPresenter<View> {
        void callApiRegister(String firstName, String lastName, String account, String password, String deviceType, String emei);

        void callApiGetToken(String account, String password);
    }


    interface View extends IView {

        //Model驗證結果，回傳View
        void callApiRegisterErrorBack(int rtnCode, String rtnMsg);

        void getTokenBack();
    }
}
