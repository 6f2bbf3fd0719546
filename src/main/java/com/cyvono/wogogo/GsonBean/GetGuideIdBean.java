/*
 * Holds a reply with an int rtnCode and a uid string; unlike its Serializable siblings it cannot
 * be passed as a Serializable extra.
 */
package com.cyvono.wogogo.GsonBean;

public class GetGuideIdBean {

    private int rtnCode;
    private String uid;

    public int getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode = rtnCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
