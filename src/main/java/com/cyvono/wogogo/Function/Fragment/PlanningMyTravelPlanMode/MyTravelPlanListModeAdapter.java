/*
 * Builds the same itinerary rows as MyTravelPlanNewAdapter over the same kind of data provider,
 * but with mEditable switched off for viewing.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode;

import android.content.Context;

import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew.MyTravelPlanNewAdapter;
import com.cyvono.wogogo.wogogoUtils.DraggableSwipeableList.data.AbstractExpandableDataProvider;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

/**
 * The itinerary adapter in read-only form: the same rows without drag or edit buttons.
 */
public class MyTravelPlanListModeAdapter extends MyTravelPlanNewAdapter {

    /**
     * Adds nothing to the parent's listener; it gives hosts of this mode a type of their own to
     * implement.
     */
    public interface EventListener extends MyTravelPlanNewAdapter.EventListener {
    }

    public MyTravelPlanListModeAdapter(Context context, RecyclerViewExpandableItemManager expandableItemManager,
                                       AbstractExpandableDataProvider dataProvider) {
        super(context, expandableItemManager, dataProvider);
        // Set after the parent constructor has run, so that constructor still sees the parent's
        // value.
        mEditable = false;
    }
}
