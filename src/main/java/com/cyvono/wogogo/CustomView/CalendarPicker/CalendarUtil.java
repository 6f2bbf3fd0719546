/*
 * Returns a calendar's month and weekday as short names, always in English whatever the device
 * locale.
 */
package com.cyvono.wogogo.CustomView.CalendarPicker;

import java.util.Calendar;
import java.util.Locale;

public class CalendarUtil {
    public static String getMonthDisplayName(Calendar calendar) {
        return calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH);
    }

    public static String getWeekDisplayName(Calendar calendar) {
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);
    }
}
