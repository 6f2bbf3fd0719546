/*
 * Holds one car rental entry with two int values, Img and Info, and a Save string; it is
 * Serializable.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;

public class GetCarRentalBean implements Serializable{

    /**
     * Img and Info are plain ints with no range check in the setters.
     */
    private int Img;
    private int Info;
    private String Save;

    public int getImg() {
        return Img;
    }

    public void setImg(int Img) {
        this.Img = Img;
    }

    public int getInfo() {
        return Info;
    }

    public void setInfo(int Info) {
        this.Info = Info;
    }

    public String getSave() {
        return Save;
    }

    public void setSave(String Save) {
        this.Save = Save;
    }
}
