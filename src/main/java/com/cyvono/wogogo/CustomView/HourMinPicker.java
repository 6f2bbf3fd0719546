/*
 * Dialog that picks a time span as hours 0 to 23 plus quarter hours and returns it as a decimal
 * number of hours. newInstance stores a group and child position in the arguments; onCreateView
 * reads them back, then init finds the pickers and setListener configures them. The two change
 * listeners keep the chosen indices in fields, and the confirm button turns them into hours and
 * passes them, with the positions, to the PickerListener.
 */
package com.cyvono.wogogo.CustomView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.cyvono.wogogo.R;

public class HourMinPicker extends DialogFragment {
    private NumberPicker mNpHour;
    private NumberPicker mNpMin;
    private Button mBtnConfirm;
    /**
     * The index equals the hour, so a picker value can be used directly as hours.
     */
    private String[] npHourValues =
            {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
                    "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    /**
     * The index times 0.25 gives the fraction of an hour each label shows.
     */
    private String[] npMinValues =
            {"00", "15", "30", "45"};
    /**
     * Both indices start at 0, matching each picker's first value, and change only through the
     * value-change listeners.
     */
    private int mHourPosition;
    private int mMinPosition;
    private PickerListener mPickerListener;
    private int groupPosition;
    private int childPosition;
    public static final String KEY_GROUP_POSITION = "1";
    public static final String KEY_CHILD_POSITION = "2";

    /**
     * The positions travel in the arguments bundle so onCreateView can read them; the dialog must
     * be built here, because a plain constructor leaves no arguments to read.
     */
    public static HourMinPicker newInstance(int groupPosition, int childPosition) {
        HourMinPicker mDialog = new HourMinPicker();
        Bundle args = new Bundle();
        args.putInt(KEY_GROUP_POSITION, groupPosition);
        args.putInt(KEY_CHILD_POSITION, childPosition);
        mDialog.setArguments(args);
        return mDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_hour_min_picker, container);

        groupPosition = getArguments().getInt(KEY_GROUP_POSITION);
        childPosition = getArguments().getInt(KEY_CHILD_POSITION);

        init(view);
        return view;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppCompatAlertDialogStyle);
        // Recreated by the system (a turn of the device, a restored process), the dialog has
        // lost its listener, so it closes instead of leaving a confirm button that does nothing.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    void init(View view) {
        // The hour picker is found under the id np_mm and the minute picker under np_yy.
        mNpHour = (NumberPicker) view.findViewById(R.id.np_mm);
        mNpMin = (NumberPicker) view.findViewById(R.id.np_yy);
        mBtnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        setListener();
    }

    void setListener() {

        // Hour picker
        mNpHour.setMinValue(0);
        mNpHour.setMaxValue(npHourValues.length - 1);
        mNpHour.setDisplayedValues(npHourValues);
        mNpHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                mHourPosition = newVal;
            }
        });

        // Minute picker in 15-minute steps
        mNpMin.setMinValue(0);
        mNpMin.setMaxValue(npMinValues.length - 1);
        mNpMin.setDisplayedValues(npMinValues);
        mNpMin.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                mMinPosition = newVal;
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: hour index 2 and minute index 3 give 2 + 3 × 0.25 = 2.75 hours.
                double totalHour = mHourPosition + mMinPosition * 0.25;
                // Without a listener the tap does nothing and the dialog stays open.
                if (mPickerListener != null) {
                    mPickerListener.onConfirmClick(groupPosition, childPosition, totalHour);
                    dismiss();
                }
            }
        });
    }

    public interface PickerListener {
        void onConfirmClick(int groupPosition, int childPosition, double hour);
    }

    public void setPickerListener(PickerListener pickerListener) {
        this.mPickerListener = pickerListener;
    }
}
