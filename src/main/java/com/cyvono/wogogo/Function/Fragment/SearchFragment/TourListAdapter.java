/*
 * Shows trip-recommendation beans as travel-plan rows in a RecyclerView. setData appends beans to
 * an internal list, onCreateViewHolder inflates item_travel_plan and binds its views through
 * ButterKnife, and onBindViewHolder fills each row with a cover image, a day count and a name.
 * Tapping a row posts a click event on the RxBus carrying the position and the bean's mid, so
 * subscribers elsewhere handle the click rather than the adapter.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.GsonBean.SysTripRecommendBean;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;

public class TourListAdapter extends RecyclerView.Adapter<TourListAdapter.ViewHolder> {

    private Context mContext;
    ArrayList<SysTripRecommendBean> dataList = new ArrayList<>();

    public TourListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends to the existing list rather than replacing it, so calling twice with the same beans
     * shows each of them twice.
     */
    public void setData(ArrayList<SysTripRecommendBean> dataList) {
        for (SysTripRecommendBean tourGuideBean : dataList) {
            this.dataList.add(tourGuideBean);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @BindView(R.id.iv_plan_pic)
        ImageView ivPlanPic;

        @BindView(R.id.tv_day)
        WogogoTextView tvDay;

        @BindView(R.id.tv_plan_name)
        WogogoTextView tvPlanName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public TourListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_plan, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image URL is the picture domain from MyInfo followed by the bean's tripImg path; if
        // loading fails, the default tour cover is shown instead.
        Glide.with(MyApplication.getAppContext()).load(MyInfo.getInstance().getPicDomainName() + dataList.get(position).getTripImg()).error(R.drawable.defaultimg_tourcover_l).centerCrop().fitCenter().crossFade().into(holder.ivPlanPic);

        holder.tvDay.setText(String.format(mContext.getString(R.string.common_format_day), dataList.get(position).getTripDay()));
        holder.tvPlanName.setText(dataList.get(position).getTripName());
        // position is captured when the row is bound, and the click reads the bean at that index
        // at tap time.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new RxBusEvent.AdapterTourListItemClickEvent(position, dataList.get(position).getMid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public SysTripRecommendBean getItem(int position) {
        return dataList.get(position);
    }
}
