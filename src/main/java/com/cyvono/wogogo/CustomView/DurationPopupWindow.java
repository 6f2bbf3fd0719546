/*
 * Full-screen bottom popup that lets the user pick a duration in whole hours on a wheel and
 * reports it when Done is tapped. The constructor inflates the layout and wires clicks in init,
 * then fills the wheel from hourList; setMaxHour and setDefault can later replace the list or move
 * the selection. Wheel positions map to hours by adding MIN, so the labels, MIN and both setters
 * must stay in step. The caller's position is stored untouched and handed back with the chosen
 * hour.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DurationPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;

    private TextView btnDone;
    private WheelPicker wpHour;
    private FrameLayout flSpace;
    /**
     * The label at index i stands for i + MIN hours, so the list must stay contiguous from MIN
     * upward.
     */
    private String[] hourList = new String[]{"4 HR", "5 HR", "6 HR", "7 HR", "8 HR", "9 HR", "10 HR"};
    private static final int MIN = 4;

    private OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener;
    /**
     * Tag from setPosition, passed back unchanged in the Done callback so the caller knows which
     * item the choice belongs to.
     */
    private int position;

    public DurationPopupWindow(Context context) {
        this.mContext = context;
        init(context);
        setNpData();
    }

    private void setNpData() {

        List<String> hour = new ArrayList<>();

        Collections.addAll(hour, hourList);

        wpHour.setData(hour);
    }

    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View root = mInflater.inflate(R.layout.popup_duration, null);

        btnDone = (TextView) root.findViewById(R.id.btn_done);
        flSpace = (FrameLayout) root.findViewById(R.id.space);
        wpHour = (WheelPicker) root.findViewById(R.id.wheel_picker_hour);

        setListener();

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Colour 0 is fully transparent, so only the inflated layout shows over the screen.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popupWindowsAnimationFromBottom);
    }


    private void setListener() {
        btnDone.setOnClickListener(view -> {
            if (onPopupWindowBtnDoneClickListener != null) {
                // Example: wheel position 2 with MIN 4 reports 6 hours.
                int displayHour = wpHour.getCurrentItemPosition() + MIN;
                onPopupWindowBtnDoneClickListener.OnPopupWindowBtnDoneClick(view, displayHour, position);
            }
            // Dismiss runs whether or not a listener is set.
            dismiss();
        });

        // The area outside the wheel panel closes the popup without reporting a choice.
        flSpace.setOnClickListener(view -> dismiss());
    }

    public void setOnPopupWindowBtnDoneClickListener(OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener) {
        this.onPopupWindowBtnDoneClickListener = onPopupWindowBtnDoneClickListener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public interface OnPopupWindowBtnDoneClickListener {
        void OnPopupWindowBtnDoneClick(View view, int hour, int position);
    }

    public void setMaxHour(int max) {
        List<String> hour = new ArrayList<>();
        // Example: max 7 becomes 3, so indices 0 to 3 (4 HR to 7 HR) are kept; max must lie
        // between MIN and the hour of the last label.
        max = max - MIN;
        for(int i = 0 ; i <= max ; i++) {
            hour.add(hourList[i]);
        }
        wpHour.setData(hour);
    }

    public void setDefault(int duration) {
        // Example: duration 6 selects position 2, the "6 HR" entry.
        wpHour.setSelectedItemPosition(duration - MIN);
    }
}
