/*
 * Runs the booking list's two network calls through HttpMethods2 and forwards each result to the
 * view. Each call shows the progress dialog, then passes the request a Subscriber. onNext hands
 * the response to the matching view callback, and onCompleted or onError closes the dialog.
 * onError first routes the throwable to ResponseError.handle. Each subscriber is also registered
 * with addSubscribe.
 */
package com.cyvono.wogogo.Function.Fragment.BookingList;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean.GetTourInStatusBean;
import com.cyvono.wogogo.GsonBean.GetUserOrderListBean;

import java.util.ArrayList;

import rx.Subscriber;

public class BookingListPresenter extends BasePresenter<BookingListContract.View> implements BookingListContract.Presenter {

    @Override
    public void callGetUserOrderList(String sDate, String eDate, ArrayList<String> orderStatusNumberList, String keyword, String txType) {
        // Shown before the request starts. The matching close happens in onCompleted or in
        // onError.
        mView.showProgressDialog();
        Subscriber<ArrayList<GetUserOrderListBean>> rxSubGetUserOrderList = new Subscriber<ArrayList<GetUserOrderListBean>>() {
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
            public void onNext(ArrayList<GetUserOrderListBean> getUserOrderListBeen) {
                mView.updateOrderList(getUserOrderListBeen);
            }
        };
        // The subscriber is given to HttpMethods2 for the request and then registered with
        // addSubscribe, so the presenter keeps track of it.
        HttpMethods2.getInstance().getUserOrderList(rxSubGetUserOrderList, sDate, eDate, orderStatusNumberList,keyword, txType);
        addSubscribe(rxSubGetUserOrderList);
    }

    @Override
    public void callApiGetTourInStatus() {
        mView.showProgressDialog();
        Subscriber<GetTourInStatusBean> subscriber = new Subscriber<GetTourInStatusBean>() {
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
            public void onNext(GetTourInStatusBean getTourInStatusBeen) {
                // Logs the tour id before the view decides from it whether to show the tour
                // button.
                TLog.e("ooxx", "JJJ ____getTourId____ = " + getTourInStatusBeen.getTourId());
                mView.GetTourInStatusApiBack(getTourInStatusBeen);
            }
        };
        HttpMethods2.getInstance().getTourInStatus(subscriber);
        addSubscribe(subscriber);
    }
}
