/*
 * Fetches places for the planning trip list from either a nearby place list or a text search, and
 * hands the results to the view. currentApi records which of the two ran last, so next-page and
 * type-change calls go back through callWhichApi to the same endpoint. Each request shows a
 * progress dialog that onCompleted or onError closes, and its subscriber is registered with
 * addSubscribe. Each result carries a flag that is true when a page token was sent, so the view
 * can tell a follow-up page from a first page.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripList;

import android.text.TextUtils;

import com.cyvono.wogogo.ApiService.Kit.HttpMethods;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean.GooglePlaceListBean;
import com.cyvono.wogogo.GsonBean.GoogleTextSearchBean;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import rx.Subscriber;

public class TripListPresenter extends BasePresenter<TripListContract.View> implements TripListContract.Presenter {


    /**
     * Holds API_GooglePlaceList, API_GoogleTextSearch or whatever callWhichApi last received; it
     * starts at 0, so callApiNextPage or callApiTypeChange before any other call matches no case
     * and sends no request.
     */
    private int currentApi;
    public static final int API_GooglePlaceList = 100;
    public static final int API_GoogleTextSearch = 200;


    void callApiGooglePlaceList(String location, String radius, String type, String name, String pageToken) {
        mView.showProgressDialog();
        currentApi = API_GooglePlaceList;
        Subscriber<GooglePlaceListBean> subscriber = new Subscriber<GooglePlaceListBean>() {
            @Override
            public void onCompleted() {

                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {

                mView.closeProgressDialog();

                TLog.d("ooxx", getClass().getSimpleName() + " onError e : " + e.getMessage());
            }

            @Override
            public void onNext(GooglePlaceListBean placeListBean) {

                // A null or empty token gives false; any non-empty token gives true.
                if (!TextUtils.isEmpty(pageToken))
                    mView.placeListCallBack(placeListBean, true);
                else
                    mView.placeListCallBack(placeListBean, false);
            }
        };

        // The request language comes from LangConvert, and the result arrives in the subscriber
        // above.
        HttpMethods.getInstance().getPlaceList(subscriber, "YOUR_GOOGLE_PLACE_API_KEY", LangConvert.getGooglePlaceApiLang(),
                location, radius, type, name, pageToken);
        addSubscribe(subscriber);
    }

    /**
     * Works like callApiGooglePlaceList: the paging flag comes from pagetoken, and the result goes
     * to textSearchCallBack instead.
     */
    void callApiGoogleTextSearch(String query, String type, String pagetoken) {
        mView.showProgressDialog();
        currentApi = API_GoogleTextSearch;
        Subscriber<GoogleTextSearchBean> subscriber = new Subscriber<GoogleTextSearchBean>() {
            @Override
            public void onCompleted() {

                mView.closeProgressDialog();

                TLog.d("ooxx", getClass().getSimpleName() + " onCompleted");
            }

            @Override
            public void onError(Throwable e) {

                mView.closeProgressDialog();

                TLog.d("ooxx", getClass().getSimpleName() + " onError e : " + e.getMessage());

            }

            @Override
            public void onNext(GoogleTextSearchBean googleTextSearchBean) {

                if (!TextUtils.isEmpty(pagetoken))
                    mView.textSearchCallBack(googleTextSearchBean, true);
                else
                    mView.textSearchCallBack(googleTextSearchBean, false);
            }
        };

        HttpMethods.getInstance().getPlaceTextSearch(subscriber, "YOUR_GOOGLE_PLACE_API_KEY", LangConvert.getGooglePlaceApiLang(), query, type, pagetoken);
        addSubscribe(subscriber);
    }

    /**
     * Starts a fresh search on the chosen endpoint with no page token.
     */
    void callApiReset(int whichApi, String location, String radius, String type, String name) {
        currentApi = whichApi;
        callWhichApi(currentApi, location, radius, type, name, null);
    }

    /**
     * Only the token is passed on, so location, radius, type and name reach the request as null.
     */
    void callApiNextPage(String pageToken) {
        callWhichApi(currentApi, null, null, null, null, pageToken);
    }

    /**
     * Keeps the current endpoint but sends the new filters without a page token, so results start
     * again from the first page.
     */
    void callApiTypeChange(String location, String radius, String type, String name) {
        callWhichApi(currentApi, location, radius, type, name, null);
    }

    /**
     * An unknown whichApi is still stored in currentApi but matches no case, so no request is sent
     * and no progress dialog is shown.
     */
    void callWhichApi(int whichApi, String location, String radius, String type, String name, String pageToken) {
        currentApi = whichApi;
        switch (currentApi) {
            case API_GooglePlaceList:
                callApiGooglePlaceList(location, radius, type, name, pageToken);
                break;
            case API_GoogleTextSearch:
                // text search uses the name as its query
                callApiGoogleTextSearch(name, type, pageToken);
                break;
        }
    }
}
