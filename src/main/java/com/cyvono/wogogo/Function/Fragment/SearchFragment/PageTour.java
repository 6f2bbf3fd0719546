/*
 * Holds one RecyclerView page for the search screen. It inflates the shared list layout and
 * exposes that list through getRecyclerView; refresh does nothing.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvono.wogogo.CustomView.HotFixRecyclerView;
import com.cyvono.wogogo.R;

public class PageTour extends PageView {

    private HotFixRecyclerView rvTour;

    public PageTour(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.page_view_rv, this, false);
        // Same layout and id as the guide page; each page inflates its own copy.
        rvTour = (HotFixRecyclerView) view.findViewById(R.id.rv_guide);

        addView(view);
    }


    @Override
    public HotFixRecyclerView getRecyclerView() {
        return rvTour;
    }

    @Override
    public void refresh() {

    }
}
