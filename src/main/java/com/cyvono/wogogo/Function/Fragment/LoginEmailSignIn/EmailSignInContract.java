/*
 * Declares the login screen's MVP pair: the view can open the booking page, and the presenter
 * requests a token from account and password.
 */
package com.cyvono.wogogo.Function.Fragment.LoginEmailSignIn;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class EmailSignInContract {
    interface View extends IView{
        void showBookingPage();
    }

    interface Presenter extends IPresenter<View> {
        void callApiGetToken(String account,String password);
    }

}
