/*
 * Presenter for the collection screen that relies entirely on BasePresenter, since its contract
 * declares no extra methods.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionFragment;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;

public class CollectionPresenter extends BasePresenter<CollectionContract.View> implements CollectionContract.Presenter
{
}
