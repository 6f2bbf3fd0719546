/*
 * Declares empty View and Presenter interfaces that pair the payment-success fragment with its
 * presenter.
 */
package com.cyvono.wogogo.Function.Fragment.OrderPaymentSuccess;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class PaymentSuccessContract {

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
