/*
 * Holds the checkout form for one trip order in a process-wide singleton, so several screens can
 * fill in and read the same meeting place, trip, contact, coupon and payment fields. All fields
 * are plain values with getters and setters, and start as null. Two completeness checks decide
 * whether the contact and location steps are filled, and getApiDateList turns the chosen travel
 * days into start-to-end time strings. initData clears only the meeting place, amounts and order
 * id to null, while resetData sets every field to "" or an empty list.
 */
package com.cyvono.wogogo.Model;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.cyvono.wogogo.BaseStructure.Utils.date;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 因為結帳的相關資訊會重複利用
 * 連同這次的資料放進去Model重複利用
 */
public class OrderModel {

    /**
     * Created on the first getInstance call and kept for the life of the process, so data set on
     * one screen is still present on the next.
     */
    private static OrderModel ourInstance;

    //Type
    public static final String KEY_WALK = "1";
    public static final String KEY_DRIVER = "2";
    public static final String KEY_CHAUFFEUR = "3";

    //Refund Key
    public static final String KEY_NON_REFUND = "0";
    public static final String KEY_REFUND = "1";

    /**
     * Set once to the class's simple name in the constructor.
     */
    private String TAG;

    private String meetPlaceName;
    private String meetPlaceAddress;
    private LatLng meetPlaceLatLng;
    private String meetPlaceId;

    private String orderId;
    private String travelPlanId;
    private String travelPlanType;
    private String tripName;

    private String couponId;
    private String couponName;
    private String peopleCount;
    private String traffic;
    private String tid;
    private String refundKey;
    private String uniqeAct;

    private String furtherNotice;

    private String amount;
    private String realPaid;
    private String contactName;
    private String contactEmail;
    private String contactNumber;
    private String contactNumberArea;

    private String payID;
    private String paySave;
    private String cardID;

    private String DN3N;
    private String KFD8;
    private String HFDP;
    private String Q6QP;
    private String U4QJ;
    private String needSave;
    private String carNotice;

    /**
     * Null until setTravelDateList or resetData runs; getApiDateList reads it without a null
     * check.
     */
    private ArrayList<JourneyDate> travelDateList;

    public static OrderModel getInstance() {
        // The outer check skips the lock once the instance exists; the inner check under the class
        // lock stops two first callers from each creating one.
        if (ourInstance == null) {
            synchronized (OrderModel.class) {
                if(ourInstance == null) {
                    ourInstance = new OrderModel();
                }
            }
        }
        return ourInstance;
    }

    private OrderModel() {
        TAG = this.getClass().getSimpleName();
    }

    /**
     * Nulls the meeting place, the amounts and the order id but leaves trip, coupon, contact,
     * payment and date fields as they were.
     */
    public void initData() {

        meetPlaceName = null;
        meetPlaceAddress = null;
        meetPlaceLatLng = null;
        meetPlaceId = null;
        amount = null;
        realPaid = null;
        orderId = null;
    }

    public String getMeetPlaceName() {
        return meetPlaceName;
    }

    public void setMeetPlaceName(String meetPlaceName) {
        this.meetPlaceName = meetPlaceName;
    }

    public String getMeetPlaceAddress() {
        return meetPlaceAddress;
    }

    public void setMeetPlaceAddress(String meetPlaceAddress) {
        this.meetPlaceAddress = meetPlaceAddress;
    }

    public LatLng getMeetPlaceLatLng() {
        return meetPlaceLatLng;
    }

    public void setMeetPlaceLatLng(LatLng meetPlaceLatLng) {
        this.meetPlaceLatLng = meetPlaceLatLng;
    }

    public String getMeetPlaceId() {
        return meetPlaceId;
    }

