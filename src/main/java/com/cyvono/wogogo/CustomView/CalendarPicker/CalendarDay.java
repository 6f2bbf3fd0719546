/*
 * Immutable day value ordered by year, then month, then day, with equals and hashCode kept in line
 * with that order. Conversions to Date go through getCalendar.
 */
package com.cyvono.wogogo.CustomView.CalendarPicker;

import android.support.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * One calendar day; the month is 0-based as in Calendar.MONTH.
 */
public class CalendarDay implements Comparable<CalendarDay> {

    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    public static CalendarDay from(Calendar calendar) {
        return from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * A new Calendar at midnight of this day on each call.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields so only the date is set; Calendar is lenient by default, so
        // an out-of-range day such as 32 rolls into the next month.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    public boolean isBefore(CalendarDay other) {
        return compareTo(other) < 0;
    }

    public boolean isAfter(CalendarDay other) {
        return compareTo(other) > 0;
    }

    /**
     * Both bounds are inclusive; a null bound is open.
     */
    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        return !(minDate != null && minDate.isAfter(this)) && !(maxDate != null && maxDate.isBefore(this));
    }

    @Override
    public int compareTo(@NonNull CalendarDay other) {
        if (year != other.year) return year < other.year ? -1 : 1;
        if (month != other.month) return month < other.month ? -1 : 1;
        return day == other.day ? 0 : (day < other.day ? -1 : 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
    }

    @Override
    public int hashCode() {
        // For month 0..11 and day 1..31, month*100+day stays under 1200, so distinct days give
        // distinct hashes and equal days give equal ones, matching equals.
        return (year * 10000) + (month * 100) + day;
    }

    @Override
    public String toString() {
        // Shows the month 1-based, so month 0 prints as 1.
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }
}
