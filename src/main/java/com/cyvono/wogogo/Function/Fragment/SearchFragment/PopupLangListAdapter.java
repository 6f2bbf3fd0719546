/*
 * Shows languages as toggleable rows, tracking each row's checked state in checkList, which stays
 * index-aligned with dataList. setData resets every row to unchecked. A tap flips one flag,
 * redraws that row and posts the sticky event. The two getters walk both lists together to return
 * the checked names or ids in list order.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.wogogoUtils.WogogoModel.LangTable;

import java.util.ArrayList;

/**
 * Multi-select language list of the search language popup. Every toggle posts a sticky
 * popupLangSelectedEvent telling whether nothing is selected any more.
 */
public class PopupLangListAdapter extends RecyclerView.Adapter<PopupLangListAdapter.ViewHolder> {

    private ArrayList<LangTable.LangData> dataList = new ArrayList<>();
    private ArrayList<Boolean> checkList = new ArrayList<>();

    public void setData(ArrayList<LangTable.LangData> langList) {
        // The caller's list is kept as is. checkList is rebuilt to the same size, so every index
        // has a flag.
        dataList = langList;
        checkList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            checkList.add(false);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_lang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(dataList.get(position).getBtnName());
        holder.tvName.setBackgroundResource(checkList.get(position) ? R.color.Pale_gold_1 : R.color.White100);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time instead of being captured at bind, so it stays
            // correct if rows shift without being rebound.
            int pos = holder.getAdapterPosition();
            checkList.set(pos, !checkList.get(pos));
            notifyItemChanged(pos);
            // The event carries true when no row is checked; e.g. unchecking the only checked row
            // posts true.
            RxBus.getInstance().postSticky(new RxBusEvent.popupLangSelectedEvent(!checkList.contains(true)));
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public ArrayList<String> getSelectedLangNameList() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (checkList.get(i)) names.add(dataList.get(i).getBtnName());
        }
        return names;
    }

    public ArrayList<String> getSelectedLangIdList() {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (checkList.get(i)) ids.add(dataList.get(i).getBtnIdx());
        }
        return ids;
    }
}
