package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvono.wogogo.CustomView.HotFixRecyclerView;
import com.cyvono.wogogo.R;

public class PageGuide extends PageView {

    private HotFixRecyclerView rvGuide;

    public PageGuide(Context context) {
        super(context);
        // Inflated against this page, so the XML root keeps its match_parent size. The view is then
        // added as this page's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.page_view_rv, this, false);
        rvGuide = (HotFixRecyclerView) view.findViewById(R.id.rv_guide);

        addView(view);
    }


    @Override
    public HotFixRecyclerView getRecyclerView() {
        return rvGuide;
    }

    @Override
    public void refresh() {

    }
}
