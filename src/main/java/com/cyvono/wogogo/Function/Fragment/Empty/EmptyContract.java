/*
 * Declares an MVP view and presenter pair that add nothing to IView and IPresenter.
 */
package com.cyvono.wogogo.Function.Fragment.Empty;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class EmptyContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
