/*
 * Holds one trip entry as five Strings: mid, name, image, day and type. Each has a getter and
 * setter that keep the value as given.
 */
package com.cyvono.wogogo.GsonBean;

public class UsrTravelPlanBean {

    private String mid;

    private String tripName;

    private String tripImg;

    /**
     * tripDay is text, not a number, so counting or sorting by it needs parsing by the caller; it
     * is null until set.
     */
    private String tripDay;

    private String tripType;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTripName() {
        return tripName;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public String getTripImg() {
        return tripImg;
    }

    public void setTripImg(String tripImg) {
        this.tripImg = tripImg;
    }

    public String getTripDay() {
        return tripDay;
    }

    public void setTripDay(String tripDay) {
        this.tripDay = tripDay;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }
}
