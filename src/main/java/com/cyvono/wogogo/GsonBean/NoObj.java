/*
 * Carries a return code, a message and a payload held as one String, each through plain getters
 * and setters; RtnCode reads 0 until it is set.
 */
package com.cyvono.wogogo.GsonBean;

public class NoObj {

    private int RtnCode;
    private String RtnMsg;
    private String obj;

    public int getRtnCode() {
        return RtnCode;
    }

    public void setRtnCode(int RtnCode) {
        this.RtnCode = RtnCode;
    }

    public String getRtnMsg() {
        return RtnMsg;
    }

    public void setRtnMsg(String RtnMsg) {
        this.RtnMsg = RtnMsg;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
