/*
 * Holds one list and answers BaseAdapter's count, item and id queries from it. Subclasses only
 * build rows in getView, using inflate to reuse recycled rows and, for plan rows, getPlanView.
 * setList swaps the whole list and redraws. Item ids are just positions, so an item's id changes
 * when it moves.
 */
package com.cyvono.wogogo.Function.Fragment.Planning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one list of items, shared by the planning screens' lists.
 */
public abstract class BasePlanListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Starts empty so getCount is 0 before any setList call.
     */
    protected List<T> mList = new ArrayList<>();

    public BasePlanListAdapter(Context context) {
        mContext = context;
    }

    /**
     * The given list is stored as is, not copied, and must not be null because getCount calls size
     * on it.
     */
    protected void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected View inflate(View convertView, ViewGroup parent, int layout) {
        // A recycled row is returned whatever layout is asked for, so a subclass must use a single
        // layout for all its rows.
        return convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /**
     * A plan row: name, day count and the cover photo, whose path follows the picture domain.
     */
    protected View getPlanView(View convertView, ViewGroup parent, String name, String days, String img) {
        View view = inflate(convertView, parent, R.layout.item_planning);
        ((TextView) view.findViewById(R.id.tv_plan_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_plan_days)).setText(String.format(mContext.getString(R.string.planning_create_days), days));
        // img is appended to the picture domain with no separator added; if the load fails, the
        // default guide image is shown.
        Glide.with(mContext).load(MyInfo.getInstance().getPicDomainName() + img)
                .error(R.drawable.img_guide_default).centerCrop().fitCenter()
                .into((ImageView) view.findViewById(R.id.iv_plan_pic));
        return view;
    }
}
