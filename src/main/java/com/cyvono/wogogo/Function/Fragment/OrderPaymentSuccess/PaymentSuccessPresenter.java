/*
 * Adds no behavior to BasePresenter. PaymentSuccessFragment names this class through
 * getPresenterClass.
 */
package com.cyvono.wogogo.Function.Fragment.OrderPaymentSuccess;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;

public class PaymentSuccessPresenter extends BasePresenter<PaymentSuccessContract.View> implements PaymentSuccessContract.Presenter {

}
