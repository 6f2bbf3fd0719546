/*
 * Models a trip as a three-level tree: the trip's day count, name and image; a list of
 * TripDayListBean days; and under each day a list of TripDetailListBean stops. Every level
 * implements Serializable, and every value is held as a String, even sequence numbers, coordinates
 * and times. Data is read by walking the outer list and then each day's inner list. The beans
 * neither build nor order these lists, and nothing checks that TripDay matches the number of days
 * in TripDayList.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;
import java.util.List;

public class GetTripByTIdBean implements Serializable {

    /**
     * TripDay is text, so comparing it with TripDayList.size() needs Integer.parseInt first.
     */
    private String TripDay;
    private String TripName;
    private String TripImage;
    /**
     * The getter returns, and the setter keeps, the same list instance, so edits on either side
     * change this bean. Whether the whole tree serializes also depends on the runtime class of
     * each stored List.
     */
    private List<TripDayListBean> TripDayList;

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

    public void setTripDayList(List<TripDayListBean> TripDayList) {
        this.TripDayList = TripDayList;
    }

    /**
     * Holds one day of the trip: its YID, sequence, name and start time, plus that day's stops in
     * TripDetailList.
     */
    public static class TripDayListBean implements Serializable{

        private String YID;
        /**
         * DaySeq is text, so sorting days by it as strings puts "10" before "2". Parse it to an
         * integer when order matters; the same holds for TripSeq on each stop.
         */
        private String DaySeq;
        private String DayName;
        private String StartTime;
        /**
         * TripDetailList is null until set, so a day without stops may hold either null or an
         * empty list, and callers must handle both.
         */
        private List<TripDetailListBean> TripDetailList;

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

        public List<TripDetailListBean> getTripDetailList() {
            return TripDetailList;
        }

        public void setTripDetailList(List<TripDetailListBean> TripDetailList) {
            this.TripDetailList = TripDetailList;
        }

        /**
         * Holds one stop within a day: its ids, type, location, stop time and travel tool, all
         * kept as text.
         */
        public static class TripDetailListBean implements Serializable{

            private String did;
            private String TripSeq;
            private String ViewID;
            private String LandType;
            /**
             * GOOGLE_ID is stored exactly as received, with no format check.
             */
            private String GOOGLE_ID;
            /**
             * Land_X and Land_Y form a coordinate pair held as text. Double.parseDouble succeeds
             * on "121.5" but throws NumberFormatException on "" or null, so check both before
             * building a position.
             */
            private String Land_X;
            private String Land_Y;
            private String Land_Name;
            private String Land_ADDR;
            /**
             * TripStopTime is unparsed text, so any duration arithmetic must first convert it in
             * the caller.
             */
            private String TripStopTime;
            private String TripTool;

            public String getDid() {
                return did;
            }

            public void setDid(String did) {
                this.did = did;
            }

            public String getViewID() {
                return ViewID;
            }

            public void setViewID(String ViewID) {
                this.ViewID = ViewID;
            }

            public String getTripTool() {
                return TripTool;
            }

            public void setTripTool(String TripTool) {
                this.TripTool = TripTool;
            }

            public String getTripSeq() {
                return TripSeq;
            }

            public void setTripSeq(String TripSeq) {
                this.TripSeq = TripSeq;
            }

            public String getLandType() {
                return LandType;
            }

            public void setLandType(String LandType) {
                this.LandType = LandType;
            }

            public String getGOOGLE_ID() {
                return GOOGLE_ID;
            }

            public void setGOOGLE_ID(String GOOGLE_ID) {
                this.GOOGLE_ID = GOOGLE_ID;
            }

            public String getLand_X() {
                return Land_X;
            }

            public void setLand_X(String Land_X) {
                this.Land_X = Land_X;
            }

            public String getLand_Y() {
                return Land_Y;
            }

            public void setLand_Y(String Land_Y) {
                this.Land_Y = Land_Y;
            }

            public String getLand_Name() {
                return Land_Name;
            }

            public void setLand_Name(String Land_Name) {
                this.Land_Name = Land_Name;
            }

            public String getLand_ADDR() {
                return Land_ADDR;
            }

            public void setLand_ADDR(String Land_ADDR) {
                this.Land_ADDR = Land_ADDR;
            }

            public String getTripStopTime() {
                return TripStopTime;
            }

            public void setTripStopTime(String TripStopTime) {
                this.TripStopTime = TripStopTime;
            }
        }
    }
}
