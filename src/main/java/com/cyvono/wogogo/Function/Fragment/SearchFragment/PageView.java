/*
 * Base for search pages: a RelativeLayout that each page fills, which must supply refresh and its
 * RecyclerView.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

public abstract class PageView extends RelativeLayout {

    public PageView(Context context) {
        super(context);
    }

    public abstract void refresh();

    public abstract RecyclerView getRecyclerView();
}
