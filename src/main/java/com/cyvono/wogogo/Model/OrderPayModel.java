/*
 * Carries the contact, payment, coupon and amount fields for one shopping-cart checkout as a plain
 * object that is built with new, unlike the singleton OrderModel. It implements Serializable, and
 * every field is a String except price, a double. Callers fill it through setters, check the
 * contact step with isContactDataDone, and clear most fields with resetData.
 */
package com.cyvono.wogogo.Model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * UFF2DO 購物車 結帳 資料
 */

public class OrderPayModel implements Serializable {

    /**
     * The same "0" and "1" codes as OrderModel's refund keys.
     */
    public static final String KEY_NON_REFUND = "0";
    public static final String KEY_REFUND = "1";

    private String orderId;

    private String type;
    private String contactName;
    private String contactEmail;
    private String contactNumber;
    private String contactNumberArea;

    // 結帳使用
    private String payID;
    private String paySave;
    private String cardID;

    private String refund;
    private String amount;
    private String realPaid;

    private String uuid;
    private String couponId;
    /**
     * A primitive double, so it reads 0.0 before setPrice is called rather than null.
     */
    private double price;
    private String couponName;
    private String note;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getPayID() {
        return payID;
    }

    public void setPayID(String payID) {
        this.payID = payID;
    }

    public String getPaySave() {
        return paySave;
    }

    public void setPaySave(String paySave) {
        this.paySave = paySave;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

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

    /**
     * Sets the listed fields to "", while couponId, couponName, price and contactNumberArea keep
     * their current values.
     */
    public void resetData(){
        orderId = "";

        refund  = "";
        type    = "";

        contactName     = "";
        contactEmail    = "";
        contactNumber   = "";

        payID   = "";
        paySave = "";
        cardID  = "";

        uuid    = "";
        amount  = "";
        realPaid = "";
        note    = "";
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Same rule as OrderModel.isContactDataDone: name, email and number must each be non-null and
     * non-empty, and the area code is not checked.
     */
    public boolean isContactDataDone() {

        if(
                !TextUtils.isEmpty(getContactName())
                        && !TextUtils.isEmpty(getContactEmail())
                        && !TextUtils.isEmpty(getContactNumber())
                ) {
            return true;
        } else {
            return false;
        }
    }

    public void setContactNumberArea(String contactNumberArea) {
        this.contactNumberArea = contactNumberArea;
    }

    public String getContactNumberArea() {
        return contactNumberArea;
    }
}
