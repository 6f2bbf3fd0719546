/*
 * Runs the booking-detail requests for its view: each call shows a progress dialog, builds an
 * RxJava Subscriber, hands it to the network layer with the order data, then passes it to
 * addSubscribe. Results reach the view through onNext, except for the travel request, which
 * reports from onCompleted. Errors go to ResponseError.handle with the view, and the dialog is
 * closed on both the completion and error paths; RxJava never sends onCompleted after onError, so
 * it closes once per request. mView, from BasePresenter, must be non-null before any call, since
 * every method uses it at once.
 */
package com.cyvono.wogogo.Function.Fragment.BookingDetail;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.AdjustOrderCouponBean;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.Model.TravelMyTravelPlanModel;

import rx.Subscriber;

public class BookingDetailPresenter extends BasePresenter<BookingDetailContract.View> implements BookingDetailContract.Presenter {
    @Override
    public void callApiGetOderDetail(String orderId) {
        mView.showProgressDialog();
        Subscriber<GetOrderByOrderIdBean> rxSubGetOrderDetail = new Subscriber<GetOrderByOrderIdBean>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                // Closed after the error is handled, because onCompleted will not follow an error
                // and this is the only close on that path.
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(GetOrderByOrderIdBean getOrderByOrderIdBean) {
                mView.GetOderDetailBack(getOrderByOrderIdBean);
            }
        };
        HttpMethods2.getInstance().getOrderByOrderId(rxSubGetOrderDetail, orderId);
        addSubscribe(rxSubGetOrderDetail);

    }

    @Override
    public void callApiGetTravelData(final String orderId) {
        mView.showProgressDialog();
        Subscriber<GetUsrTravelByIDBean> rxSubCallApiGetTravelPlan = new Subscriber<GetUsrTravelByIDBean>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
                // The view gets back the orderId it passed in, not server data, and only after the
                // request finishes without error.
                mView.GetTravelDataBack(orderId);
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            // Receives the travel record but drops it, so GetTravelDataBack carries nothing from
            // the response.
            @Override
            public void onNext(GetUsrTravelByIDBean bean) {

            }
        };
        // The first argument is a fixed string passed through unchanged; its meaning lies with
        // callApiGetUsrTravelByID.
        TravelMyTravelPlanModel.getInstance().callApiGetUsrTravelByID("4", orderId,rxSubCallApiGetTravelPlan);
        addSubscribe(rxSubCallApiGetTravelPlan);
    }

    @Override
    public void callApiCancelOrder(String orderId,String reasonText) {
        mView.showProgressDialog();
        Subscriber<HttpResult_obj<String>> rxSubCancelOrder = new Subscriber<HttpResult_obj<String>>() {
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
            public void onNext(HttpResult_obj<String> stringHttpResult_obj) {
                mView.CancelOrderBack(stringHttpResult_obj);
            }
        };
        HttpMethods2.getInstance().cancelOrder(rxSubCancelOrder, orderId,reasonText);
        addSubscribe(rxSubCancelOrder);
    }

    @Override
    public void callApiAdjustOrderCoupon(String orderId,String couponId) {
        mView.showProgressDialog();
        Subscriber<AdjustOrderCouponBean> rxSubOrderOperation = new Subscriber<AdjustOrderCouponBean>() {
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
            public void onNext(AdjustOrderCouponBean orderOperationBean) {
                mView.adjustOrderCouponBack(orderOperationBean);
            }
        };
        HttpMethods2.getInstance().adjustOrderCoupon(rxSubOrderOperation, orderId,couponId);
        addSubscribe(rxSubOrderOperation);
    }


    /**
     * Splits on a literal dot, escaped because a bare dot in a regex matches any character and
     * would leave an empty array; 12.50 gives [12, 50], 12 gives [12], and a null price throws
     * NullPointerException.
     */
    public String [] splitPrice(String price )
    {
        return price.split("\\.");
    }
}
