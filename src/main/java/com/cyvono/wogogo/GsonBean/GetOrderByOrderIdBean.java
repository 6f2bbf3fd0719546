/*
 * Holds one order's details as a flat set of text fields, plus a list of per-day time slots held
 * in TimeListBean. Every scalar value is stored as a String with no parsing or validation,
 * including timestamps, coordinates, money amounts, counts and status codes, so callers must
 * convert and check each value themselves. Instances are filled field by field through the setters
 * or by reflection, and read back through the matching getters. No method depends on another or on
 * call order, and every field stays null until it is set.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * The class implements Serializable without declaring a serialVersionUID, so the JVM derives the
 * id from the class shape. Adding, removing or retyping any field therefore makes instances
 * serialized before the change fail to deserialize with InvalidClassException.
 */
public class GetOrderByOrderIdBean implements Serializable {

    /**
     * The fields carry no annotations, so a reflection-based JSON mapper such as Gson matches
     * incoming keys to these exact field names. Renaming a field leaves it null without any error.
     */
    private String orderId;
    /**
     * orderTime, confirmTime, finishTime, cancelTime and payTime are kept as raw text in whatever
     * format they arrive in. A null here only shows that the value was never set; it is not a zero
     * time, and nothing checks that the times follow one another.
     */
    private String orderTime;
    private String confirmTime;
    private String finishTime;
    private String cancelTime;
    /**
     * cancelReason is free text stored as given; an empty string and null stay distinct.
     */
    private String cancelReason;
    private String payTime;
    private String meetAddr;
    /**
     * meetPlaceX and meetPlaceY form a coordinate pair held as text, so both must be parsed before
     * use as a position. For example, Double.parseDouble("25.03") gives 25.03, but
     * Double.parseDouble("") throws NumberFormatException.
     */
    private String meetPlaceX;
    private String meetPlaceY;
    /**
     * The accessors are spelled getMStatus and setMStatus, so bean introspection reports the
     * property as MStatus, keeping both leading capitals, while field-based mappers use mStatus.
     * The same split applies to dStatus, so renaming either the field or its accessors changes
     * which tools still find it.
     */
    private String mStatus;
    private String dStatus;
    private String furtherNotice;
    /**
     * realPaid, amount, couponprice, couponrefundprice, realPaidPoint and amountPoint are all
     * text, and no arithmetic happens here. A caller that combines them must parse each one first:
     * "100" + "20" as strings gives "10020", not 120.
     */
    private String realPaid;
    private String travelPlanID;
    private String contactName;
    /**
     * couponId and couponMsg are stored separately from the coupon amounts; nothing here requires
     * them to be set together.
     */
    private String couponId;
    private String couponprice;
    private String couponrefundprice;
    private String contactEmail;
    private String contactNumber;
    private String traffic;
    /**
     * qrcode and refund are opaque text passed through unchanged by the getter and setter.
     */
    private String qrcode;
    private String refund;
    /**
     * totalHours, travelDays and peopleCount are counts held as text, so Integer.parseInt on them
     * throws NumberFormatException for empty or non-numeric input.
     */
    private String totalHours;
    /**
     * travelDatesSDate and travelDatesEDate are two independent strings. Nothing checks that the
     * start precedes the end or that they match the dates in timeList.
     */
    private String travelDatesSDate;
    private String travelDatesEDate;
    private String amount;
    private String paymentStatus;
    private String travelImg;
    private String travelName;
    private String travelDays;
    private String guideImg;
    private String guideName;
    private String guideFirstName;
    /**
     * The car fields, from carLabel to carNumber, are descriptive text copied as received;
     * numeric-looking ones such as carCC, carPeople and carYear still need parsing before
     * comparison.
     */
    private String carLabel;
    private String carName;
    private String carCC;
    private String carPeople;
    private String carYear;
    private String carSave;
    private String carSmoke;
    private String carBaggage1;
    private String carBaggage2;
    private String carNumber;
    private String couponMsg;
    /**
     * uuid is not parsed into java.util.UUID, so no format check happens on it.
     */
    private String uuid;
    private String peopleCount;
    private String realPaidPoint;
    private String amountPoint;
    /**
     * timeList is null until set, which differs from an empty list; a caller that iterates it must
     * handle both cases.
     */
    private List<TimeListBean> timeList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getMeetAddr() {
        return meetAddr;
    }

    public void setMeetAddr(String meetAddr) {
        this.meetAddr = meetAddr;
    }

    public String getMeetPlaceX() {
        return meetPlaceX;
    }

