/*
 * A full-screen popup that slides up from the bottom for picking a booking slot. It offers a
 * horizontal strip of days that snaps to its start edge, plus wheels for the hour, the
 * quarter-hour minute and the duration. The constructor first inflates the layout and wires the
 * Done button and the empty space around the panel, then builds the strip and loads the wheel
 * ranges. setRvDate fills dataList, and the inner adapter reads that list directly when it binds
 * items. Done passes its click to an optional listener and then closes the popup.
 */
package com.cyvono.wogogo.CustomView.BookingPickerPopupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.cyvono.wogogo.BaseStructure.Utils.date;
import com.cyvono.wogogo.CustomView.CustomNumberPicker;
import com.cyvono.wogogo.GsonBean.BookingDateData;
import com.cyvono.wogogo.R;

import java.util.ArrayList;
import java.util.Calendar;

public class BookingPickerPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Days shown in the strip, added by setRvDate; the inner adapter reads this list, so its size
     * drives the item count.
     */
    private ArrayList<BookingDateData> dataList = new ArrayList<>();
    private FrameLayout flSpace;
    private CustomNumberPicker npHour;
    private CustomNumberPicker npMin;
    private CustomNumberPicker npDuration;
    private TextView btnDone;
    private OnPopupWindowItemClickListener onPopupWindowItemClickListener;
    private OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener;
    private RecyclerView rvDate;
    /**
     * Labels for the hour wheel; the wheel's value is an index from 0 to 23 into this array, not
     * the hour itself.
     */
    private String[] hourList = new String[]{"00", "01", "02", "03", "04", "05", "06", "07",
            "08", "09", "10", "11", "12", "13", "14", "15", "16",
            "17", "18", "19", "20", "21", "22", "23"};
    /**
     * Only quarter hours can be picked; a wheel value of 2 shows "30".
     */
    private String[] minList = new String[]{"00", "15", "30", "45"};
    /**
     * Index 0 shows "4 HR", so a picked index i is labelled i + 4 hours.
     */
    private String[] durationList = new String[]{"4 HR", "5 HR", "6 HR", "7 HR", "8 HR",
            "9 HR", "10 HR"};
    private Context mContext;


    /**
     * init must run before setNpData, because setNpData uses picker fields that init looks up in
     * the inflated layout.
     */
    public BookingPickerPopupWindow(Context context) {
        super();
        mContext = context;
        init(context);
        setNpData(context);
    }

    /**
     * Appends one entry per day, starting at the given date; calling it again adds more days
     * rather than replacing them, and zero or negative days adds nothing. Day overflow is left to
     * Calendar's lenient set, so 30 Jan plus 3 becomes 2 Feb.
     */
    public void setRvDate(Calendar calendar, int days) {
        for (int i = 0; i < days; ++i) {
            BookingDateData data = new BookingDateData();
            Calendar calendarNew = Calendar.getInstance();
            calendarNew.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) + i);
            data.setCalendar(calendarNew);
            dataList.add(data);
        }
    }

    /**
     * Each wheel runs from 0 to the last label index, so every value maps to exactly one label;
     * e.g. npDuration spans 0..6 for its seven labels.
     */
    private void setNpData(Context context) {
        npHour.setMinValue(0);
        npHour.setMaxValue(hourList.length - 1);
        npHour.setDisplayedValues(hourList);
        npMin.setMinValue(0);
        npMin.setMaxValue(minList.length - 1);
        npMin.setDisplayedValues(minList);
        npDuration.setMinValue(0);
        npDuration.setMaxValue(durationList.length - 1);
        npDuration.setDisplayedValues(durationList);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent because the view becomes the popup's content, not a child of an
        // existing hierarchy.
        View view = inflater.inflate(R.layout.popup_booking_picker, null);

        npHour = (CustomNumberPicker) view.findViewById(R.id.np_hour);
        npMin = (CustomNumberPicker) view.findViewById(R.id.np_min);
        npDuration = (CustomNumberPicker) view.findViewById(R.id.np_duration);
        btnDone = (TextView) view.findViewById(R.id.btn_done);
        flSpace = (FrameLayout) view.findViewById(R.id.space);
        rvDate = (RecyclerView) view.findViewById(R.id.rv_date);

        // Both calls use the views looked up above, so they must come after the findViewById
        // calls.
        setListener();
        initHorizontal(context);
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 设置弹出窗体显示时的动画，从底部向上弹出
        this.setAnimationStyle(R.style.popupWindowsAnimationFromBottom);
    }

    /**
     * Done calls the listener, if one is set, before it closes the popup; a tap on the surrounding
     * space closes it with no callback.
     */
    private void setListener() {
        btnDone.setOnClickListener(view -> {
            if (onPopupWindowBtnDoneClickListener != null) {
                onPopupWindowBtnDoneClickListener.OnPopupWindowBtnDoneClick(view);
            }
            dismiss();
        });

        flSpace.setOnClickListener(view -> {
            dismiss();
        });
    }


    // 监听器 当popupwindow item项被点击时调用
    // 该方法通过定义好的接口OnPopupWindowItemClickListener回调给调用处；
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onPopupWindowItemClickListener != null) {
            onPopupWindowItemClickListener.onPopupWindowItemClick(view, position);
        }
    }


    public void setOnPopupWindowBtnDoneClickListener(OnPopupWindowBtnDoneClickListener onPopupWindowBtnDoneClickListener) {
        this.onPopupWindowBtnDoneClickListener = onPopupWindowBtnDoneClickListener;
    }

    /**
     * The string array only goes to the adapter's constructor; the bound text comes from dataList.
     * GravitySnapHelper with START makes the strip settle with an item aligned to its leading
     * edge.
     */
    private void initHorizontal(Context context) {
        String[] dataset = new String[10];
        for (int i = 0; i < dataset.length; i++) {
            dataset[i] = i + "";
        }
        PopupWindowsAdapter adapter = new PopupWindowsAdapter(dataset);
        rvDate.setAdapter(adapter);
        rvDate.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(rvDate);
    }

    // 点击时关闭PopupWindow
    @Override
    public void onClick(View v) {
        dismiss();
    }

    // 利用接口回调实现将PopupWindow上的item项被点击的事件监听传递出去
    public interface OnPopupWindowItemClickListener {
        //参数view代表回调参数，这里的view来自于OnItemClickListener中的view参数，指的是被点击的item视图；后面的int position同；
        void onPopupWindowItemClick(View view, int position);
    }

    public interface OnPopupWindowBtnDoneClickListener {
        void OnPopupWindowBtnDoneClick(View view);
    }

    /**
     * Inner, non-static class, so it can read the outer popup's dataList.
     */
    public class PopupWindowsAdapter extends RecyclerView.Adapter<PopupWindowsAdapter.ViewHolder> {

        private String[] mDataset;

        // 在显示数据之前，会先调用该方法。
        // 注意这个方法的返回值是将ViewHolder作为模版类型，并不是直接返回View，这一点很不同。
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated without a parent, so the layout_ attributes on the item's root are not
            // applied from XML.
            View view = View.inflate(viewGroup.getContext(), R.layout.item_picker_date, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        // 显示具体的数据，超出日期数量的项目隐藏
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {

            // Placeholder positions use INVISIBLE rather than GONE, so they keep their space in
            // the strip. With 7 dates, positions 7 to 9 are blank.
            if (position < dataList.size()) {
                // Calendar.MONTH is zero-based, so adding 1 gives "1" to "12", which is then
                // reformatted from pattern "MM" to "MMM".
                String month = String.valueOf(dataList.get(position).getCalendar().get(Calendar.MONTH) + 1);
                String monthInWord = date.showDateInFormat("MM", "MMM", month);
                viewHolder.mDate.setText(String.valueOf(dataList.get(position).getCalendar().get(Calendar.DATE)));
                viewHolder.mMonth.setText(monthInWord);
                viewHolder.mYear.setText(String.valueOf(dataList.get(position).getCalendar().get(Calendar.YEAR)));
                viewHolder.mDate.setVisibility(View.VISIBLE);
                viewHolder.mMonth.setVisibility(View.VISIBLE);
                viewHolder.mYear.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mDate.setVisibility(View.INVISIBLE);
                viewHolder.mMonth.setVisibility(View.INVISIBLE);
                viewHolder.mYear.setVisibility(View.INVISIBLE);
            }
        }

        // 返回日期数量，再加上3个空白占位项
        @Override
        public int getItemCount() {
            // With an empty dataList the strip still shows three blank items.
            return dataList.size() + 3;
        }

        // 对RecyclerView每个元素的封装
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mDate, mMonth, mYear;

            // 初始化Item里的所有元素
            public ViewHolder(View itemView) {
                super(itemView);
                mDate = (TextView) itemView.findViewById(R.id.tv_date);
                mMonth = (TextView) itemView.findViewById(R.id.tv_month);
                mYear = (TextView) itemView.findViewById(R.id.tv_year);
            }
        }

        // 初始化数据源
        public PopupWindowsAdapter(String[] dataSet) {
            mDataset = dataSet;
        }
    }
}
