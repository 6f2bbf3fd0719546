/*
 * Shows a full-screen popup with a wheel picker of locations from MyInfo and reports the chosen
 * one when done is tapped. The constructor inflates the views and wires the listeners in init. It
 * then fills two parallel lists in one loop: the full entries and their button names, with the
 * names shown on the wheel. On done, the wheel's current position indexes the full list to get the
 * name and index passed to the listener, and then the popup closes. Tapping the surrounding space
 * only closes it.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.WogogoModel.LocalTable;

import java.util.ArrayList;

public class SearchLocationPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {
    private String TAG = this.getClass().getSimpleName();
    private TextView btnDone;
    private FrameLayout flSpace;
    private OnPopupWindowItemClickListener onPopupWindowItemClickListener;
    private OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener;
    private RecyclerView rvLocation;
    private ArrayList<LocalTable.LocalData> locationList;
    private ArrayList<String> locationListName;
    private NumberPicker npLocation;
    private Context mContext;
    String location;
    private WheelPicker wpLocation;

    public SearchLocationPopupWindow(Context mContext) {
        this.mContext = mContext;
        init(mContext);
        // Runs after init because it writes into wpLocation, which init assigns.
        setNpData(mContext);
    }

    private void setNpData(Context context) {
        locationListName = new ArrayList<>();
        locationList = new ArrayList<>();
        // Both lists grow in the same loop, so wheel position i always refers to locationList
        // entry i; for example, if the third name is selected, position 2 yields the third
        // LocalData.
        for (LocalTable.LocalData localData : MyInfo.getInstance().getLocalList()) {
            locationList.add(localData);
            locationListName.add(localData.getBtnName());
        }
        wpLocation.setData(locationListName);
    }

    private void init(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_location, null);


        btnDone = (TextView) view.findViewById(R.id.btn_done);
        flSpace = (FrameLayout) view.findViewById(R.id.space);

        wpLocation = (WheelPicker) view.findViewById(R.id.wheel_picker_location);


        setContentView(view);
        //全螢幕
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setAnimationStyle(R.style.popupWindowsAnimationFromBottom);

        // Called last in init, once btnDone and flSpace are found; unlike the language popup, done
        // starts clickable here.
        setListener();
    }


    private void setListener() {
        btnDone.setOnClickListener(v -> {
            if (onPopupWindowBtnDoneClickListener != null) {
                onPopupWindowBtnDoneClickListener.OnPopupWindowBtnDoneClick(
                        v,
                        locationList.get(wpLocation.getCurrentItemPosition()).getBtnName(),
                        locationList.get(wpLocation.getCurrentItemPosition()).getBtnIdx());
            }
            dismiss();
        });


        // Dismisses without calling the done listener.
        flSpace.setOnClickListener(v -> dismiss());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onPopupWindowItemClickListener != null)
            onPopupWindowItemClickListener.onPopupWindowItemClick(view, position);
    }

    public void setOnPopupWindowBtnDoneClickListener(OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener) {
        this.onPopupWindowBtnDoneClickListener = onPopupWindowBtnDoneClickListener;
    }


    @Override
    public void onClick(View v) {
        dismiss();
    }


    public interface OnPopupWindowItemClickListener {
        void onPopupWindowItemClick(View view, int position);
    }


    public interface OnPopupWindowBtnDoneClickListener {
        void OnPopupWindowBtnDoneClick(View view, String name, String idx);
    }
}
