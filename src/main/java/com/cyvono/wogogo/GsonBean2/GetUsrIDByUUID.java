/*
 * Holds a numeric return code and a user id string behind plain getter and setter pairs.
 */
package com.cyvono.wogogo.GsonBean2;

public class GetUsrIDByUUID {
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
