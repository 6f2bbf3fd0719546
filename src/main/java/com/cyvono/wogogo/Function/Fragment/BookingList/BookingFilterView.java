/*
 * Renders a search box and five booking-status radio buttons and turns user input into a
 * RxBusEvent.FilterViewClickEvent posted on RxBus. Every constructor calls init, which inflates
 * the layout into this view, maps each radio button by view id, and wires the click and editor
 * listeners. Clicking a status button unchecks the others and posts the search text plus the
 * status codes for that button. Pressing the keyboard search action posts the same event, but
 * builds the codes from whichever buttons are currently checked. BookingListFragment subscribes to
 * that event and reloads the order list with it.
 */
package com.cyvono.wogogo.Function.Fragment.BookingList;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.wogogoUtils.SendBirdUtils.SendBirdHelper;

import java.util.ArrayList;

public class BookingFilterView extends LinearLayout implements View.OnClickListener{

    private EditText etSearchName;
    private ImageButton ibCancelSearchText;
    private RadioButton cbAllBooking;
    private RadioButton cbConfirmingBooking;
    private RadioButton cbConfirmedBooking;
    private RadioButton cbCancelBooking;
    private RadioButton cbFinishBooking;

    /**
     * Keyed by view id, so setRadioButtonCheck can walk every status button and compare each key
     * with the clicked id.
     */
    private SparseArray<RadioButton> cbArray;

    private popWindowViewOutSide outSideClick;
    /**
     * Holds whichever of the two constants below the creator passes to setWhereCreate.
     */
    private int whereCreate;
    public static final int From_Adapter_Header = 1;
    public static final int From_Recycler_View_Scroll = 2;

    public interface ActionListener {
        void onCancelClick();
        void onStartFilterClick(String sDate, String eDate, String keyword, String txType);
    }
    private ActionListener actionListener;

    public interface popWindowViewOutSide {
        void onClick();
    }

    public BookingFilterView(Context context) {
        super(context);
        init();
    }

    public BookingFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookingFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BookingFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Because inflate attaches the layout to this view, each findViewById below searches the
     * inflated children. The buttons must be found before cbArray is filled and before setListener
     * runs, since both dereference them.
     */
    private void init(){
        TLog.d("ooxx", getClass().getSimpleName() + " init");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_booking_filter, this, true);
        etSearchName = view.findViewById(R.id.et_search_name);
        ibCancelSearchText = view.findViewById(R.id.ib_cancel_search_text);
        cbAllBooking = view.findViewById(R.id.cb_all_booking);
        cbConfirmingBooking = view.findViewById(R.id.cb_confirming_booking);
        cbConfirmedBooking = view.findViewById(R.id.cb_confirmed_booking);
        cbCancelBooking = view.findViewById(R.id.cb_cancel_booking);
        cbFinishBooking = view.findViewById(R.id.cb_finish_booking);

        cbArray = new SparseArray<>();
        cbArray.put(R.id.cb_all_booking, cbAllBooking);
        cbArray.put(R.id.cb_confirming_booking, cbConfirmingBooking);
        cbArray.put(R.id.cb_confirmed_booking, cbConfirmedBooking);
        cbArray.put(R.id.cb_cancel_booking, cbCancelBooking);
        cbArray.put(R.id.cb_finish_booking, cbFinishBooking);

        setId(R.id.pop_window);
        setListener();

        SendBirdHelper.hideKeyboard(etSearchName);
    }

    public void setWhereCreate(int whereCreate){
        this.whereCreate = whereCreate;
    }

    private void setListener() {
        ibCancelSearchText.setOnClickListener(this);
        cbAllBooking.setOnClickListener(this);
        cbConfirmingBooking.setOnClickListener(this);
        cbConfirmedBooking.setOnClickListener(this);
        cbCancelBooking.setOnClickListener(this);
        cbFinishBooking.setOnClickListener(this);

        setOnClickListener(this);
        // Only IME_ACTION_SEARCH is consumed by returning true. Other editor actions return false,
        // so the default handling still applies. The status list comes from the checked state
        // here, because no button id is involved.
        etSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){//表示按下Search
                    postToSearch(getSelectBookingStatus());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Single selection is enforced by hand. Every button whose id differs from the given one is
     * unchecked, and the clicked button keeps the checked state its own click gave it. For
     * example, clicking cb_cancel_booking leaves only that button checked.
     */
    private void setRadioButtonCheck(int index) {
        for (int i = 0; i < cbArray.size(); i++) {
            if (cbArray.keyAt(i) != index) {
                cbArray.valueAt(i).setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_cancel_search_text:
                etSearchName.setText("");
                break;
            case R.id.cb_all_booking:
            case R.id.cb_confirming_booking:
            case R.id.cb_confirmed_booking:
            case R.id.cb_cancel_booking:
            case R.id.cb_finish_booking:
                // Unchecking runs first, so the checked state matches the posted filter. The
                // posted codes come from the clicked id rather than from the checked state.
                setRadioButtonCheck(v.getId());
                postToSearch(getSelectBookingStatus(v.getId()));
                break;
        }
    }

    /**
     * The current search text is read at post time, so a status click also carries whatever
     * keyword is typed.
     */
    private void postToSearch(ArrayList<String> bookingStatusList) {
        String searchName = etSearchName.getText().toString();
        RxBus.getInstance().post(new RxBusEvent.FilterViewClickEvent(searchName, bookingStatusList));
    }

    private void setDefaultStatus() {
        etSearchName.setText("");
        cbAllBooking.setChecked(true);
    }

    /**
     * Maps a clicked button id to its status code strings. For example, cb_cancel_booking gives
     * ["21","22","23"]. cb_all_booking, or any other id, gives an empty list, which is the same
     * value the fragment sends on its first load.
     */
    private ArrayList<String> getSelectBookingStatus(int id) {
        ArrayList<String> bookingStatusList = new ArrayList<>();
        switch (id){
            case R.id.cb_confirming_booking:
                bookingStatusList.add("10");
                bookingStatusList.add("20");
                break;
            case R.id.cb_confirmed_booking:
                bookingStatusList.add("30");
                bookingStatusList.add("40");
                break;
            case R.id.cb_cancel_booking:
                bookingStatusList.add("21");
                bookingStatusList.add("22");
                bookingStatusList.add("23");
                break;
            case R.id.cb_finish_booking:
                bookingStatusList.add("50");
                break;
        }
        return bookingStatusList;
    }

    /**
     * Concatenates the codes of each checked button in a fixed order: confirming, confirmed,
     * cancel, finish. cb_all_booking adds nothing. While setRadioButtonCheck keeps a single button
     * checked, the result equals the id-based overload for that button.
     */
    private ArrayList<String> getSelectBookingStatus(){
        ArrayList<String> bookingStatusList = new ArrayList<>();

        if (cbAllBooking.isChecked()){

        }
        if (cbConfirmingBooking.isChecked()){
            bookingStatusList.add("10");
            bookingStatusList.add("20");
        }
        if (cbConfirmedBooking.isChecked()){
            bookingStatusList.add("30");
            bookingStatusList.add("40");
        }
        if (cbCancelBooking.isChecked()){
            bookingStatusList.add("21");
            bookingStatusList.add("22");
            bookingStatusList.add("23");
        }
        if (cbFinishBooking.isChecked()){
            bookingStatusList.add("50");
        }

        return bookingStatusList;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOutSideClick(popWindowViewOutSide outSideClick){
        this.outSideClick = outSideClick;
    }
}
