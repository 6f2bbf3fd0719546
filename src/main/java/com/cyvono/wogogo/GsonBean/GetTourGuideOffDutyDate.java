/*
 * Pairs one off-duty date with a status; both are unparsed text and stay null until set through
 * their setters.
 */
package com.cyvono.wogogo.GsonBean;

public class GetTourGuideOffDutyDate {

    private String offDutyDate;
    private String status;

    public String getOffDutyDate() {
        return offDutyDate;
    }

    public void setOffDutyDate(String offDutyDate) {
        this.offDutyDate = offDutyDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
