/*
 * Holds one favourite flag, isFavor, as text rather than a boolean, so callers compare it as a
 * string.
 */
package com.cyvono.wogogo.GsonBean;

public class ChkTripViewFavorBean {

    private String isFavor;

    public String getIsFavor() {
        return isFavor;
    }

    public void setIsFavor(String isFavor) {
        this.isFavor = isFavor;
    }
}
