/*
 * Carries only a return code and a message, like NoObj without obj; RtnCode reads 0 until
 * setRtnCode is called.
 */
package com.cyvono.wogogo.GsonBean;

public class WithoutObjBean {

    private int RtnCode;
    private String RtnMsg;

    public int getRtnCode() {
        return RtnCode;
    }

    public void setRtnCode(int rtnCode) {
        RtnCode = rtnCode;
    }

    public String getRtnMsg() {
        return RtnMsg;
    }

    public void setRtnMsg(String rtnMsg) {
        RtnMsg = rtnMsg;
    }
}
