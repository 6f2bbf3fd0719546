/*
 * Response wrapper: an int rtnCode status and a T payload named list.
 */
package com.cyvono.wogogo.ApiService.Kit;

public class HttpResult_list<T> {

    private int rtnCode;
    private T list;

    public int getRtnCode() {
        return rtnCode;
    }

    public T getList() {
        return list;
    }
}
