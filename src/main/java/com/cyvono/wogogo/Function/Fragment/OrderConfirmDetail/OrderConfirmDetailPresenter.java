/*
 * Drives the order-confirmation screen: it loads an order by id, loads travel data by id, cancels
 * an order with a reason, and turns an order's time list into rows for the date list. Each API
 * call follows one pattern. It shows the progress dialog, builds an RxJava Subscriber that reports
 * to the view, starts the request with it, and passes it to addSubscribe from BasePresenter. An
 * RxJava 1 subscriber ends with either onCompleted or onError, so the dialog closes on both
 * success and failure.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmDetail;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.date;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.Model.TravelMyTravelPlanModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;

public class OrderConfirmDetailPresenter extends BasePresenter<OrderConfirmDetailContract.View> implements OrderConfirmDetailContract.Presenter {

    @Override
    public void callApiGetOrderByOrderId(String orderId) {
        mView.showProgressDialog();
        Subscriber<GetOrderByOrderIdBean> rxSubGetOrderDetail = new Subscriber<GetOrderByOrderIdBean>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are reported through ResponseError with the view, then the dialog is
                // closed whatever kind of error arrived.
                ResponseError.handle(e,mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(GetOrderByOrderIdBean getOrderByOrderIdBean) {
                        mView.GetOderOrderByOrderId(getOrderByOrderIdBean);
            }
        };
        HttpMethods2.getInstance().getOrderByOrderId(rxSubGetOrderDetail,orderId);
        addSubscribe(rxSubGetOrderDetail);
    }

    @Override
    public void callApiGetTravelData(String tid) {
        mView.showProgressDialog();
        final Subscriber<GetUsrTravelByIDBean> rxSubCallApiGetTravelPlan = new Subscriber<GetUsrTravelByIDBean>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
                // The view is called back with the requested id only once the stream completes,
                // never on error.
                mView.GetTravelDataBack(tid);
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e,mView);

                mView.closeProgressDialog();
            }

            @Override
            public void onNext(GetUsrTravelByIDBean getUsrTravelByIDBean) {
            }
        };

        TravelMyTravelPlanModel.getInstance().callApiGetUsrTravelByID("4",tid,rxSubCallApiGetTravelPlan);
        addSubscribe(rxSubCallApiGetTravelPlan);
    }

    @Override
    public void callApiCancelOrder(String mOrderId, String reasonText) {
        mView.showProgressDialog();
        final Subscriber<HttpResult_obj<String>> rxSubCancelOrder = new Subscriber<HttpResult_obj<String>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e,mView);

                mView.closeProgressDialog();
            }

            @Override
            public void onNext(HttpResult_obj<String> stringHttpResult_obj) {
                // Each result first goes to handleErrorMessage with the view's context. The view's
                // cancel callback runs only when the return code is 1, so any other code leaves
                // the screen as it is apart from that handling.
                ResponseError.handleErrorMessage(mView.getContext(),stringHttpResult_obj);
                if (stringHttpResult_obj.getRtnCode()==1){
                    mView.cancelOrderBack(stringHttpResult_obj);
                }
            }
        };

        HttpMethods2.getInstance().cancelOrder(rxSubCancelOrder,mOrderId,reasonText);
        addSubscribe(rxSubCancelOrder);
    }

    @Override
    public ArrayList<TravelDateAdapter.TravelDate> transformTravelDate(List<GetOrderByOrderIdBean.TimeListBean> timeListBean) {
        ArrayList<TravelDateAdapter.TravelDate> travelDates = new ArrayList<>();
        for (GetOrderByOrderIdBean.TimeListBean listBean :
                timeListBean){
            Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(date.stringToTime(listBean.getDate()+" "+listBean.getStartTime(),"yyyy/MM/dd HH:mm"));
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(date.stringToTime(listBean.getDate()+" "+listBean.getEndTime(),"yyyy/MM/dd HH:mm"));
            // Both calendars share the entry's date, so an end time earlier than the start time
            // gives a negative hour count in TravelDate.
            TravelDateAdapter.TravelDate travelDate  = new TravelDateAdapter.TravelDate(startDate,endDate);
            travelDates.add(travelDate);
        }
        return travelDates;
    }

}
