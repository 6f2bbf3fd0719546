/*
 * Full-screen time picker popup. The constructor inflates popup_time, fills both WheelPickers and
 * wires the Done button and the empty space. setDefault preselects the wheels from a Calendar, and
 * Done reports the hour, the minute and the caller's position before dismissing.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyvono.wogogo.R;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Full-screen popup with an hour wheel (00-23) and a minute wheel in 15-minute steps.
 */
public class TimePopupWindow extends PopupWindow {

    /**
     * Spacing of the minute wheel. minList must hold 60 / MIN_STEP entries so that index *
     * MIN_STEP and MINUTE / MIN_STEP map onto each other.
     */
    private static final int MIN_STEP = 15;
    private String[] hourList = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    private String[] minList = new String[]{"00", "15", "30", "45"};

    private WheelPicker wpHour;
    private WheelPicker wpMin;
    private OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener;
    /**
     * Caller's tag, returned with the result; it is 0 until setPosition is called.
     */
    private int position;

    public TimePopupWindow(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.popup_time, null);
        TextView btnDone = (TextView) root.findViewById(R.id.btn_done);
        FrameLayout flSpace = (FrameLayout) root.findViewById(R.id.space);
        wpHour = (WheelPicker) root.findViewById(R.id.wheel_picker_hour);
        wpMin = (WheelPicker) root.findViewById(R.id.wheel_picker_min);
        wpHour.setData(Arrays.asList(hourList));
        wpMin.setData(Arrays.asList(minList));

        btnDone.setOnClickListener(view -> {
            if (onPopupWindowBtnDoneClickListener != null) {
                // The hour index is the hour itself, because hourList starts at 00. The minute
                // index is scaled back by MIN_STEP, so index 2 gives 30.
                onPopupWindowBtnDoneClickListener.OnPopupWindowBtnDoneClick(view,
                        wpHour.getCurrentItemPosition(), wpMin.getCurrentItemPosition() * MIN_STEP, position);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        });
        // A tap on the space outside the wheels closes the popup without reporting anything.
        flSpace.setOnClickListener(view -> dismiss());

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popupWindowsAnimationFromBottom);
    }

    /**
     * Passed back unchanged in the done callback.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setDefault(Calendar calendar) {
        wpHour.setSelectedItemPosition(calendar.get(Calendar.HOUR_OF_DAY));
        // Minutes round down to the step: 14:37 selects hour 14 and minute index 37 / 15 = 2,
        // which is 30.
        wpMin.setSelectedItemPosition(calendar.get(Calendar.MINUTE) / MIN_STEP);
    }

    public void setOnPopupWindowBtnDoneClickListener(OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener) {
        this.onPopupWindowBtnDoneClickListener = onPopupWindowBtnDoneClickListener;
    }

    public interface OnPopupWindowBtnDoneClickListener {
        void OnPopupWindowBtnDoneClick(View view, int hour, int min, int position);
    }
}
