/*
 * An MVP contract pairing a presenter that calls the adjust-order-coupon API with an auth token
 * and id, and a view that receives the AdjustOrderCouponBean response.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmPayDetail;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.AdjustOrderCouponBean;

public class OrderConfirmPayDetailContract {
    interface Presenter extends IPresenter<View> {
        void callApiAdjustOrderCoupon(String authToken, String id);
    }

    interface View extends IView {
        void adjustOrderCouponBack(AdjustOrderCouponBean resp);
    }
}
