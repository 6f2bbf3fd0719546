/*
 * Focusable popup that fills the window and wraps a CalendarPickerView from the
 * popup_calendar_picker layout. The setters pass default dates and blocked days straight to the
 * picker. Done reads the picker's selected start and end, hands them to whichever of the two
 * listeners are set, and closes the popup. A tap on the space view closes it without reporting
 * anything.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.CustomView.CalendarPicker.CalendarDay;
import com.cyvono.wogogo.CustomView.CalendarPicker.CalendarPickerView;
import com.cyvono.wogogo.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Full-screen popup around CalendarPickerView. Done reports the picked range as "yyyy/MM/dd"
 * strings and as Calendars; a single picked day is both start and end.
 */
public class CalendarPickerPopupWindow extends PopupWindow {

    private CalendarPickerView calendarPickerView;
    private View tvDots;
    private OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener;
    private OnClickGetCalendarListener onClickGetCalendarListener;

    public CalendarPickerPopupWindow(Context context) {
        // Inflated with a null parent, so the root's layout params are dropped; the window's
        // MATCH_PARENT size sets the layout instead.
        View root = LayoutInflater.from(context).inflate(R.layout.popup_calendar_picker, null);
        TextView btnDone = (TextView) root.findViewById(R.id.btn_done);
        FrameLayout flSpace = (FrameLayout) root.findViewById(R.id.space);
        tvDots = root.findViewById(R.id.tv_dots);
        calendarPickerView = (CalendarPickerView) root.findViewById(R.id.calendar_picker);

        btnDone.setOnClickListener(view -> {
            CalendarDay start = calendarPickerView.getSelectedStartDate();
            CalendarDay end = calendarPickerView.getSelectedEndDate();
            // Nothing is reported while no start date is picked, but the popup still closes; both
            // listeners may be set, and each gets the same range.
            if (start != null) {
                if (onPopupWindowBtnDoneClickListener != null) {
                    // Each date is formatted from getDate, which is midnight local time, so the
                    // string carries only the day.
                    onPopupWindowBtnDoneClickListener.OnPopupWindowBtnDoneClick(view,
                            tool.timeToString(start.getDate().getTime(), "yyyy/MM/dd"),
                            tool.timeToString(end.getDate().getTime(), "yyyy/MM/dd"));
                }
                if (onClickGetCalendarListener != null) {
                    onClickGetCalendarListener.OnClickGetCalendar(view, start.getCalendar(), end.getCalendar());
                }
            }
            dismiss();
        });
        flSpace.setOnClickListener(view -> dismiss());

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable makes the popup take key input, such as the back key.
        setFocusable(true);
        // A transparent background drawable; on older Android releases, PopupWindow does not close
        // on back or outside touches without one.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popupWindowsAnimationFromBottom);
    }

    public void setDefaultDate(Calendar startDate, Calendar endDate) {
        calendarPickerView.setDefaultDate(startDate, endDate);
    }

    /**
     * Only shows or hides the dots view; it has no effect on picking.
     */
    public void setDotsEnable(boolean enable) {
        tvDots.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setCannotSelectedDates(ArrayList<CalendarDay> cannotSelectedDates) {
        calendarPickerView.setCannotSelectedDates(cannotSelectedDates);
    }

    public void setOnPopupWindowBtnDoneClickListener(OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener) {
        this.onPopupWindowBtnDoneClickListener = onPopupWindowBtnDoneClickListener;
    }

    public void setOnClickGetCalendarListener(OnClickGetCalendarListener onClickGetCalendarListener) {
        this.onClickGetCalendarListener = onClickGetCalendarListener;
    }

    public interface OnPopupWindowBtnDoneClickListener {
        void OnPopupWindowBtnDoneClick(View view, String startDate, String endDate);
    }

    public interface OnClickGetCalendarListener {
        void OnClickGetCalendar(View view, Calendar startDate, Calendar endDate);
    }
}
