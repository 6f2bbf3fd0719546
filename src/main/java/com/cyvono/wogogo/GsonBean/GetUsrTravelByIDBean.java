/*
 * Models a user's trip as a favour flag, id, day count, name and image over a list of TripDataBean
 * days. Each day holds a start time and a list of TripDetailBean stops. All values are text,
 * including isFavor and the times, and nothing here parses or validates them. Neither this class
 * nor its nested classes implements Serializable, so passing an instance to Java serialization
 * throws NotSerializableException.
 */
package com.cyvono.wogogo.GsonBean;

import java.util.List;

public class GetUsrTravelByIDBean {

    /**
     * isFavor is a String rather than a boolean, so a caller must interpret its text. For example,
     * Boolean.parseBoolean returns false for anything other than "true" (ignoring case), including
     * "1".
     */
    private String isFavor;
    /**
     * mid is text here, whereas GetTravelBean keeps MID as an int, so matching the two needs a
     * conversion such as Integer.parseInt.
     */
    private String mid;
    private String tripDay;
    private String tripName;
    private String tripImg;
    /**
     * The getter and setter pass the list instance through unchanged, so outside edits alter this
     * bean. The list is null until set, which differs from an empty list.
     */
    private List<TripDataBean> tripData;

    public String getIsFavor() {
        return isFavor;
    }

    public void setIsFavor(String isFavor) {
        this.isFavor = isFavor;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTripDay() {
        return tripDay;
    }

    public void setTripDay(String tripDay) {
        this.tripDay = tripDay;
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

    public List<TripDataBean> getTripData() {
        return tripData;
    }

    public void setTripData(List<TripDataBean> tripData) {
        this.tripData = tripData;
    }

    public static class TripDataBean {

        /**
         * A day's startTime is stored separately from each stop's tripStartTime, and nothing here
         * keeps the two consistent.
         */
        private String startTime;
        private List<TripDetailBean> tripDetail;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public List<TripDetailBean> getTripDetail() {
            return tripDetail;
        }

        public void setTripDetail(List<TripDetailBean> tripDetail) {
            this.tripDetail = tripDetail;
        }

        public static class TripDetailBean {

            /**
             * sn is text, so ordering stops by it as strings puts "10" before "2" unless it is
             * parsed first.
             */
            private String sn;
            private String googleID;
            private String landName;
            private String landAddr;
            /**
             * landX and landY form a coordinate pair held as text; both must be parsed, and an
             * empty value throws NumberFormatException from Double.parseDouble.
             */
            private String landX;
            private String landY;
            private String landType;
            /**
             * trafficTime, tripDayHr, tripStartTime and tripFinishTime are all unparsed text.
             * Nothing checks that the start precedes the finish or ties tripDayHr to them.
             */
            private String trafficTime;
            private String tripDayHr;
            private String traffic;
            private String tripStartTime;
            private String tripFinishTime;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getGoogleID() {
                return googleID;
            }

            public void setGoogleID(String googleID) {
                this.googleID = googleID;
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

            public String getLandType() {
                return landType;
            }

            public void setLandType(String landType) {
                this.landType = landType;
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

            public String getTripFinishTime() {
                return tripFinishTime;
            }

            public void setTripFinishTime(String tripFinishTime) {
                this.tripFinishTime = tripFinishTime;
            }
        }
    }
}
