/*
 * Declares how the order confirm detail screen and its presenter talk: the presenter loads an
 * order by id, loads its travel data and cancels it with a code. The view gets back an order bean,
 * a travel data string and the cancel result.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmDetail;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmDetailContract {

    interface View extends IView {

        void GetOderOrderByOrderId(GetOrderByOrderIdBean bean);

        void GetTravelDataBack(String finalData);

        void cancelOrderBack(HttpResult_obj<String> httpResult);
    }

    interface Presenter extends IPresenter<View> {

        void callApiGetOrderByOrderId(String orderId);

        void callApiCancelOrder(String orderId,String _Code);

        void callApiGetTravelData(String orderId);

        ArrayList<TravelDateAdapter.TravelDate> transformTravelDate(List<GetOrderByOrderIdBean.TimeListBean> timeListBeen);

    }

}
