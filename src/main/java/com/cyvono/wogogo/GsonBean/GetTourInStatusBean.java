/*
 * Reads just tourId from a parsed response; it is null when that member is absent.
 */
package com.cyvono.wogogo.GsonBean;

public class GetTourInStatusBean {

    private String tourId;

    public String getTourId() {
        return tourId;
    }
}
