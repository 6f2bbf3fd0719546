/*
 * Static helpers that convert between date-time strings, Date and Calendar objects, and
 * millisecond or second counts. Most build a new SimpleDateFormat per call with the default locale
 * and time zone, so results follow the device settings; getMonthInEng and milliToDate force
 * English names. The parsing helpers catch failures and fall back to an empty string or zero
 * instead of throwing, so callers cannot tell a failed parse from a real empty or zero result.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class date {
    
    private static String TAG = "date.class";
    
    public static String getNowDate(String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date dt = new Date();
        String strDate = sdf.format(dt);
        
        return strDate;
    }
    
    //outputFormate to HH:mm
    public static String transUnixTimeToFormat(long timeSec, String format){
        
        // Seconds become milliseconds here; the text is then built from the local hour and minute,
        // each padded to two digits, giving for example 09:05.
        Date time = new Date((long) timeSec * 1000);   //second to millisecond
        
        String timeText = GeneralTools.addZeroForNum(time.getHours() + "", 2) + ":" + GeneralTools.addZeroForNum(time.getMinutes() + "", 2);
        
        return timeText;
        
    }
    
    /**
     * Round-trips the text through the same pattern, so loosely written input is normalised, e.g.
     * 9:5 with HH:mm comes back as 09:05; returns an empty string if parsing fails.
     */
    public static String parseStringToDate(String dateText, String inputFormat) {
        Date dt = null;
        SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
        try {
            dt = sdf.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return sdf.format(dt);
    }
    
    public static int daysOfTwo(Calendar before, Calendar after) {
        
        // Works on clones so the caller's calendars keep their time-of-day fields.
        Calendar beforeTemp = (Calendar) before.clone();
        Calendar afterTemp = (Calendar) after.clone();
        
        beforeTemp.set(Calendar.HOUR_OF_DAY, 0);
        beforeTemp.set(Calendar.MINUTE, 0);
        beforeTemp.set(Calendar.SECOND, 0);
        beforeTemp.set(Calendar.MILLISECOND, 0);
        
        afterTemp.set(Calendar.HOUR_OF_DAY, 0);
        afterTemp.set(Calendar.MINUTE, 0);
        afterTemp.set(Calendar.SECOND, 0);
        afterTemp.set(Calendar.MILLISECOND, 0);
        
        long m = afterTemp.getTimeInMillis()
                - beforeTemp.getTimeInMillis();
        // Both sides sit at midnight, so the absolute gap is in whole days except around
        // daylight-saving shifts, which the rounding absorbs. The +1 counts both ends, so the same
        // day gives 1 and consecutive days give 2, in either argument order.
        return (int) ((long) Math.round(Math.abs(m)
                / (float) (1000 * 60 * 60 * 24)) + 1);
    }
    
    public static long getTwoDaysInDay(String inputFormat, String date1, String date2) {
        // Integer division truncates toward zero, so 36 hours (129,600,000 ms) gives 1; the result
        // is negative when date2 is earlier than date1.
        return calculateDaysBetweenTwoDate(inputFormat, date1, date2) / (1000 * 60 * 60 * 24);
    }
    
    public static long getTwoDaysInHour(String inputFormat, String date1, String date2) {
        return calculateDaysBetweenTwoDate(inputFormat, date1, date2) / (1000 * 60 * 60);
    }
    
    public static long getTwoDaysInSec(String inputFormat, String date1, String date2) {
        return calculateDaysBetweenTwoDate(inputFormat, date1, date2) / (1000);
    }
    
    /**
     * Returns date2 minus date1 in milliseconds; if either string fails to parse the result is 0,
     * the same as for equal dates.
     */
    private static long calculateDaysBetweenTwoDate(String inputFormat, String date1, String date2) {
        Date dt1 = null;
        Date dt2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
        try {
            dt1 = sdf.parse(date1);
            dt2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        assert dt1 != null;
        assert dt2 != null;
        
        Long millis1 = dt1.getTime();
        Long millis2 = dt2.getTime();
        
        return (millis2 - millis1);
    }
    
    public static String showDateInFormat(String inputFormat, String outputFormat, String time ){
        
        // A null or empty time is returned as is without parsing; unparseable text becomes an
        // empty string.
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat sdfIn = new SimpleDateFormat(inputFormat);
            Date dt;
            try {
                dt = sdfIn.parse(time);
                SimpleDateFormat sdfOut = new SimpleDateFormat(outputFormat);
                time = sdfOut.format(dt);
            } catch (ParseException e) {
                e.printStackTrace();
                time = "";
            }
        }
        return time;
        
    }
    
    public static String timeConverter(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");
        String mmyyyy = sdf.format(date);
        return mmyyyy;
    }
    
    public static String getMonthInEng(String inputFormat, String inputDate){
        
        Date dt = null;
        SimpleDateFormat sdfIn = new SimpleDateFormat(inputFormat);
        try {
            dt = sdfIn.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        
        
        SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.ENGLISH);
        return sdf.format(dt);
    }
    
    public static long stringToTime(String time, String format) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long millis = 0;
        // Any exception, such as unparseable text, leaves millis at 0.
        try {
            Date dt = sdf.parse(time);
            // Parsed instants earlier than this constant are shifted forward by one hour
            // (3,600,000 ms) before being returned.
            if (dt.getTime() < -1017738000000l)
                dt.setTime(dt.getTime() + 3600000);
            millis = dt.getTime();
        } catch (Exception e) {
        }
        return millis;
    }
    
    /**
     * long Transfer Date Time
     *
     * @param timeMillis
     * @param format
     */
    public static String timeToString(long timeMillis, String format) {
        
        Date date = new Date();
        date.setTime(timeMillis);
        
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        
        String time = sdf.format(date);
        return time;
    }
    
    public static int MillisecondToDay(long timeSec){
        long dayMilliSec = 24 * 3600000;
        // One day is 86,400,000 ms and the long division already truncates, so 100,000,000 ms
        // gives 1.
        return (int)Math.floor(timeSec / dayMilliSec);
    }
    
    public static long stringMinuteToMillisecond(String minuteText){
        long oneMintMillisecond = 60 * 1000;
        // An empty string counts as zero minutes. Any other text must parse as a long, e.g. 5
        // gives 300,000 ms; otherwise Long.valueOf throws NumberFormatException.
        if (minuteText.equals("")) {
            minuteText = "0";
        }
        long min = Long.valueOf(minuteText);
        return oneMintMillisecond * min;
    }
    
    public static long MillisecondToDate(long timeSec){
       // Truncates to whole days, e.g. 129,600,000 ms gives 1.
       return TimeUnit.MILLISECONDS.toDays(timeSec);
    }
    
    public static String milliToDate(long timeSec){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeSec);
        
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM HH:mm", Locale.ENGLISH);
        return formatter.format(calendar.getTime());
    }
    
    public static boolean isTheSameDay(long date1, long date2){
        
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);
        cal2.setTimeInMillis(date2);
    
        // Compares year and day of year in the default time zone, so two instants only hours apart
        // can differ if local midnight falls between them.
        boolean sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        return sameDay;
    }
}
