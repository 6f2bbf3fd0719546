/*
 * A RecyclerView adapter that shows a list of specialty rows, each with an image and a caption.
 * setSpecialtyList turns a list of index strings into SpecialtyTable.SpecialtyData entries,
 * replaces the adapter's list with them and then refreshes the view. The binding and count methods
 * read only that list, so what is shown always comes from the last setSpecialtyList call. The
 * nested SpecialtyView is a plain holder of text, drawable id, flag and index values.
 */
package com.cyvono.wogogo.Function.Fragment.GuideDetail;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.wogogoUtils.WogogoModel.SpecialtyTable;

import java.util.ArrayList;

public class SpecialtyRecycleAdapter extends RecyclerView.Adapter<SpecialtyRecycleAdapter.RecyclerViewHolder> {
    /**
     * Created once in the constructor and never reassigned. Updates change its contents in place,
     * so the reference stays valid for the life of the adapter.
     */
    private ArrayList<SpecialtyTable.SpecialtyData> specialtyList;
    private Context mContext;
    public SpecialtyRecycleAdapter(Context mContext){
        this.mContext = mContext;
        specialtyList = new ArrayList<>();
    }


    @Override
    public SpecialtyRecycleAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_specialty,parent , false);
        SpecialtyRecycleAdapter.RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(SpecialtyRecycleAdapter.RecyclerViewHolder recyclerViewHolder, int position) {
        // The position comes from RecyclerView and is within 0..getItemCount()-1, so get(position)
        // is in range while the list is unchanged between notifications.
        recyclerViewHolder.ivSpecialtyPhoto.setImageResource(specialtyList.get(position).getItemSpecialtyPhotoRes());
        recyclerViewHolder.tvSpecialtyText.setText(specialtyList.get(position).getItemSpecialtyText());
    }
    @Override
    public int getItemCount() {
        return specialtyList.size();
    }

    /**
     * Builds a new SpecialtyTable from the stored context on each call. Any earlier rows are
     * cleared first, so the list ends up with exactly what getSpecialtyDataList returns for these
     * indices.
     */
    public void setSpecialtyList(ArrayList<String> specialtyIndexArray) {
        specialtyList.clear();
        SpecialtyTable specialtyTable = new SpecialtyTable(mContext);
        ArrayList<SpecialtyTable.SpecialtyData> getSpecialtyList = specialtyTable.getSpecialtyDataList(specialtyIndexArray);
        for(SpecialtyTable.SpecialtyData item:getSpecialtyList){
            specialtyList.add(item);
        }
        // Needed after replacing the contents: without it RecyclerView keeps its old item count
        // and stale rows, and the count can disagree with the list.
        notifyDataSetChanged();
    }
    class RecyclerViewHolder extends RecyclerView.ViewHolder{
        ImageView ivSpecialtyPhoto;
        TextView tvSpecialtyText;
        RecyclerViewHolder(View itemView) {
            super(itemView);
            ivSpecialtyPhoto = (ImageView) itemView.findViewById(R.id.iv_specialty_photo);
            tvSpecialtyText =  (TextView) itemView.findViewById(R.id.tv_specialty_photo);
        }
    }



    static class SpecialtyView {
        String itemSpecialtyText;
        int   itemSpecialtyPhotoRes;
        boolean isHas;
        String index;

        public String getItemSpecialtyText() {
            return itemSpecialtyText;
        }

        public void setItemSpecialtyText(String itemSpecialtyText) {
            this.itemSpecialtyText = itemSpecialtyText;
        }

        public int getItemSpecialtyPhotoRes() {
            return itemSpecialtyPhotoRes;
        }

        public void setItemSpecialtyPhotoRes(@DrawableRes int itemSpecialtyPhotoRes) {
            this.itemSpecialtyPhotoRes = itemSpecialtyPhotoRes;
        }

        public boolean isHas() {
            return isHas;
        }

        public void setHas(boolean has) {
            isHas = has;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }
}
