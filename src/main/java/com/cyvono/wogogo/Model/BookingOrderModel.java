/*
 * Keeps the details of one booking order in a single shared instance, so separate steps of a
 * booking flow can each fill in fields and read them back later. getInstance creates that instance
 * on first use, and resetData clears its fields before the next order. Since the same object
 * persists, values set for one order remain until they are overwritten or reset.
 */
package com.cyvono.wogogo.Model;

public class BookingOrderModel {
    /**
     * String flags meant for the refund field; setRefund stores any string it is given, so callers
     * must pass one of these themselves.
     */
    public static final String KEY_REFUND = "1";
    public static final String KEY_NON_REFUND = "0";
    private String TAG = getClass().getSimpleName();

    private String orderId;
    private String type;
    private String contactName;
    private String contactEmail;
    private String contactNumber;
    private String payID;
    private String paySave;
    private String cardID;
    private String refund;

    /**
     * Null until the first getInstance call, then kept for the life of the class; resetData
     * empties its fields but never replaces the object.
     */
    private static BookingOrderModel ourInstance;

    private String uuid;
    private String couponId;
    private double price;
    private String note;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private BookingOrderModel() {
    }

    public static BookingOrderModel getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (ourInstance == null) {
            synchronized (BookingOrderModel.class) {
                if (ourInstance == null) {
                    ourInstance = new BookingOrderModel();
                }
            }
        }
        return ourInstance;
    }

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

    /**
     * After a reset, strings are "" rather than null and price is 0. Before any reset they are
     * null. note goes back to null, so a later order that sets none sends none.
     */
    public void resetData() {
        // Needed between orders, because otherwise fields not set again would carry over from the
        // previous order on the shared instance.
        orderId = "";
        refund = "";
        type = "";
        contactName = "";
        contactEmail = "";
        contactNumber = "";
        payID = "";
        paySave = "";
        cardID = "";
        uuid = "";
        couponId = "";
        price = 0;
        note = null;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return this.couponId;
    }

    /**
     * Stored exactly as given, with no rounding or range check.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return this.price;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
