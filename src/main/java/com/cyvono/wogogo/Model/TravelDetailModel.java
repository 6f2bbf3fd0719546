/*
 * Plain mutable holder for one stop of a trip itinerary, with every value kept as a String.
 * TravelPlanningModel reads each getter except getTripFinishTime to build the form fields for the
 * trip update request, so tripFinishTime is carried here but not sent by that request.
 */
package com.cyvono.wogogo.Model;

public class TravelDetailModel {
    /**
     * Fields are package-private, so classes in the Model package can read them without the
     * accessors.
     */
    String sn;
    String day;
    /**
     * Start time and day hours are free-form Strings; no format is enforced here.
     */
    String tripStartTime;
    String tripDayHr;
    String traffic;
    String trafficTime;
    String googleID;
    String landName;
    /**
     * Coordinates are Strings, copied into the request as-is with no numeric parsing or range
     * check.
     */
    String landX;
    String landY;
    String landAddr;
    String tripFinishTime;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public String getTripDayHr() {
        return tripDayHr;
    }

    public void setTripDayHr(String tripDayHr) {
        this.tripDayHr = tripDayHr;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getTrafficTime() {
        return trafficTime;
    }

    public void setTrafficTime(String trafficTime) {
        this.trafficTime = trafficTime;
    }

    public String getGoogleID() {
        return googleID;
    }

    public void setGoogleID(String googleID) {
        this.googleID = googleID;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public String getLandAddr() {
        return landAddr;
    }

    public void setLandAddr(String landAddr) {
        this.landAddr = landAddr;
    }

    public String getLandX() {
        return landX;
    }

    public void setLandX(String landX) {
        this.landX = landX;
    }

    public String getLandY() {
        return landY;
    }

    public void setLandY(String landY) {
        this.landY = landY;
    }

    public String getTripFinishTime() {
        return tripFinishTime;
    }

    public void setTripFinishTime(String tripFinishTime) {
        this.tripFinishTime = tripFinishTime;
    }

}
