/*
 * Declares the MVP view and presenter pair for the contract screen; neither adds any methods to
 * its base interface.
 */
package com.cyvono.wogogo.Function.Fragment.ContractFragment;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class ContractContract {
	interface Presenter extends IPresenter<View> {
	}

	interface View extends IView {
	}
}
