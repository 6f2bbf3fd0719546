/*
 * BaseAdapter over an in-memory list of time entries. getCount, getItem and getView all index the
 * same list, and each row shows the date and the start and end times joined by a tilde.
 */
package com.cyvono.wogogo.Function.Fragment.BookingDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;
import com.cyvono.wogogo.R;

import java.util.ArrayList;

/**
 * Rows of lv_guide_time, one item_guide_time per tour time. The detail screen draws its times into
 * ll_add_time instead, so this list stays empty.
 */
public class GuideTimeAdapter extends BaseAdapter {

    private ArrayList<GetOrderByOrderIdBean.TimeListBean> timeList = new ArrayList<>();

    @Override
    public int getCount() {
        return timeList.size();
    }

    @Override
    public GetOrderByOrderIdBean.TimeListBean getItem(int position) {
        return timeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, because the entries carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed in, and inflation happens only when none is;
        // the two text views are looked up again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_time, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(getItem(position).getDate());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(getItem(position).getStartTime() + "~" + getItem(position).getEndTime());
        return convertView;
    }
}
