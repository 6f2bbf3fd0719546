/*
 * RecyclerView adapter for coupon rows, each inflated from the item_coupon layout. The row count
 * comes from couponList. Each holder receives the listener given to the constructor, so a tap on a
 * row reaches the host as a position. ICoupon is the marker type for row data, and CouponListener
 * is the callback the hosting screen implements.
 */
package com.cyvono.wogogo.Function.Fragment.EnterCoupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyvono.wogogo.R;

import java.util.ArrayList;

public class CouponRecycleAdapter extends RecyclerView.Adapter<CouponRecycleAdapter.RecyclerViewHolder> {

    private Context mContext;
    private CouponListener mJourneyListener;

    /**
     * Backing list for getItemCount; it starts empty, so no rows appear until it holds entries.
     */
    private ArrayList<ICoupon> couponList = new ArrayList<>();

    public CouponRecycleAdapter(Context mContext, CouponListener journeyListener) {
        this.mContext = mContext;
        this.mJourneyListener = journeyListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupon, viewGroup, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view, mJourneyListener);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, final int i) {
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    /**
     * Accepts a list of any ICoupon subtype and tells the RecyclerView to rebind all rows.
     */
    public void setJourneyList(ArrayList<? extends ICoupon> couponList) {
        notifyDataSetChanged();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        CouponListener mCouponListener;

        RecyclerViewHolder(View itemView, CouponListener couponListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCouponListener = couponListener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's place in the current layout; the third row
                    // reports 2.
                    mCouponListener.couponOnClick(getLayoutPosition());
                }
            });
        }
    }

    public interface ICoupon {
    }

    interface CouponListener {
        void couponOnClick(int position);
    }
}
