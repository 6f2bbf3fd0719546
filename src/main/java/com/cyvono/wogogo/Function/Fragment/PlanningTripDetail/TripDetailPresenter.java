/*
 * Runs the three network calls for the place detail screen and hands each result to the view.
 * Place details go through HttpMethods with a progress dialog; the favorite check and the favorite
 * update go through HttpMethods2 with no dialog. Each Subscriber is created first, passed to the
 * request and then given to addSubscribe.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripDetail;

import com.cyvono.wogogo.ApiService.Kit.HttpMethods;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean.ChkTripViewFavorBean;
import com.cyvono.wogogo.GsonBean.GooglePlaceDetailBean;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import rx.Subscriber;

public class TripDetailPresenter extends BasePresenter<TripDetailContract.View> implements TripDetailContract.Presenter {

    public void callApiGooglePlaceDetail(String placeId) {
        // The dialog closes on completion or on error; onNext alone does not close it.
        mView.showProgressDialog();
        Subscriber<GooglePlaceDetailBean> subscriber = new Subscriber<GooglePlaceDetailBean>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On error the view gets no callback, so the screen keeps its layout text.
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(GooglePlaceDetailBean googlePlaceDetailBean) {
                mView.googlePlaceDetailCallBack(googlePlaceDetailBean);
            }
        };
        // Requests the details in the language chosen by LangConvert.
        HttpMethods.getInstance().getPlaceDetail(subscriber, "YOUR_GOOGLE_API_KEY", placeId, LangConvert.getGooglePlaceApiLang());
        addSubscribe(subscriber);
    }

    public void callApiChkTripViewFavor(String gid) {
        // Errors and completion are ignored, so a failed check leaves the favorite flag false.
        Subscriber<ChkTripViewFavorBean> subscriber = new Subscriber<ChkTripViewFavorBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ChkTripViewFavorBean chkTripViewFavorService) {
                mView.chkTripViewFavorCallBack(chkTripViewFavorService);
            }
        };
        HttpMethods2.getInstance().chkTripViewFavorService(subscriber, gid);
        addSubscribe(subscriber);
    }

    public void callApiUpdTripViewCollect(String gid, boolean ifFavor, String landX,
                                          String landY, String landCountry, String landName, String landAddr) {
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
                TLog.d("ooxx", getClass().getSimpleName() + " onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                TLog.d("ooxx", getClass().getSimpleName() + " onError e : " + e.getMessage());
            }

            @Override
            public void onNext(HttpResult_obj googlePlaceDetailBean) {
                // Only return code 1 counts as success; any other code leaves the view's favorite
                // state unchanged.
                if (googlePlaceDetailBean.getRtnCode() == 1) {
                    mView.addTripViewCollectCallBack();
                }
            }
        };
        // Mode "1" adds the place to favorites and "2" removes it.
        String mode = ifFavor ? "1" : "2";
        HttpMethods2.getInstance().updTripViewCollectService(subscriber, gid, mode,
                landX, landY, landCountry, landName, landAddr);
        addSubscribe(subscriber);
    }
}
