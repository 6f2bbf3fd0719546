/*
 * Declares the contract between the booking-detail screen and its presenter: each Presenter call
 * starts one request, and its answer comes back through the matching View callback, for example
 * callApiCancelOrder then CancelOrderBack.
 */
package com.cyvono.wogogo.Function.Fragment.BookingDetail;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.AdjustOrderCouponBean;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;

public class BookingDetailContract {
    /**
     * Both nested interfaces have no access modifier, so only code in this package can implement
     * or call them.
     */
    interface View extends IView {

        void GetTravelDataBack(String orderData);

        void GetOderDetailBack(GetOrderByOrderIdBean getOrderByOrderIdBean);

        void CancelOrderBack(HttpResult_obj<String> orderId_new);

        void adjustOrderCouponBack(AdjustOrderCouponBean orderOperationBean);
    }

    interface Presenter extends IPresenter<View> {

        void callApiGetTravelData(String oderData);

        void callApiGetOderDetail(String orderId);

        void callApiCancelOrder(String orderId,String reasonText);

        void callApiAdjustOrderCoupon(String orderId,String couponId);
    }
}
