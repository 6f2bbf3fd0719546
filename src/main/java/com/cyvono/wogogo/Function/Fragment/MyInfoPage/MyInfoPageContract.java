/*
 * Pairs the my-info page view, which fills in user setup data, with a presenter that requests that
 * setup for a given locale.
 */
package com.cyvono.wogogo.Function.Fragment.MyInfoPage;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class MyInfoPageContract {

    interface View extends IView {
        void initUserSetupData();
    }

    interface Presenter extends IPresenter<View> {
        void callApiGetUsrSetup(String localeLang);

    }
}
