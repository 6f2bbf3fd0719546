/*
 * Shows a list of strings, one simple_list_item_1 row each, and each item is the string itself.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvono.wogogo.Function.Fragment.Planning.BasePlanListAdapter;

import java.util.ArrayList;

/**
 * The place type labels of the filter panel; getItem is the label itself.
 */
public class TypeListAdapter extends BasePlanListAdapter<String> {

    public TypeListAdapter(ArrayList<String> typeList) {
        // Keeps the given list itself as mList rather than a copy.
        super(null);
        mList = typeList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the root view of simple_list_item_1 is a TextView.
        TextView view = (TextView) inflate(convertView, parent, android.R.layout.simple_list_item_1);
        view.setText(getItem(position));
        return view;
    }
}