    public void setMeetPlaceId(String placeId) {
        meetPlaceId = placeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTravelPlanId() {
        return travelPlanId;
    }

    public void setTravelPlanId(String travelPlanId) {
        this.travelPlanId = travelPlanId;
    }

    public String getTravelPlanType() {
        return travelPlanType;
    }

    public void setTravelPlanType(String travelPlanType) {
        this.travelPlanType = travelPlanType;
    }

    public String getTripName() {
        return tripName;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        this.peopleCount = peopleCount;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getRefundKey() {
        return refundKey;
    }

    public void setRefundKey(String refundKey) {
        this.refundKey = refundKey;
    }

    public String getUniqeAct() {
        return uniqeAct;
    }

    public void setUniqeAct(String uniqeAct) {
        this.uniqeAct = uniqeAct;
    }

    public String getFurtherNotice() {
        return furtherNotice;
    }

    public void setFurtherNotice(String furtherNotice) {
        this.furtherNotice = furtherNotice;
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

    public String getContactNumberArea() {
        return contactNumberArea;
    }

    public void setContactNumberArea(String contactNumberArea) {
        this.contactNumberArea = contactNumberArea;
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

    public String getDN3N() {
        return DN3N;
    }

    public void setDN3N(String DN3N) {
        this.DN3N = DN3N;
    }

    public String getKFD8() {
        return KFD8;
    }

    public void setKFD8(String KFD8) {
        this.KFD8 = KFD8;
    }

    public String getHFDP() {
        return HFDP;
    }

    public void setHFDP(String HFDP) {
        this.HFDP = HFDP;
    }

    public String getU4QJ() {
        return U4QJ;
    }

    public void setU4QJ(String U4QJ) {
        this.U4QJ = U4QJ;
    }

    public String getQ6QP() {
        return Q6QP;
    }

    public void setQ6QP(String Q6QP) {
        this.Q6QP = Q6QP;
    }

    public String getNeedSave() {
        return needSave;
    }

    public void setNeedSave(String needSave) {
        this.needSave = needSave;
    }

    public String getCarNotice() {
        return carNotice;
    }

    public void setCarNotice(String carNotice) {
        this.carNotice = carNotice;
    }

    public ArrayList<String> getFormatApiDate() {

        ArrayList<String> dateList = new ArrayList<>();

        return dateList;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so fields left by initData or resetData both
     * count as missing; the area code is not checked.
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

    /**
     * Requires a non-empty place name and a coordinate; address and place id may still be missing.
     */
    public boolean isLocationDataDone() {

        if(
                !TextUtils.isEmpty(getMeetPlaceName())
                && getMeetPlaceLatLng() != null
                ) {
            return true;
        } else {
            return false;
        }
    }

    public void setTravelDateList(ArrayList<JourneyDate> travelDateList) {

        this.travelDateList = travelDateList;
    }

    public ArrayList<JourneyDate> getTravelDateList() {
        return travelDateList;
    }

    /**
     * Produces one string per travel day, in list order; requires travelDateList to have been set
     * first.
     */
    public ArrayList<String> getApiDateList() {

        ArrayList<String> dateList = new ArrayList<>();

        for (int i = 0; i < travelDateList.size(); i++) {
            // Both calendars are clones, so adding the duration to the end time never moves the
            // stored JourneyDate's calendar.
            Calendar dayStartCalendar = (Calendar) travelDateList.get(i).getCalendar().clone();
            Calendar dayEndCalendar = (Calendar) travelDateList.get(i).getCalendar().clone();
            // The duration is added as whole hours; a day starting at 09:00 with duration 3 ends
            // at 12:00.
            dayEndCalendar.add(Calendar.HOUR_OF_DAY, travelDateList.get(i).getDurationInt());

            // The end carries only "HH:mm", so that day gives "yyyy/MM/dd 09:00~12:00", and one
            // starting 22:00 for 4 hours shows "~02:00" with no next-day date.
            dateList.add(date.timeToString(dayStartCalendar.getTimeInMillis(), "yyyy/MM/dd HH:mm")
                    + "~"
                    + date.timeToString(dayEndCalendar.getTimeInMillis(), "HH:mm")
            );
        }

        return dateList;
    }

    /**
     * Unlike initData, this sets strings to "" rather than null, drops the coordinate, and gives a
     * fresh empty date list, so getApiDateList then returns an empty list.
     */
    public void resetData(){

        meetPlaceName       = "";
        meetPlaceAddress    = "";
        meetPlaceLatLng     = null;
        meetPlaceId         = "";

        orderId             = "";
        travelPlanId        = "";
        travelPlanType      = "";
        tripName            = "";

        couponId            = "";
        couponName          = "";
        peopleCount         = "";
        traffic             = "";
        tid                 = "";
        refundKey           = "";
        uniqeAct            = "";

        furtherNotice       = "";

        amount              = "";
        realPaid            = "";
        contactName         = "";
        contactEmail        = "";
        contactNumber       = "";
        contactNumberArea   = "";

        payID               = "";
        paySave             = "";
        cardID              = "";

        DN3N                = "";
        KFD8                = "";
        HFDP                = "";
        U4QJ                = "";
        Q6QP                = "";
        needSave            = "";
        carNotice           = "";

        travelDateList      = new ArrayList<>();
    }

}
