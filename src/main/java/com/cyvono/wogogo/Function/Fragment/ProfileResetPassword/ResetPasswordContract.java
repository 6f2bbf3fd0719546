/*
 * Pairs the password reset view and presenter; the presenter adds nothing to the base contract,
 * and the view only learns of success.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetPassword;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class ResetPasswordContract {

    interface Presenter extends IPresenter<View> {
    }

    interface View extends IView {
        void resetPasswordApiCallBack();
    }
}
