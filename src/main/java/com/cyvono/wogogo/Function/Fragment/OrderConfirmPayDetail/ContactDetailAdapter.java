/*
 * A RecyclerView adapter that shows a list of strings as contact rows and reports row taps by
 * position. setData copies the given names into the adapter's own list and refreshes it.
 * onCreateViewHolder inflates a row and passes the listener to its holder. onBindViewHolder writes
 * the name at that position into the row's text view. Every holder shares the listener given to
 * the constructor, and when it is null, taps do nothing.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmPayDetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

import java.util.ArrayList;

public class ContactDetailAdapter extends RecyclerView.Adapter<ContactDetailAdapter.ViewHolder> {

    ArrayList<String> mNames = new ArrayList<>();
    ContactDetailListener contactDetailListener;

    public ContactDetailAdapter(ContactDetailListener contactDetailListener) {
        this.contactDetailListener = contactDetailListener;
    }

    /**
     * The list is cleared before copying, so each call replaces the rows rather than appending. A
     * null argument throws in the loop after the list has already been emptied.
     */
    public void setData(ArrayList<String> names) {
        mNames.clear();
        for (String name : names) {
            mNames.add(name);
        }
        // This redraws every row because no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public ContactDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact_details, parent, false);
        ViewHolder vh = new ViewHolder(v, contactDetailListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(ContactDetailAdapter.ViewHolder holder, int position) {
        holder.tvSummerSet.setText(mNames.get(position));
    }

    @Override
    public int getItemCount() {
        return mNames.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_summer_set)
        WogogoTextView tvSummerSet;
        @BindView(R.id.summer_sunset_arrow)
        ImageView summerSunsetArrow;
        @BindView(R.id.rl_contact)
        RelativeLayout rlContact;

        ContactDetailListener mContactDetailListener;

        ViewHolder(View view, ContactDetailListener contactDetailListener) {
            super(view);
            // This fills the three @BindView fields and must run before onBindViewHolder reads
            // tvSummerSet.
            ButterKnife.bind(this, view);
            mContactDetailListener = contactDetailListener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mContactDetailListener != null) {
                        // For example, tapping the third visible row reports 2, an index into the
                        // names last passed to setData.
                        mContactDetailListener.contactDetailOnClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * A tap callback whose position is zero-based in the adapter's list.
     */
    interface ContactDetailListener {
        /**
         * 點item
         */
        void contactDetailOnClick(int position);
    }

}
