/*
 * Holds one location entry: an int id, two location strings and an int favourite value, and is
 * Serializable.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;

public class GetGuideLocationBean implements Serializable{

    /**
     * id is an int and defaults to 0 when never set, which callers cannot tell apart from a real
     * id of 0.
     */
    private int id;
    private String Location2;
    private String Location3;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocation2() {
        return Location2;
    }

    public void setLocation2(String Location2) {
        this.Location2 = Location2;
    }

    public String getLocation3() {
        return Location3;
    }

    public void setLocation3(String Location3) {
        this.Location3 = Location3;
    }

    /**
     * IsFavorites is an int, unlike the string isFavor used in GetGuideInfoBean and
     * ChkTripViewFavorBean.
     */
    private int IsFavorites;

    public int getIsFavorites() {
        return IsFavorites;
    }

    public void setIsFavorites(int IsFavorites) {
        this.IsFavorites = IsFavorites;
    }
}
