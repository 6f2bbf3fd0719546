/*
 * Popup that wraps a single white ListView. The constructor builds the list and routes row taps to
 * the listener, setPopupWindowsList fills the rows with strings, and the caller shows the popup.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * A full-width drop-down list of strings; a tap reports the row's position.
 */
public class ListPopupWindow extends PopupWindow {

    private ListView listView;
    private OnPopupWindowItemClickListener onPopupWindowItemClickListener;

    public ListPopupWindow(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // The listener field is read when a row is tapped, so it may be set after construction;
        // while it is null, taps do nothing.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onPopupWindowItemClickListener != null) {
                onPopupWindowItemClickListener.onPopupWindowItemClick(view, position);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A transparent drawable keeps the popup frame invisible, so only the white list shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each call builds a new adapter that replaces any earlier rows; the positions reported to the
     * listener index into this list.
     */
    public void setPopupWindowsList(ArrayList<String> list) {
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, list));
    }

    public void setOnPopupWindowItemClickListener(OnPopupWindowItemClickListener onPopupWindowItemClickListener) {
        this.onPopupWindowItemClickListener = onPopupWindowItemClickListener;
    }

    public interface OnPopupWindowItemClickListener {
        void onPopupWindowItemClick(View view, int position);
    }
}
