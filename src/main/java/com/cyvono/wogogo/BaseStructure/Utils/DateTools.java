/*
 * Static helpers that parse and format date strings with SimpleDateFormat in the default time zone
 * and locale, and compare or subtract the results. Input that doesn't fit the pattern is handled
 * differently in each place: showDateInFormat falls back to the current time, stringToMillisTime
 * returns 0, and the difference helpers throw.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 時間工具
 */
public class DateTools {

    private static String
            TAG = "DateTools";

    /**
     * 將時間String格式做轉換
     * 例: "yyyyMMdd" 轉換成 "yyyy-MM-dd" ↓↓↓
     * DateTools.showDateInFormat("yyyyMMdd","yyyy-MM-dd","20160806")
     */
    public static String showDateInFormat(String inputFormat, String outputFormat, String sourceDate) {

        Date
                date = new Date();
        SimpleDateFormat
                inputSimpleDateFormat = new SimpleDateFormat(inputFormat);

        try {
            // On a parse failure, date keeps the current time it was created with, so the method
            // returns "now" in the output format instead of failing.
            date = inputSimpleDateFormat.parse(sourceDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat
                ootPutSimpleDateFormat = new SimpleDateFormat(outputFormat);
        return ootPutSimpleDateFormat.format(date);
    }


    /**
     * 字串初始時間轉換 => 毫秒為單位
     * Tue Jan 12 14:30:52 GMT+08:00 2016 (1452580252000)
     */
    public static long stringToMillisTime(String sourceDate, String format) {
        Date
                date = new Date();
        SimpleDateFormat
                simpleDateFormat = new SimpleDateFormat(format);

        long
                time;
        try {
            // Any exception, including one from a null input, lands in the catch and yields 0, the
            // same value as the epoch instant.
            date = simpleDateFormat.parse(sourceDate);
            //早於此時間點的日期補一小時
            if (date.getTime() < -1017738000000L) {
                date.setTime(date.getTime() + (60 * 60 * 1000));
            }
            time = date.getTime();
        } catch (Exception e) {
            time = 0;
        }

        return time;
    }


    /**
     * 毫秒轉換成指定格式的時間字串
     */
    public static String millisTimeToString(long millisDate, String format) {

        Date
                date = new Date();
        date.setTime(millisDate);

        SimpleDateFormat
                simpleDateFormat = new SimpleDateFormat(format);
        String
                time = simpleDateFormat.format(date);

        return time;
    }

    /**
     * 獲得當前時間
     */
    public static String getNowDateByFormat(String format) {
        SimpleDateFormat
                simpleDateFormat = new SimpleDateFormat(format);
        Date
                date = new Date();
        return simpleDateFormat.format(date);
    }

    /**
     * 取得兩個日期的差距
     * parameter 1 : 時間格式 ( ex : yyyy-MM-dd-HH:mm:ss )
     * parameter 2 : 起始時間
     * parameter 3 : 結束時間
     */
    public static long getTwoDayApartDay(String inputFormat, String startDate, String endDay) {
        // Integer division truncates toward zero, so 36 hours apart gives 1 day, and an end
        // earlier than the start gives zero or a negative value.
        return calculateDaysBetweenTwoDate(inputFormat, startDate, endDay) / (1000 * 60 * 60 * 24);//計算方式相同,  主要是回傳的資料格式不同
    }

    public static long getTwoDayApartHour(String inputFormat, String startDate, String endDay) {
        return calculateDaysBetweenTwoDate(inputFormat, startDate, endDay) / (1000 * 60 * 60);//計算方式相同,  主要是回傳的資料格式不同
    }

    public static long getTwoDayApartSec(String inputFormat, String startDate, String endDay) {
        return calculateDaysBetweenTwoDate(inputFormat, startDate, endDay) / (1000);//計算方式相同,  主要是回傳的資料格式不同
    }

    /**
     * 計算兩個傳入時間的差距(毫秒)
     */
    private static long calculateDaysBetweenTwoDate(String inputFormat, String startDate, String endDay) {
        Date
                dt1 = null, dt2 = null;
        SimpleDateFormat
                simpleDateFormat = new SimpleDateFormat(inputFormat);
        try {
            dt1 = simpleDateFormat.parse(startDate);
            dt2 = simpleDateFormat.parse(endDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If either string fails to parse, its date stays null and the lines below throw:
        // AssertionError when assertions are enabled, otherwise NullPointerException.
        assert dt1 != null;
        assert dt2 != null;

        Long
                startMillis = dt1.getTime(),
                endMillis = dt2.getTime();
        return endMillis - startMillis;
    }

    /**
     * 判斷較晚的日期是否有低於較早的日期
     */
    public static boolean checkNextDateLessStartDate(String startDate, String nextDate) {

        boolean
                nextLessStart = false;

        if (!TextUtils.isEmpty(nextDate) && !TextUtils.isEmpty(startDate)) {
            int
                    A_year = Integer.valueOf(showDateInFormat("yyyyMMdd", "yyyy", nextDate)),
                    A_month = Integer.valueOf(showDateInFormat("yyyyMMdd", "MM", nextDate)),
                    A_day = Integer.valueOf(showDateInFormat("yyyyMMdd", "dd", nextDate)),
                    S_year = Integer.valueOf(showDateInFormat("yyyyMMdd", "yyyy", startDate)),
                    S_month = Integer.valueOf(showDateInFormat("yyyyMMdd", "MM", startDate)),
                    S_day = Integer.valueOf(showDateInFormat("yyyyMMdd", "dd", startDate));

            // Both dates become yyyyMMdd-shaped integers: 20160806 < 20160807 gives true, equal
            // dates give false, and an empty or null argument skips the check and returns false.
            nextLessStart = (A_year * 10000 + A_month * 100 + A_day) < (S_year * 10000 + S_month * 100 + S_day);
        }

        return nextLessStart;
    }

    /**
     * 判斷較晚的時間是否有低於較早的時間
     */
    public static boolean checkEndTimeLessStartTime(String startTime, String endTime) {

        boolean
                endLessStart = false;

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Here the A_ values come from startTime and the S_ values from endTime, both read as
            // HHmm.
            int
                    A_HH = Integer.valueOf(showDateInFormat("HHmm", "HH", startTime)),
                    A_mm = Integer.valueOf(showDateInFormat("HHmm", "mm", startTime)),
                    S_HH = Integer.valueOf(showDateInFormat("HHmm", "HH", endTime)),
                    S_mm = Integer.valueOf(showDateInFormat("HHmm", "mm", endTime));

            // True only when the end is strictly earlier: start "1430" with end "1415" gives true,
            // and equal times give false.
            endLessStart = !(S_HH > A_HH || (A_HH == S_HH && S_mm >= A_mm));
        }

        return endLessStart;
    }

    /**
     * 檢查是否是隔天的時間
     */
    public static String checkEndTimeIsNextDay(int hourOfDay, int minute) {

        String
                endTime;

        // Adds one hour and keeps the minutes: 9 and 5 give "10:5", which is parsed as HH:mm into
        // "1005". In hour 23 the result is "2355" for minutes up to 55, and otherwise the input
        // time itself, such as "2358".
        if (hourOfDay + 1 == 24) {
            if (minute <= 55) {
                endTime = "2355";
            } else {
                endTime = showDateInFormat("HH:mm", "HHmm", hourOfDay + ":" + minute);
            }
        } else {
            endTime = showDateInFormat("HH:mm", "HHmm", hourOfDay + 1 + ":" + minute);
        }

        return endTime;
    }

}
