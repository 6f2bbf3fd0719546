/*
 * Holds one journey entry's start time and duration for the journey adapter's IJourney interface.
 */
package com.cyvono.wogogo.Model;

import com.cyvono.wogogo.Function.Fragment.GuideDetail.JourneyRecycleAdapter;

import java.util.Calendar;

public class JourneyDate implements JourneyRecycleAdapter.IJourney {

    int mDuration;
    Calendar mCalendar = Calendar.getInstance();

    /**
     * Defaults to today at 10:00 with duration 4; seconds and milliseconds keep the current time's
     * values.
     */
    public JourneyDate() {
        mCalendar.set(Calendar.HOUR_OF_DAY, 10);
        mCalendar.set(Calendar.MINUTE, 0);
        mDuration = 4;
    }

    public void setCalendar(Calendar calendar){
        // Clones the argument, so later edits to the caller's Calendar leave this entry unchanged.
        mCalendar = (Calendar)calendar.clone();
    }

    public void setDuration(int duration){
        mDuration = duration;
    }

    @Override
    public Calendar getCalendar() {
        return mCalendar;
    }

    @Override
    public String getDuration() {
        return String.valueOf(mDuration);
    }

    public int getDurationInt(){
        return mDuration;
    }
}
