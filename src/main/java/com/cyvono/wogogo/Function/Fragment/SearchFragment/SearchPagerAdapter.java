/*
 * Pages a ViewPager through a list of ready-made page views, one page per list entry, in list
 * order.
 */
package com.cyvono.wogogo.Function.Fragment.SearchFragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the search pages in list order: the guide page first, then the tour page.
 */
public class SearchPagerAdapter extends PagerAdapter {

    private List<PageView> pageList = new ArrayList<>();

    public SearchPagerAdapter(Context context) {
    }

    /**
     * Keeps the caller's list itself, not a copy, and tells the pager to rebuild its pages.
     */
    public void setData(List<PageView> pageList) {
        this.pageList = pageList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is its own key, so a match is an identity check.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the stored view to the pager and returns that same view as the key.
        container.addView(pageList.get(position));
        return pageList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
