/*
 * Pairs a trip's tripGid with its tripName as plain text, null until set; nothing links the two
 * beyond being stored together.
 */
package com.cyvono.wogogo.GsonBean;

public class GetTripViewCollect {

    private String tripGid;
    private String tripName;

    public String getTripGid() {
        return tripGid;
    }

    public void setTripGid(String tripGid) {
        this.tripGid = tripGid;
    }

    public String getTripName() {
        return tripName;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }
}
