/*
 * Declares the view and presenter interfaces for the search-steps screen; neither adds methods to
 * IView or IPresenter.
 */
package com.cyvono.wogogo.Function.Fragment.SearchSteps;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class SearchStepsContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
