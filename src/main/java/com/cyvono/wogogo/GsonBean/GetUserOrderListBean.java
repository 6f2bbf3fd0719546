/*
 * Holds one order row as parsed from JSON, with every value kept as a String and getters only.
 * Under Gson's default naming, each field is filled from the member of the same name, and absent
 * members stay null.
 */
package com.cyvono.wogogo.GsonBean;

public class GetUserOrderListBean {

    private String id;
    /**
     * The status getters are named getmStatus and getdStatus, with a lowercase letter after get.
     */
    private String mStatus;
    private String dStatus;
    private String usrPIC;
    private String usrFirstName;
    private String usrName;
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    /**
     * Hours and paid amounts stay as text here, so any arithmetic needs parsing first.
     */
    private String totalHours;
    private String realPaid;
    private String realPaidPoint;

    public String getId() {
        return id;
    }

    public String getmStatus() {
        return mStatus;
    }

    public String getdStatus() {
        return dStatus;
    }

    public String getUsrPIC() {
        return usrPIC;
    }

    public String getUsrFirstName() {
        return usrFirstName;
    }

    public String getUsrName() {
        return usrName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public String getRealPaid() {
        return realPaid;
    }

    public String getRealPaidPoint() {
        return realPaidPoint;
    }
}
