/*
 * ViewGroup that sizes every child to the same cell, square unless the height is bounded, and
 * places child i at column i % 7 and row i / 7.
 */
package com.cyvono.wogogo.CustomView.CalendarPicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows of 7 equal cells, in the order they were added.
 */
public class GridView extends ViewGroup {

    private static final int COLUMNS = 7;

    public GridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rounds up: 31 children give (31 + 6) / 7 = 5 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        // Integer division leaves width % 7 pixels unused at the right edge.
        int cellWidth = width / COLUMNS;
        int cellHeight = cellWidth;
        if (rows > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // A bounded height shrinks the cells to fit: width 700 gives 100 px cells, but a 420
            // px limit over 6 rows makes them 70 px high.
            cellHeight = Math.min(cellWidth, MeasureSpec.getSize(heightMeasureSpec) / rows);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, cellHeight * rows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % COLUMNS) * child.getMeasuredWidth();
            int top = (i / COLUMNS) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
