/*
 * Adapter whose rows come from MyInfo's language list. The selection lives in checkList, a
 * parallel list of flags that the constructor builds with one entry per row. Binding colours a row
 * by its flag; a tap flips the flag, redraws that row, and rebuilds the selected names and ids in
 * list order before posting the event.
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
import com.cyvono.wogogo.wogogoUtils.WogogoModel.LangTable;

import java.util.ArrayList;

/**
 * Multi-select list of the user's languages. Every toggle posts a sticky RvSearchLangSelectedEvent
 * with the selected names and ids; when none is left selected it carries the tapped row with
 * isCheck false, so the lists are never empty.
 */
public class LangListAdapter extends RecyclerView.Adapter<LangListAdapter.ViewHolder> {

    /**
     * Read once when the adapter is created. checkList is sized from it, so both lists must keep
     * the same length, because each position indexes both.
     */
    private ArrayList<LangTable.LangData> dataList = MyInfo.getInstance().getLangList();
    private ArrayList<Boolean> checkList = new ArrayList<>();

    public LangListAdapter() {
        for (int i = 0; i < dataList.size(); i++) {
            checkList.add(false);
        }
    }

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
        holder.tvName.setBackgroundResource(checkList.get(position) ? R.color.Pale_gold_1 : R.color.aa_bg_gray_e2e2e2);
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the row is tapped rather than taken from the bind call,
            // because the bound value can be out of date by then.
            int pos = holder.getAdapterPosition();
            checkList.set(pos, !checkList.get(pos));
            notifyItemChanged(pos);

            // Selections are collected in list order, not in tap order: ticking row 2 and then row
            // 0 gives names for row 0 and then row 2.
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (checkList.get(i)) {
                    names.add(dataList.get(i).getBtnName());
                    ids.add(dataList.get(i).getBtnIdx());
                }
            }
            // When the last tick is removed, isCheck is false and the lists hold only the row just
            // unticked, so receivers must check isCheck before treating them as a selection.
            boolean isCheck = !names.isEmpty();
            if (!isCheck) {
                names.add(dataList.get(pos).getBtnName());
                ids.add(dataList.get(pos).getBtnIdx());
            }
            RxBus.getInstance().postSticky(new RxBusEvent.RvSearchLangSelectedEvent(isCheck, names, ids));
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
