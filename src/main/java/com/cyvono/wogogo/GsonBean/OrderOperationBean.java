/*
 * Holds an order's amount and realPaid as Strings with plain accessors; neither is parsed or
 * compared, and both are null until set.
 */
package com.cyvono.wogogo.GsonBean;

public class OrderOperationBean {

    private String amount;
    private String realPaid;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRealPaid() {
        return realPaid;
    }

    public void setRealPaid(String realPaid) {
        this.realPaid = realPaid;
    }
}