    public void setMeetPlaceX(String meetPlaceX) {
        this.meetPlaceX = meetPlaceX;
    }

    public String getMeetPlaceY() {
        return meetPlaceY;
    }

    public void setMeetPlaceY(String meetPlaceY) {
        this.meetPlaceY = meetPlaceY;
    }

    public String getMStatus() {
        return mStatus;
    }

    public void setMStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getDStatus() {
        return dStatus;
    }

    public void setDStatus(String dStatus) {
        this.dStatus = dStatus;
    }

    public String getFurtherNotice() {
        return furtherNotice;
    }

    public void setFurtherNotice(String furtherNotice) {
        this.furtherNotice = furtherNotice;
    }

    public String getRealPaid() {
        return realPaid;
    }

    public void setRealPaid(String realPaid) {
        this.realPaid = realPaid;
    }

    public String getTravelPlanID() {
        return travelPlanID;
    }

    public void setTravelPlanID(String travelPlanID) {
        this.travelPlanID = travelPlanID;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponprice() {
        return couponprice;
    }

    public void setCouponprice(String couponprice) {
        this.couponprice = couponprice;
    }

    public String getCouponrefundprice() {
        return couponrefundprice;
    }

    public void setCouponrefundprice(String couponrefundprice) {
        this.couponrefundprice = couponrefundprice;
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

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getTravelDatesSDate() {
        return travelDatesSDate;
    }

    public void setTravelDatesSDate(String travelDatesSDate) {
        this.travelDatesSDate = travelDatesSDate;
    }

    public String getTravelDatesEDate() {
        return travelDatesEDate;
    }

    public void setTravelDatesEDate(String travelDatesEDate) {
        this.travelDatesEDate = travelDatesEDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getTravelImg() {
        return travelImg;
    }

    public void setTravelImg(String travelImg) {
        this.travelImg = travelImg;
    }

    public String getTravelName() {
        return travelName;
    }

    public void setTravelName(String travelName) {
        this.travelName = travelName;
    }

    public String getTravelDays() {
        return travelDays;
    }

    public void setTravelDays(String travelDays) {
        this.travelDays = travelDays;
    }

    public String getGuideImg() {
        return guideImg;
    }

    public void setGuideImg(String guideImg) {
        this.guideImg = guideImg;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getGuideFirstName() {
        return guideFirstName;
    }

    public void setGuideFirstName(String guideFirstName) {
        this.guideFirstName = guideFirstName;
    }

    public String getCarLabel() {
        return carLabel;
    }

    public void setCarLabel(String carLabel) {
        this.carLabel = carLabel;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarCC() {
        return carCC;
    }

    public void setCarCC(String carCC) {
        this.carCC = carCC;
    }

    public String getCarPeople() {
        return carPeople;
    }

    public void setCarPeople(String carPeople) {
        this.carPeople = carPeople;
    }

    public String getCarYear() {
        return carYear;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public String getCarSave() {
        return carSave;
    }

    public void setCarSave(String carSave) {
        this.carSave = carSave;
    }

    public String getCarSmoke() {
        return carSmoke;
    }

    public void setCarSmoke(String carSmoke) {
        this.carSmoke = carSmoke;
    }

    public String getCarBaggage1() {
        return carBaggage1;
    }

    public void setCarBaggage1(String carBaggage1) {
        this.carBaggage1 = carBaggage1;
    }

    public String getCarBaggage2() {
        return carBaggage2;
    }

    public void setCarBaggage2(String carBaggage2) {
        this.carBaggage2 = carBaggage2;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCouponMsg() {
        return couponMsg;
    }

    public void setCouponMsg(String couponMsg) {
        this.couponMsg = couponMsg;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        this.peopleCount = peopleCount;
    }

    public String getRealPaidPoint() {
        return realPaidPoint;
    }

    public void setRealPaidPoint(String realPaidPoint) {
        this.realPaidPoint = realPaidPoint;
    }

    public String getAmountPoint() {
        return amountPoint;
    }

    public void setAmountPoint(String amountPoint) {
        this.amountPoint = amountPoint;
    }

    /**
     * Returns the stored list instance itself, not a copy, so adding or removing items through the
     * result changes this bean.
     */
    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show up
     * through getTimeList.
     */
    public void setTimeList(List<TimeListBean> timeList) {
        this.timeList = timeList;
    }

    /**
     * One time slot, holding a date with a start and an end time, all as text. Nothing checks that
     * endTime follows startTime. Because the class is static, it can be created without an
     * enclosing order instance.
     */
    public static class TimeListBean {

        private String date;
        private String startTime;
        private String endTime;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
