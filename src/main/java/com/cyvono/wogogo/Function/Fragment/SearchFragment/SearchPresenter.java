/*
 * Runs the search screen's server requests and routes each result back to the view. Every call
 * builds an RxJava Subscriber, hands it to HttpMethods2 or TravelMyTravelPlanModel to start the
 * request, and registers it through addSubscribe. The first three calls open the progress dialog
 * before the request. They close it in whichever of onCompleted or onError ends the stream, so
 * both success and failure dismiss it. Errors pass to ResponseError together with the view.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean.SysTripRecommendBean;
import com.cyvono.wogogo.GsonBean2.TourGuideBean;
import com.cyvono.wogogo.Model.TravelMyTravelPlanModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter{

    @Override
    public void callApiGetTourGuide(ArrayList<String> langs, String local, String pageNum, String startDate, String endDate) {
        mView.showProgressDialog();

        Subscriber<List<TourGuideBean>> subscriber = new Subscriber<List<TourGuideBean>>() {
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
            public void onNext(List<TourGuideBean> getTravelBeen) {
                mView.TourGuideBack(getTravelBeen);
            }
        };

        // The filter arguments go to the service unchanged.
        HttpMethods2.getInstance().TourGuideService(subscriber, langs, local, pageNum, startDate, endDate);

        addSubscribe(subscriber);
    }

    @Override
    public void callApiUpdCollectList(String funtype, String tid) {
        mView.showProgressDialog();

        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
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
            public void onNext(HttpResult_obj result) {
                // Only the return code reaches the view, not the rest of the result.
                mView.updCollectListBack(result.getRtnCode());
            }
        };

        HttpMethods2.getInstance().updCollectListService(subscriber, funtype, tid);

        addSubscribe(subscriber);
    }

    @Override
    public void callApiGetSysTripRecommendService() {
        mView.showProgressDialog();

        Subscriber<List<SysTripRecommendBean>> subscriber = new Subscriber<List<SysTripRecommendBean>>() {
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
            public void onNext(List<SysTripRecommendBean> getTravelBeen) {
                TLog.e("TAG", "JJJ ____getTravelBeen.size()____ = " + getTravelBeen.size());
                mView.getSysRecommendBack(getTravelBeen);
            }
        };

        // The recommendation request always sends the fixed argument "1".
        HttpMethods2.getInstance().getSysTripRecommendService(subscriber, "1");
        addSubscribe(subscriber);
    }

    /**
     * Shows no progress dialog and ignores emitted items. On completion it reports code 1000 with
     * the requested plan id and type. On error it reports 1001, with "-1" and an empty type in
     * their place.
     */
    @Override
    public void callApiGetSysPlanData(String type, String planId) {

        // A raw Subscriber is used because only the end of the stream matters here.
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onCompleted() {
                mView.callApiGetTravelDataBack(1000, planId, type);
            }

            @Override
            public void onError(Throwable e) {
                mView.callApiGetTravelDataBack(1001, "-1", "");
            }

            @Override
            public void onNext(Object o) {
            }
        };
        TravelMyTravelPlanModel.getInstance().callApiGetSysTravelByID(planId, subscriber);
        addSubscribe(subscriber);

    }
}
