/*
 * Wraps a list of trips, each an ArrBean with an int mid, a name, an image string and an int day
 * count. The getter returns the stored list itself and the setter keeps the caller's list, so both
 * sides share one list; arr stays null until set.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;
import java.util.List;

public class GetMyTravelPlanBean implements Serializable{

    private List<ArrBean> arr;

    public List<ArrBean> getArr() {
        return arr;
    }

    public void setArr(List<ArrBean> arr) {
        this.arr = arr;
    }

    /**
     * Same four items as GetGuideInfoBean.TravelBean, but mid and trip_day are ints and the names
     * use underscores, so one cannot be copied into the other field by field without converting.
     */
    public static class ArrBean {

        private int mid;
        private String trip_name;
        private String trip_img;
        /**
         * trip_day is an int with no range check, so 0 or a negative value is stored as given.
         */
        private int trip_day;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getTrip_name() {
            return trip_name;
        }

        public void setTrip_name(String trip_name) {
            this.trip_name = trip_name;
        }

        public String getTrip_img() {
            return trip_img;
        }

        public void setTrip_img(String trip_img) {
            this.trip_img = trip_img;
        }

        public int getTrip_day() {
            return trip_day;
        }

        public void setTrip_day(int trip_day) {
            this.trip_day = trip_day;
        }
    }
}
