/*
 * Adapter that backs the list inside CustomListDialog. The mode passed in picks which of two lists
 * supplies the rows: plain strings, or ImageTextModel items that carry text and an icon. getCount
 * and getItem read from the chosen list, and getView reuses row views through a ViewHolder.
 * initData then fills each row according to that mode.
 */
package com.cyvono.wogogo.CustomDailog.CustomListDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvono.wogogo.R;

import java.util.ArrayList;

public class CustomListAdapter extends BaseAdapter {

    private Context mContext;
    private int mode;
    private ArrayList<String> signalTextList;
    private ArrayList<ImageTextModel> imageTextList;

    /**
     * Keeps references to the caller's lists rather than copies, so later changes to those lists
     * show up at the next redraw. Only the list for the chosen mode is ever read.
     */
    public CustomListAdapter(int mode, ArrayList<String> signalTextList, ArrayList<ImageTextModel> imageTextList) {
        this.mode = mode;
        this.signalTextList = signalTextList;
        this.imageTextList = imageTextList;
    }

    @Override
    public int getCount() {
        // An unknown mode yields zero rows. A null list for the chosen mode throws a
        // NullPointerException here.
        int count = 0;
        switch (mode) {
            case CustomListDialog.MODE_SIGNAL_TEXT:
                count = signalTextList.size();
                break;
            case CustomListDialog.MODE_IMAGE_TEXT:
                count = imageTextList.size();
                break;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // For an unknown mode this returns null.
        Object object = null;
        switch (mode) {
            case CustomListDialog.MODE_SIGNAL_TEXT:
                object = signalTextList.get(position);
                break;
            case CustomListDialog.MODE_IMAGE_TEXT:
                object = imageTextList.get(position);
                break;
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it is not stable if the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. In that case a new row is inflated
        // and its holder is stored in the tag, so later calls can skip findViewById.
        if (convertView == null) {
            Context context = parent.getContext();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_list_dialog, parent, false);
            holder = new ViewHolder();
            holder.mIvIcon = (ImageView) convertView.findViewById(R.id.iv_item_custom_list_dialog_icon);
            holder.mTvContent = (TextView) convertView.findViewById(R.id.tv_item_custom_list_dialog_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initData(holder, position);
        return convertView;
    }

    private void initData(ViewHolder holder, int position) {
        switch (mode) {
            case CustomListDialog.MODE_SIGNAL_TEXT:
                // In text mode the icon is hidden, so the text takes the whole row.
                holder.mIvIcon.setVisibility(View.GONE);
                holder.mTvContent.setVisibility(View.VISIBLE);
                holder.mTvContent.setText(signalTextList.get(position));
                break;
            case CustomListDialog.MODE_IMAGE_TEXT:
                holder.mIvIcon.setVisibility(View.VISIBLE);
                holder.mTvContent.setVisibility(View.VISIBLE);
                // Text and icon are cleared first, so a recycled row shows nothing from the
                // previous item when this item lacks one.
                holder.mTvContent.setText(null);
                holder.mIvIcon.setImageDrawable(null);
                if (!TextUtils.isEmpty(imageTextList.get(position).getText())) {
                    holder.mTvContent.setText(imageTextList.get(position).getText());
                }
                // The bitmap is set first and the resource afterwards, so when both exist the
                // resource is what shows. A resource id of 0 counts as no resource.
                if (imageTextList.get(position).getImageBitmap() != null) {
                    holder.mIvIcon.setImageBitmap(imageTextList.get(position).getImageBitmap());
                }
                if (imageTextList.get(position).getImageSource() != 0) {
                    holder.mIvIcon.setImageResource(imageTextList.get(position).getImageSource());
                }
                break;
        }
    }

    /**
     * Caches the row's two child views, so each view is looked up once per inflated row.
     */
    private class ViewHolder {

        ImageView mIvIcon;
        TextView mTvContent;
    }
}
