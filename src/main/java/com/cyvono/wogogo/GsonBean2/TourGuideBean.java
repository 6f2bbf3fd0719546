/*
 * One guide in a search result: id, favourite flag, names, picture, slogan and language strings.
 * Only isFavor has a setter, so a screen can change the flag locally without another request.
 */
package com.cyvono.wogogo.GsonBean2;

import java.util.List;

public class TourGuideBean {

    private String uid;
    private String isFavor;
    private String firstName;
    private String lastName;
    private String usrPic;
    private String slogan;
    private List<String> lang;

    public String getUid() {
        return uid;
    }

    public String getIsFavor() {
        return isFavor;
    }

    public void setIsFavor(String isFavor) {
        this.isFavor = isFavor;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUsrPic() {
        return usrPic;
    }

    public String getSlogan() {
        return slogan;
    }

    public List<String> getLang() {
        return lang;
    }
}
