/*
 * Declares the order-confirmation contract. The presenter submits an order built from a string
 * list plus trip, traffic, people and coupon values, and the view receives the resulting
 * OrderOperationBean.
 */
package com.cyvono.wogogo.Function.Fragment.ConfirmOrder;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.OrderOperationBean;

import java.util.ArrayList;

public class ConfirmOrderContract {
    interface Presenter extends IPresenter<View> {
        void callApiOrderOperationService(ArrayList<String> data, String tid, String traffic,
                                          String people, String coupon);
    }

    interface View extends IView {
        void orderOperationBack(OrderOperationBean orderOperationBean);
    }
}
