/*
 * Envelope for app-server replies: an rtnCode status, rtnMsg text and a typed obj payload, with
 * getters only.
 */
package com.cyvono.wogogo.ApiService2.Kit;

public class HttpResult_obj<T> {

    private int rtnCode;
    private String rtnMsg;
    private T obj;

    public int getRtnCode() {
        return rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public T getObj() {
        return obj;
    }
}
