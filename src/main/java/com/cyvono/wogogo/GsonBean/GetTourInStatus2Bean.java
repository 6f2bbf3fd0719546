/*
 * Carries a return code and message plus two result slots, obj and obj2, each paired with its own
 * int code. Values are stored and returned as given, with no checks between a slot and its code.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;

public class GetTourInStatus2Bean implements Serializable {

    /**
     * The int fields default to 0 when never set, so a code of 0 cannot tell an absent value from
     * an actual zero. Field-based mappers match the capitalized names RtnCode and RtnMsg exactly.
     */
    private int RtnCode;
    private String RtnMsg;
    private String obj;
    private int objCode;
    private String obj2;
    private int obj2Code;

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

    public int getObjCode() {
        return objCode;
    }

    public void setObjCode(int objCode) {
        this.objCode = objCode;
    }

    public String getObj2() {
        return obj2;
    }

    public void setObj2(String obj2) {
        this.obj2 = obj2;
    }

    public int getObj2Code() {
        return obj2Code;
    }

    public void setObj2Code(int obj2Code) {
        this.obj2Code = obj2Code;
    }
}
