/*
 * Read-only record of one trip, holding mid, name, image and tripDay as strings. No setter or
 * constructor here assigns the fields.
 */
package com.cyvono.wogogo.GsonBean;

public class SysTripRecommendBean {

    private String mid;
    private String tripName;
    private String tripImg;
    private String tripDay;

    public String getMid() {
        return mid;
    }

    public String getTripName() {
        return tripName;
    }

    public String getTripImg() {
        return tripImg;
    }

    public String getTripDay() {
        return tripDay;
    }
}
