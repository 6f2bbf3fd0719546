/*
 * RecyclerView with no behaviour of its own added; the two-argument constructor lets layouts
 * inflate it from XML.
 */
package com.cyvono.wogogo.CustomView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class HotFixRecyclerView extends RecyclerView {

    public HotFixRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
