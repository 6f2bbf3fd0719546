/*
 * Holds the id of a newly placed order. ApiTest reads it even when the card charge was declined.
 */
package com.cyvono.wogogo.GsonBean2;

public class UpdOrder {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
