/*
 * Holds one Calendar that callers set and read; nothing here copies or checks it.
 */
package com.cyvono.wogogo.GsonBean;

import java.util.Calendar;

public class BookingDateData {

    private Calendar calendar;

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }
}
