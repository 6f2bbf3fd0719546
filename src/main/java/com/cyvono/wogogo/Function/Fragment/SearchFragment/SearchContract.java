/*
 * Pairs each request on the search presenter with the view callback that receives its result. Tour
 * guides arrive in TourGuideBack, and a favorite update returns its rtnCode through
 * updCollectListBack. Recommendations come in getSysRecommendBack, and a system plan request ends
 * in callApiGetTravelDataBack.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.SysTripRecommendBean;
import com.cyvono.wogogo.GsonBean2.TourGuideBean;

import java.util.ArrayList;
import java.util.List;

public class SearchContract {

    interface Presenter extends IPresenter<SearchContract.View> {

        void callApiGetTourGuide(ArrayList<String> langs, String local, String pageNum, String startDate, String endDate);

        void callApiUpdCollectList(String funtype,String tid);

        void callApiGetSysTripRecommendService();

        void callApiGetSysPlanData(String contentType, String serviceId);

    }

    interface View extends IView {

        void TourGuideBack(List<TourGuideBean> tourGuideListBean);

        void updCollectListBack(int rtnCode);

        void getSysRecommendBack(List<SysTripRecommendBean> recommendBean);

        /**
         * responseType carries an outcome code alongside the plan's service id and content type.
         */
        void callApiGetTravelDataBack (int responseType, String serviceId, String contentType);

    }
}
