/*
 * Keeps only the msg member of a parsed response and has no setter.
 */
package com.cyvono.wogogo.GsonBean;

public class ChkCouponBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
