/*
 * Adapter over MyInfo's location list with a single selected index. A tap toggles that index,
 * rebinds every row so the old highlight clears, and posts the tapped row's name and id with a
 * flag that tells whether the row is now selected.
 */
package com.cyvono.wogogo.Function.Activity.SearchStepsActivity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.WogogoModel.LocalTable;

import java.util.ArrayList;

/**
 * Single-select list of the user's locations. A tap selects the row (or deselects it again) and
 * posts a sticky RvSearchLocationSelectedEvent with that row.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ViewHolder> {

    private ArrayList<LocalTable.LocalData> dataList = MyInfo.getInstance().getLocalList();
    /**
     * -1 means no row is selected; at most one row is highlighted at a time.
     */
    private int selectedPos = -1;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_search_steps_item);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_steps, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(dataList.get(position).getBtnName());
        holder.tvName.setBackgroundResource(position == selectedPos ? R.color.Pale_gold_1 : R.color.aa_bg_gray_e2e2e2);
        holder.itemView.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            // Tapping the selected row clears the selection, and tapping another row moves it. For
            // example, with row 3 selected, a tap on row 1 gives 1, and a second tap on row 1
            // gives -1.
            selectedPos = pos == selectedPos ? -1 : pos;
            // Every row is rebound because both the old row and the new row change colour.
            notifyDataSetChanged();
            LocalTable.LocalData data = dataList.get(pos);
            // The event always carries the tapped row, even when that row was just deselected, in
            // which case the flag is false.
            RxBus.getInstance().postSticky(new RxBusEvent.RvSearchLocationSelectedEvent(selectedPos != -1, data.getBtnName(), data.getBtnIdx()));
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
