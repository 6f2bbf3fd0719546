/*
 * Declares the MVP contract for adding a credit card: the presenter submits the card fields, and
 * the view receives the result to return to the list.
 */
package com.cyvono.wogogo.Function.Fragment.CreditAddNewCard;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class CreditAddNewCardContract {

	public CreditAddNewCardContract() {
	}

	interface Presenter extends IPresenter<View> {
	/**
	 * Card number, expiry year and month, CVC and holder name are all passed as strings.
	 */
	void callApiAddCreditCard(String credit_number, String credit_year, String credit_month, String cvc, String name);
	}

	interface View extends IView {
		void backToListPage(HttpResult_obj<String> obj);
	}
}
