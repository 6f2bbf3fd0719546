/*
 * Runs the chat screen's network calls and reports back through mView: fetching an order by its
 * number, and loading a travel plan before telling the view to switch to it. Each subscriber is
 * passed to its request first and then registered with addSubscribe.
 */
package com.cyvono.wogogo.Function.Fragment.SendBirdChat;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;
import com.cyvono.wogogo.Model.TravelMyTravelPlanModel;

import rx.Subscriber;

public class SendBirdChatPresenter extends BasePresenter<SendBirdChatContract.View> implements SendBirdChatContract.Presenter {

    /**
     * Values delivered to onNext are ignored; the view is told to switch only once the request
     * completes, and it gets the same type, id and flag that were passed in.
     */
    void callApiGetTravelData(final String type, final String id, final boolean isMyTravelPlan) {
        Subscriber s = new Subscriber() {
            @Override
            public void onCompleted() {
                mView.replaceToTravelPlane(type, id, isMyTravelPlan);
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
            }

            @Override
            public void onNext(Object o) {

            }
        };
        TravelMyTravelPlanModel.getInstance().callApiGetUsrTravelByID(type, id, s);
        addSubscribe(s);
    }

    @Override
    public void callApiGetOrderByOrderId(final String orderNum) {

        // The dialog opened here is closed in both onCompleted and onError, so it goes away
        // whichever way the request ends.
        mView.showProgressDialog();
        Subscriber<GetOrderByOrderIdBean> rxSubGetOrderDetail = new Subscriber<GetOrderByOrderIdBean>() {

            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(GetOrderByOrderIdBean dataBean) {
                mView.getOderOrderByOrderId(dataBean);
            }
        };

        HttpMethods2.getInstance().getOrderByOrderId(rxSubGetOrderDetail, orderNum);
        addSubscribe(rxSubGetOrderDetail);
    }
}
