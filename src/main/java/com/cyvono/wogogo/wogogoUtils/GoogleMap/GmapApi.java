/*
 * Builds Google Directions API request URLs from LatLng points, sends them through OkHttpCallApi,
 * and parses the JSON with Gson into travel times in whole minutes. Two entry points exist: one
 * for a single origin and destination with a chosen travel mode, one for a chain of points sent as
 * origin, waypoints and destination. Each call resets a shared finish flag and stores the caller's
 * subscriber. When the response arrives, the result is written to a field and the subscriber is
 * notified through the observable. Results are read afterwards through the getters, so they
 * reflect whichever request finished last.
 */
package com.cyvono.wogogo.wogogoUtils.GoogleMap;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean.GoogleApiTrafficTimeBean;
import com.cyvono.wogogo.GsonBean.GoogleTrafficCallApiBean;
import com.cyvono.wogogo.OkHttp.OkHttpCallApi;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class GmapApi {

    private static GmapApi ourInstance;
    private String TAG = getClass().getSimpleName();
    private ArrayList<String> trafficTimeList;
    private int listPos;
    private int gPos;
    private int cPos;
    private Subscriber<Boolean> isFinishSubscriber;
    /**
     * Cleared at the start of each request and set only after a successful response has been
     * parsed, so the observable reports false while a request is pending or after it failed.
     */
    private boolean isCallApiFinish;
    private String twoPointTime;

    /**
     * Emits whether the last API call has finished
     */
    private Observable<Boolean> getCallApiFinishObservable = Observable.create(
            new Observable.OnSubscribe<Boolean>() {
                // Reads the flag at subscription time, so each subscribe emits the current value
                // once and then completes.
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    subscriber.onNext(isCallApiFinish);
                    subscriber.onCompleted();
                }
            });

    /**
     * Needs at least two points: only indexes 0 and 1 are read, as origin and destination, and a
     * shorter list throws IndexOutOfBoundsException while building the URL.
     */
    public void getTrafficTimeBetweenTwoPoint(int gPos, final int cPos, String trafficType,
                                              final ArrayList<LatLng> previewPointList,
                                              Subscriber<Boolean> subscriber) {

        isCallApiFinish = false;
        isFinishSubscriber = subscriber;

        for (LatLng p : previewPointList) {
            TLog.e(TAG, "JJJ ____size____ = " + previewPointList.size());
            TLog.e(TAG, "JJJ ____latitude____ = " + p.latitude);
            TLog.e(TAG, "JJJ ____longitude____ = " + p.longitude);
        }

        // A one-element array lets the anonymous callback write the result, since captured locals
        // must be effectively final.
        final String[] trafficTimeInMin = {""};
        String apiStrBase = "https://maps.googleapis.com/maps/api/directions/json?";
        String origin = "origin=" + previewPointList.get(0).latitude + "," + previewPointList.get(0).longitude;
        String destination = "&destination=" + previewPointList.get(1).latitude + "," + previewPointList.get(1).longitude;
        // The mode string comes from getTrafficWording, so an unknown type code falls back to
        // driving.
        String mode = "&mode=" + getTrafficWording(trafficType);
        String key = "&key=YOUR_GOOGLE_MAPS_API_KEY";

        String apiUrl = apiStrBase + origin + destination + mode + key;
        // The logged URL is built from the same parts minus the key segment.
        TLog.e(TAG, "JJJ ____google api uri____ = " + apiStrBase + origin + destination + mode);

        OkHttpCallApi getTrafficTime = new OkHttpCallApi();
        getTrafficTime.get(apiUrl, new OkHttpCallApi.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                GoogleApiTrafficTimeBean googleApiTrafficTimeBean = new Gson().fromJson(response, GoogleApiTrafficTimeBean.class);
                // A null bean, missing routes or an empty route list all produce "0" rather than
                // an error callback.
                if (googleApiTrafficTimeBean == null || googleApiTrafficTimeBean.getRoutes() == null || googleApiTrafficTimeBean.getRoutes().size() <= 0) {
                    trafficTimeInMin[0] = "0";
                    twoPointTime = trafficTimeInMin[0];
                } else {
                    // Directions durations are in seconds and integer division floors them, so a
                    // leg of 125 seconds gives "2".
                    trafficTimeInMin[0] = String.valueOf(googleApiTrafficTimeBean.getRoutes().get(0).getLegs().get(0).getDuration().getValue() / 60);
                    twoPointTime = trafficTimeInMin[0];
                }
                // Set before subscribing so the observable emits true to the stored subscriber.
                isCallApiFinish = true;
                // Reached only from onSuccess; after a failed request the subscriber gets onError
                // and the flag stays false.
                if (isFinishSubscriber != null) {
                    getCallApiFinishObservable.subscribe(isFinishSubscriber);
                }
            }

            @Override
            public void onError(String msg) {
                TLog.e(TAG, "JJJ ____msg____ = " + msg);
                if (isFinishSubscriber != null) {
                    isFinishSubscriber.onError(new Throwable(msg));
                }
            }
        });
    }

    public String getTwoPointTime() {
        return twoPointTime;
    }

    /**
     * The subscriber passed here replaces any earlier one, so only the latest caller is notified.
     */
    public void getTrafficTimeByGoogleApi(int listPos, final ArrayList<GoogleTrafficCallApiBean> trafficCallApiList,
                                          Subscriber<Boolean> subscriber) {

        isCallApiFinish = false;
        isFinishSubscriber = subscriber;
        this.listPos = listPos;
        String apiStrBase = "https://maps.googleapis.com/maps/api/directions/json?";
        String origin = "origin=";
        String destination = "&destination=";
        String waypoints = "&waypoints=optimize:false|";
        String key = "&key=YOUR_GOOGLE_MAPS_API_KEY";

        // Index 0 becomes the origin, the last index the destination, and everything between
        // becomes pipe-separated waypoints. The second-to-last point gets no trailing pipe. For
        // points A, B, C, D this gives origin=A, waypoints=optimize:false|B|C, destination=D. With
        // exactly two points, the waypoints part stays as just the optimize prefix.
        if (trafficCallApiList.size() > 1) {
            for (int i = 0; i < trafficCallApiList.size(); i++) {
                if (i == 0) {
                    origin += trafficCallApiList.get(i).getGps().latitude + "," +
                            trafficCallApiList.get(i).getGps().longitude;
                } else if (i == trafficCallApiList.size() - 1) {
                    destination += trafficCallApiList.get(i).getGps().latitude + "," +
                            trafficCallApiList.get(i).getGps().longitude;
                } else if (i == trafficCallApiList.size() - 2) {
                    waypoints += trafficCallApiList.get(i).getGps().latitude + "," +
                            trafficCallApiList.get(i).getGps().longitude;

                } else {
                    waypoints += trafficCallApiList.get(i).getGps().latitude + "," +
                            trafficCallApiList.get(i).getGps().longitude + "|";
                }
            }

        } else {
            // With zero or one entry, no point is read; the request goes out with origin and
            // destination both 0,0 and without a waypoints parameter.
            origin += "0,0";
            destination += "0,0";
            waypoints = "";
        }

        String apiUrl = apiStrBase + origin + destination + waypoints + key;
        TLog.e(TAG, "JJJ ____google api uri____ = " + apiStrBase + origin + destination + waypoints);

        OkHttpCallApi getTrafficTime = new OkHttpCallApi();
        getTrafficTime.get(apiUrl, new OkHttpCallApi.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                GoogleApiTrafficTimeBean googleApiTrafficTimeBean = new Gson().fromJson(response, GoogleApiTrafficTimeBean.class);

                ArrayList<String> trafficTime = new ArrayList<>();
                // One entry is added per leg of the first route, in order, so N points normally
                // yield N-1 minute strings.
                if (googleApiTrafficTimeBean != null && googleApiTrafficTimeBean.getRoutes().size() > 0) {
                    for (int i = 0; i < googleApiTrafficTimeBean.getRoutes().get(0).getLegs().size(); i++) {
                        trafficTime.add(transSecsToMins(googleApiTrafficTimeBean.getRoutes().get(0).getLegs().get(i).getDuration().getValue()));
                    }
                }
                // Replaced even when empty, so a reply with no routes clears results from an
                // earlier request.
                trafficTimeList = trafficTime;
                isCallApiFinish = true;
                if (isFinishSubscriber != null) {
                    getCallApiFinishObservable.subscribe(isFinishSubscriber);
                }
            }

            @Override
            public void onError(String msg) {
                TLog.e(TAG, "JJJ ____msg____ = " + msg);
                if (isFinishSubscriber != null) {
                    isFinishSubscriber.onError(new Throwable(msg));
                }
            }
        });
    }

    /**
     * Null until a request has succeeded, then the minute list from the most recent successful
     * response.
     */
    public ArrayList<String> getTrafficTime() {
        return trafficTimeList;
    }

    /**
     * Returns the position the caller passed to getTrafficTimeByGoogleApi, unchanged, so callers
     * can match the results to their own list.
     */
    public int getListPos() {
        return listPos;
    }

    /**
     * Floors seconds to whole minutes as text, so 119 gives "1" and 59 gives "0".
     */
    private String transSecsToMins(int trafficTime) {

        return String.valueOf(trafficTime / 60);
    }

    /**
     * Maps "1" to walking, "2" to driving and "3" to transit, and any other code to driving. A
     * null argument throws NullPointerException from the string switch.
     */
    private String getTrafficWording(String trafficType) {
        String trafficTypeStr;
        switch (trafficType) {
            case "1":
                trafficTypeStr = "walking";
                break;
            case "2":
                trafficTypeStr = "driving";
                break;
            case "3":
                trafficTypeStr = "transit";
                break;
            default:
                trafficTypeStr = "driving";
                break;
        }

        return trafficTypeStr;
    }

}
