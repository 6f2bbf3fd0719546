/*
 * Response wrapper: an int rtnCode status and a T payload named obj.
 */
package com.cyvono.wogogo.ApiService.Kit;

public class HttpResult_obj_php<T> {

    private int rtnCode;
    private T obj;

    public int getRtnCode() {
        return rtnCode;
    }

    public T getObj() {
        return obj;
    }
}
