/*
 * Pairs the View and Presenter interfaces for the collection screen; neither adds methods to the
 * base IView and IPresenter.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionFragment;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class CollectionContract {

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
