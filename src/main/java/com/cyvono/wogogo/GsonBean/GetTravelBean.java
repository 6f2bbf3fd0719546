/*
 * Describes one trip entry by id, image, name, day count and status, plus a selection flag that
 * can be changed freely through its setter.
 */
package com.cyvono.wogogo.GsonBean;

public class GetTravelBean {
    private int MID;
    private String Trip_img;
    private String Trip_Name;
    private int Trip_Day;
    private int Status;
    /**
     * The isSelect field is read by isSelect() and written by setSelect(), so bean introspection
     * sees a boolean property named select. The flag starts false, and the int fields start at 0
     * until set.
     */
    private boolean isSelect;

    public int getMID() {
        return MID;
    }

    public void setMID(int MID) {
        this.MID = MID;
    }

    public String getTrip_img() {
        return Trip_img;
    }

    public void setTrip_img(String trip_img) {
        Trip_img = trip_img;
    }

    public String getTrip_Name() {
        return Trip_Name;
    }

    public void setTrip_Name(String trip_Name) {
        Trip_Name = trip_Name;
    }

    public int getTrip_Day() {
        return Trip_Day;
    }

    public void setTrip_Day(int trip_Day) {
        Trip_Day = trip_Day;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
