/*
 * Presenter for the search-steps screen, with all of its behavior inherited from BasePresenter.
 */
package com.cyvono.wogogo.Function.Fragment.SearchSteps;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;

public class SearchStepsPresenter extends BasePresenter<SearchStepsContract.View> implements SearchStepsContract.Presenter {

}
