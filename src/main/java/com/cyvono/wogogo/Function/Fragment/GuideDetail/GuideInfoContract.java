/*
 * Declares the MVP pairing for the guide detail screen. Each presenter method starts one server
 * request. Each view method is a callback the presenter calls with the decoded result of one of
 * those requests.
 */
package com.cyvono.wogogo.Function.Fragment.GuideDetail;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.GetGuideInfoBean;
import com.cyvono.wogogo.GsonBean.OrderOperationBean;

import java.util.ArrayList;

public class GuideInfoContract {
    interface View extends IView{
        void getData(GetGuideInfoBean getGuideInfoBean);
        void orderOperationBack(OrderOperationBean orderOperationBean);
        /**
         * Receives only the order id string, not a decoded body, so it signals that the travel
         * fetch finished rather than passing its data.
         */
        void GetTravelDataBack(String orderid);
        void updCollectListBack(HttpResult_obj result);
    }

    interface Presenter extends IPresenter<View>{
        void callApiGuideInfoService(String guideId);
        void callApiOrderOperationService(ArrayList<String> tourId, String guideId, String Transport, String people, String coupon);
        void callApiGetTravelData(String account);
        void callApiGetUsrIDByUUIDService(String uuid);
        void callApiUpdCollectList(String funtype, String tid);
    }

}
