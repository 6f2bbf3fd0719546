package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView as tall as its rows, up to android:maxHeight when the layout gives one, so that it
 * also shows all rows inside a ScrollView.
 */
public class MaxHeightListView extends ListView {

    private int maxHeight = Integer.MAX_VALUE >> 2;

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = ta.getDimensionPixelSize(0, maxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
