/*
 * Presenter for the contract screen, with no behaviour beyond what BasePresenter provides.
 */
package com.cyvono.wogogo.Function.Fragment.ContractFragment;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;

public class ContractPresenter extends BasePresenter<ContractContract.View>
		implements ContractContract.Presenter{
}
