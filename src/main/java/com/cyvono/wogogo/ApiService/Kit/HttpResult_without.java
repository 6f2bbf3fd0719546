/*
 * Response wrapper carrying only an int rtnCode status, with no payload.
 */
package com.cyvono.wogogo.ApiService.Kit;

public class HttpResult_without<T> {

    private int rtnCode;

    public int getRtnCode() {
        return rtnCode;
    }
}
