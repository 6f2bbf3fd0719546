/*
 * Holds a trip's day count, name and image with a flat list of days. Each day carries only its
 * ids, sequence, name and start time, with no per-stop details. The outer class implements
 * Serializable; values are text and stay null until set.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetTripByTIdSimpleBean implements Serializable{

    private String TripDay;
    private String TripName;
    private String TripImage;
    /**
     * The field and setter require an ArrayList, while the getter returns it as a List. A caller
     * holding another List type must copy it first, for example with new ArrayList<>(list), and
     * the getter hands out the stored instance rather than a copy.
     */
    private ArrayList<TripDayListBean> TripDayList;

    public String getTripDay() {
        return TripDay;
    }

    public void setTripDay(String TripDay) {
        this.TripDay = TripDay;
    }

    public String getTripName() {
        return TripName;
    }

    public void setTripName(String TripName) {
        this.TripName = TripName;
    }

    public String getTripImage() {
        return TripImage;
    }

    public void setTripImage(String TripImage) {
        this.TripImage = TripImage;
    }

    public List<TripDayListBean> getTripDayList() {
        return TripDayList;
    }

    public void setTripDayList(ArrayList<TripDayListBean> TripDayList) {
        this.TripDayList = TripDayList;
    }

    /**
     * This is a separate type from GetTripByTIdBean.TripDayListBean despite the same simple name.
     * Values of one cannot be assigned to the other; each field has to be copied across.
     */
    public static class TripDayListBean {

        private String YID;
        private String DaySeq;
        private String DayName;
        private String StartTime;

        public String getYID() {
            return YID;
        }

        public void setYID(String YID) {
            this.YID = YID;
        }

        public String getDaySeq() {
            return DaySeq;
        }

        public void setDaySeq(String DaySeq) {
            this.DaySeq = DaySeq;
        }

        public String getDayName() {
            return DayName;
        }

        public void setDayName(String DayName) {
            this.DayName = DayName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
    }
}
