/*
 * Pairs the view and presenter interfaces for the email verification screen: the presenter checks
 * an address and then resets it in steps, and the view reacts to the step reached or shows a
 * returned message.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetEmail;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class ResetEmailContract {
    interface Presenter extends IPresenter<View> {


        void callApiCheckUserEmail(String mEmail);

        void callApiResetEmail(String fun
                               ,String account
                               ,String password
                               ,String lang);
    }
    interface View extends IView {
        void resetEmailApiCallBack( String fun);

        void showRtnMsgDialog(String rtnMsg);
    }
}
