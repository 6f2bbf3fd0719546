/*
 * Pairs a traffic type string with a Google Maps LatLng position; the two are set independently
 * and stay null until set.
 */
package com.cyvono.wogogo.GsonBean;

import com.google.android.gms.maps.model.LatLng;

public class GoogleTrafficCallApiBean {
    private String trafficType;
    /**
     * LatLng keeps its latitude and longitude in final fields, so the stored instance cannot
     * change after the setter keeps it.
     */
    private LatLng gps;

    public LatLng getGps() {
        return gps;
    }

    public void setGps(LatLng gps) {
        this.gps = gps;
    }

    public String getTrafficType() {
        return trafficType;
    }

    public void setTrafficType(String trafficType) {
        this.trafficType = trafficType;
    }
}
