package com.cyvono.wogogo.CustomView.CalendarPicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckedTextView;

/**
 * One day cell; checked while selected, and drawn with the selection drawable as background.
 */
public class DayView extends AppCompatCheckedTextView {

    private CalendarDay date;

    public DayView(Context context, CalendarDay day) {
        super(context);
        setDay(day);
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {-android.R.attr.state_enabled}, {}},
                new int[]{Color.WHITE, Color.LTGRAY, 0xFF242644}));
    }

    public void setDay(CalendarDay date) {
        this.date = date;
    }

    public CalendarDay getDate() {
        return date;
    }

    public void setSelectionDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    /**
     * Days outside the shown month stay hidden; inRange sets whether the day can be picked.
     */
    public void setupSelection(boolean inRange, boolean inMonth) {
        setEnabled(inRange);
        setVisibility(inMonth ? VISIBLE : INVISIBLE);
    }
}
