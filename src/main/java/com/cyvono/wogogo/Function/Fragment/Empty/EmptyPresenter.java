/*
 * Presenter for that empty contract; all of its behavior comes from BasePresenter.
 */
package com.cyvono.wogogo.Function.Fragment.Empty;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;

public class EmptyPresenter extends BasePresenter<EmptyContract.View> implements EmptyContract.Presenter {

}
