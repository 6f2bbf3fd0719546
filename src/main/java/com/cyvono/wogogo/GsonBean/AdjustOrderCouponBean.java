/*
 * Holds a coupon adjustment for an order: a coupon message, an amount and a real paid figure.
 */
package com.cyvono.wogogo.GsonBean;

public class AdjustOrderCouponBean {
    private String couponMsg;

    public String getCouponMsg() {
        return couponMsg;
    }

    public void setCouponMsg(String couponMsg) {
        this.couponMsg = couponMsg;
    }

    /**
     * amount and realPaid are kept as text, so any sum or comparison must parse them first and
     * handle text that isn't a number.
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private String realPaid;

    public String getRealPaid() {
        return realPaid;
    }

    public void setRealPaid(String realPaid) {
        this.realPaid = realPaid;
    }


}
