/*
 * Pairs the booking-cancel view and presenter: the presenter takes an order id and a reason, and
 * the view receives the raw server result through CancelOrderBack.
 */
package com.cyvono.wogogo.Function.Fragment.BookingCancel;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class BookingCancelContract {

    interface View extends IView {
        void CancelOrderBack(HttpResult_obj<String> stringHttpResult_obj);
    }

    interface Presenter extends IPresenter<View> {
        void callApiCancelOrder(String mOrderId, String reasonText);
    }
}
