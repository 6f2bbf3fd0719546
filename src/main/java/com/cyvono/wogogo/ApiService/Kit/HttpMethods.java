/*
 * Wraps the Google Directions, Nearby Search, Text Search and Place Details endpoints behind one
 * shared instance, so callers pass a Subscriber plus query values instead of touching Retrofit or
 * RxJava themselves. Each public method gets the matching service from
 * ServiceGeneratorGoogleApiServer, makes the call, applies the same thread policy and subscribes
 * the caller's Subscriber. The nested Func1 classes unwrap the server's result wrappers, returning
 * either the rtnCode or the payload.
 */
package com.cyvono.wogogo.ApiService.Kit;

import com.cyvono.wogogo.ApiService.Api_googlePlace.GoogleDirectionService;
import com.cyvono.wogogo.ApiService.Api_googlePlace.GooglePlaceListService;
import com.cyvono.wogogo.ApiService.Api_googlePlace.GooglePlaceTextSearchService;
import com.cyvono.wogogo.ApiService.Api_googlePlace.GooglePlanDetailService;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GoogleDirectionBean;
import com.cyvono.wogogo.GsonBean.GooglePlaceDetailBean;
import com.cyvono.wogogo.GsonBean.GooglePlaceListBean;
import com.cyvono.wogogo.GsonBean.GoogleTextSearchBean;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * ApiService behavior instance class
 */

public class HttpMethods {

    private String TAG = this.getClass().getSimpleName();

    //single-instance
    private static class SingletonHolder {
        /**
         * Built when SingletonHolder is first touched, on the first getInstance call; JVM class
         * initialization guarantees a single instance even if several threads call at once.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    private HttpMethods() {
    }

    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //ApiService
    public void getDirection(Subscriber<GoogleDirectionBean> rtnCodeSubscriber,
                             String key,
                             String origin,
                             String destination,
                             String mode) {

        // The request runs on an RxJava I/O thread, and unsubscribe teardown runs there too.
        // Results and errors are delivered on the Android main thread, so the subscriber can
        // update views directly. The HTTP call starts only when subscribe runs.
        ServiceGeneratorGoogleApiServer.createService(GoogleDirectionService.class)
                .GetDirection(key, origin, destination, mode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rtnCodeSubscriber);
    }

    /**
     * Nearby search; pagetoken carries the token from a previous page and, like any null argument
     * here, is left out of the URL when null.
     */
    public void getPlaceList(Subscriber<GooglePlaceListBean> rtnCodeSubscriber,
                               String key,
                               String language,
                               String location,
                               String radius,
                               String types,
                               String name,
                               String pagetoken)
    {
        ServiceGeneratorGoogleApiServer.createService(GooglePlaceListService.class)
                .GetPlanningList(key, language, location, radius, types, name, pagetoken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rtnCodeSubscriber);
    }

    /**
     * Same thread policy as getDirection; query is free text, and types and pagetoken may be null
     * to omit them.
     */
    public void getPlaceTextSearch(Subscriber<GoogleTextSearchBean> rtnCodeSubscriber,
                               String key,
                               String language,
                               String query,
                               String types,
                               String pagetoken)
    {
        ServiceGeneratorGoogleApiServer.createService(GooglePlaceTextSearchService.class)
                .GetTextSearch(key, language, query, types, pagetoken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rtnCodeSubscriber);
    }


    /**
     * Fetches one place by placeid, with language choosing the localized fields; threading matches
     * the other Google calls.
     */
    public void getPlaceDetail(Subscriber<GooglePlaceDetailBean>rtnCodeSubscriber,
                               String key,
                               String placeid,
                               String language){

        ServiceGeneratorGoogleApiServer.createService(
                GooglePlanDetailService.class)
                .GetPlanningDetail(key,placeid,language)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rtnCodeSubscriber);
    }





    /**
     * Maps an HttpResult_without to its rtnCode.
     */
    private class HttpResultFunc_rtnCode<T> implements Func1<HttpResult_without<T>, Integer> {
        /**
         * Returns the rtnCode unchanged whatever its value, so a later step has to decide success.
         */
        @Override
        public Integer call(HttpResult_without<T> tHttpResult_rtnCode) {
            if (tHttpResult_rtnCode.getRtnCode() != 0) {
            }
            return tHttpResult_rtnCode.getRtnCode();
        }
    }

    /**
     * Unwraps a list-shaped response, returning getList as T.
     */
    private class HttpResultFunc_list<T> implements Func1<HttpResult_list<T>, T> {
        @Override
        public T call(HttpResult_list<T> tHttpResult_obj) {

            if (tHttpResult_obj.getRtnCode() != 0) {
            }

            return tHttpResult_obj.getList();
        }
    }


    /**
     * Public, unlike the other unwrappers, but as an inner class it needs an HttpMethods instance
     * to construct; call returns getObj from HttpResult_obj_php.
     */
    public class HttpResultFunc_obj_php<T> implements Func1<HttpResult_obj_php<T>, T> {
        @Override
        public T call(HttpResult_obj_php<T> tHttpResult_obj_php) {
            if (tHttpResult_obj_php.getRtnCode() !=0 ) {
            }
            return tHttpResult_obj_php.getObj();
        }
    }


    /**
     * Used with map, it turns a stream of HttpResult_obj wrappers into a stream of their getObj
     * payloads.
     */
    private class HttpResultFunc_obj<T> implements Func1<HttpResult_obj<T>, T> {
        @Override
        public T call(HttpResult_obj<T> tHttpResult_obj) {

            if (tHttpResult_obj.getRtnCode() != 0) {
            }

            return tHttpResult_obj.getObj();
        }
    }


    /**
     * Same unwrapping for HttpResult_order responses, yielding getObj.
     */
    private class HttpResultFunc_Order<T> implements Func1<HttpResult_order<T>, T> {
        @Override
        public T call(HttpResult_order<T> httpResult) {

            if (httpResult.getRtnCode() != 0) {
            }

            return httpResult.getObj();
        }
    }


}
