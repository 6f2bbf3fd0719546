/*
 * Month and year picker shown as a dialog for a card expiry date. onCreate sets the style,
 * onCreateView inflates the layout, and init then sets up two NumberPickers whose change listeners
 * store the chosen indexes in mMonth and mYear. The confirm button turns those indexes back into
 * strings through the two value arrays and hands them to the PickerListener. The caller must call
 * setPickerListener before the user confirms, or the button does nothing.
 */
package com.cyvono.wogogo.CustomDailog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import java.util.Calendar;

import com.cyvono.wogogo.R;

public class CreditMonthYearPickerDialog extends DialogFragment {


    public static final String KEY_GROUP_POSITION = "1";
    public static final String KEY_CHILD_POSITION = "2";

    /**
     * Set only through setPickerListener; it is not saved, so a recreated instance starts with it
     * null.
     */
    private PickerListener mPickerListener;

    /**
     * Despite their names, mNpHour shows months and mNpMin shows years.
     */
    private NumberPicker mNpHour, mNpMin;
    private Button mBtnConfirm;
    private String[] npMonthValues = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    // This year and the nine after it: a fixed list of years stops offering any valid expiry.
    private String[] npYearValues = new String[10];
    {
        // Entry i is the current year plus i, so index 0 is this year and index 9 is nine years
        // on.
        for (int i = 0; i < npYearValues.length; i++) {
            npYearValues[i] = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + i);
        }
    }
    /**
     * mMonth and mYear hold picker indexes, not the month or year itself; both start at 0, so
     * confirming without scrolling returns "01" and this year.
     */
    private int mMonth;
    private int mYear;

    /**
     * DialogFragment needs a public no-argument constructor so the framework can recreate it.
     */
    public CreditMonthYearPickerDialog() {
    }

    public static CreditMonthYearPickerDialog newInstance() {

        CreditMonthYearPickerDialog mDialog = new CreditMonthYearPickerDialog();
        Bundle args = new Bundle();
        mDialog.setArguments(args);
        return mDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_hour_min_picker, container);
        init(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppCompatAlertDialogStyle);
        // Recreated by the system (a turn of the device, a restored process), the dialog has
        // lost its listener, so it closes instead of leaving a confirm button that does nothing.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * The view must already be inflated; each id must exist in the layout, or the calls in
     * setListener fail on null.
     */
    void init(View view) {

        mNpHour = (NumberPicker) view.findViewById(R.id.np_mm);
        mNpMin = (NumberPicker) view.findViewById(R.id.np_yy);
        mBtnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        setListener();
    }

    void setListener() {

        // The range 0..11 matches npMonthValues, so a picker value is always a valid index into
        // that array.
        mNpHour.setMinValue(0);
        mNpHour.setMaxValue(npMonthValues.length - 1);
        mNpHour.setDisplayedValues(npMonthValues);
        mNpHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {

                // newVal is an index, not a month number: index 2 means "03".
                mMonth = newVal;
            }
        });

        // The range 0..9 matches the ten entries of npYearValues.
        mNpMin.setMinValue(0);
        mNpMin.setMaxValue(npYearValues.length - 1);
        mNpMin.setDisplayedValues(npYearValues);
        mNpMin.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int mOldMin, int mNewMin) {
                mYear = mNewMin;

            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the click neither reports nor dismisses. With month index 2
                // and year index 1, it reports "03" and next year's number.
                if (mPickerListener != null) {
                    mPickerListener.onConfirmClick(npMonthValues[mMonth], npYearValues[mYear]);
                    dismiss();
                }
            }
        });
    }


    public void setPickerListener(PickerListener pickerListener) {
        mPickerListener = pickerListener;
    }

    /**
     * month is always a two-digit string from "01" to "12", and year is a four-digit year string.
     */
    public interface PickerListener {
        void onConfirmClick(String month, String year);
    }

}
