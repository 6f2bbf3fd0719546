/*
 * Sets out how the chat screen's presenter and view talk: the presenter fetches an order by its
 * number, and the view receives the order bean or a request to switch to a travel plan.
 */
package com.cyvono.wogogo.Function.Fragment.SendBirdChat;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;

public class SendBirdChatContract {

    interface View extends IView {
        void getOderOrderByOrderId(GetOrderByOrderIdBean dataBean);

        void replaceToTravelPlane(String type, String id, boolean isMyTravelPlan);
    }

    interface Presenter extends IPresenter<View> {
        void callApiGetOrderByOrderId(String orderNum);
    }
}
