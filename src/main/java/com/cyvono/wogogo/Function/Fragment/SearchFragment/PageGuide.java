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
        // Inflated without a parent, so the XML root's layout params are ignored. The view is then
        // added as this page's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.page_view_rv, null);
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
