/*
 * Declares the presenter and view pair for the social login screen; the view adds only a callback
 * for a finished login.
 */
package com.cyvono.wogogo.Function.Fragment.LoginSocial;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class SocialLoginContract {
    interface Presenter extends IPresenter<View> {

    }

    interface View extends IView {
        void socialLoginBack();
    }
}
