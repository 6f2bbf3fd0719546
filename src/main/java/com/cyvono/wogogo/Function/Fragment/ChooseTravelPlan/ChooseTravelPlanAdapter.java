/*
 * Feeds a RecyclerView of plan cards built from the item_planning layout. setTravelPlanList swaps
 * in the list and redraws. onBindViewHolder fills each card's name, day count and picture, and
 * sets a click listener that hands the card's current adapter position to TravelPlanListener. The
 * listener can then turn that position into a plan with getItem. ViewHolder keeps the three child
 * views, found once per inflated card.
 */
package com.cyvono.wogogo.Function.Fragment.ChooseTravelPlan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvono.wogogo.R;

import java.util.ArrayList;

/**
 * Plan cards of the plan picker. A tap reports the card's position to the TravelPlanListener.
 */
public class ChooseTravelPlanAdapter extends RecyclerView.Adapter<ChooseTravelPlanAdapter.ViewHolder> {

    private Context mContext;
    private TravelPlanListener mTravelPlanListener;
    /**
     * Starts empty, so the adapter shows no cards until setTravelPlanList is called.
     */
    private ArrayList<TravelPlan> mTravelPlanList = new ArrayList<>();

    public ChooseTravelPlanAdapter(Context context, TravelPlanListener travelPlanListener) {
        mContext = context;
        mTravelPlanListener = travelPlanListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the item view to the parent
        // itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_planning, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TravelPlan travelPlan = mTravelPlanList.get(position);
        holder.tvPlanName.setText(travelPlan.getName());
        // The day is a String handed to String.format with planning_create_days, so that
        // resource's placeholder must accept a string.
        holder.tvPlanDays.setText(String.format(mContext.getString(R.string.planning_create_days), travelPlan.getDay()));
        // If the picture fails to load, Glide shows img_guide_default instead.
        Glide.with(mContext).load(travelPlan.getPic()).error(R.drawable.img_guide_default)
                .centerCrop().fitCenter().crossFade().into(holder.ivPlanPic);
        // The position is read at tap time rather than captured at bind, so a card reports its
        // current place after items move. Before the layout catches up, it can be
        // RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(v -> mTravelPlanListener.PlanOnClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mTravelPlanList.size();
    }

    /**
     * Keeps the given list itself, so the caller's later changes show after the next call.
     */
    public void setTravelPlanList(ArrayList<TravelPlan> travelPlanList) {
        mTravelPlanList = travelPlanList;
        notifyDataSetChanged();
    }

    public TravelPlan getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list, NO_POSITION
        // included.
        return mTravelPlanList.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPlanPic;
        TextView tvPlanName;
        TextView tvPlanDays;

        ViewHolder(View view) {
            super(view);
            ivPlanPic = (ImageView) view.findViewById(R.id.iv_plan_pic);
            tvPlanName = (TextView) view.findViewById(R.id.tv_plan_name);
            tvPlanDays = (TextView) view.findViewById(R.id.tv_plan_days);
        }
    }

    public interface TravelPlanListener {
        void PlanOnClick(int position);
    }

    /**
     * One plan to pick: travelPlanType "1" is the user's own plan, "2" a guide's plan.
     */
    public static class TravelPlan {
        private String mid;
        private String name;
        private String pic;
        private String day;
        private String travelPlanType;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setTravelPlanType(String travelPlanType) {
            this.travelPlanType = travelPlanType;
        }
    }
}
