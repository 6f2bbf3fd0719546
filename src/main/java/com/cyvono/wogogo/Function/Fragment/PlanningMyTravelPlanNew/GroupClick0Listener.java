/*
 * Sends a click on a view in a group row to MyTravelPlanNewAdapter.onBindGroupClick0, passing the
 * group view holder, the group position fixed at creation, and the clicked view. The adapter makes
 * it through lambdaFactory$, and onClick only delegates.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import android.view.View;


final class GroupClick0Listener implements View.OnClickListener {
    private final MyTravelPlanNewAdapter adapter;
    private final MyTravelPlanNewAdapter.MyGroupViewHolder holder;
    /**
     * Captured once in the constructor. If the holder is rebound to another group without a new
     * listener, clicks keep reporting this group, for example 2 instead of its new position.
     */
    private final int groupPosition;

    private GroupClick0Listener(MyTravelPlanNewAdapter myTravelPlanNewAdapter, MyTravelPlanNewAdapter.MyGroupViewHolder myGroupViewHolder, int groupPosition) {
        this.adapter = myTravelPlanNewAdapter;
        this.holder = myGroupViewHolder;
        this.groupPosition = groupPosition;
    }

    private static View.OnClickListener get$Lambda(MyTravelPlanNewAdapter myTravelPlanNewAdapter, MyTravelPlanNewAdapter.MyGroupViewHolder myGroupViewHolder, int groupPosition) {
        return new GroupClick0Listener(myTravelPlanNewAdapter, myGroupViewHolder, groupPosition);
    }

    public static View.OnClickListener lambdaFactory$(MyTravelPlanNewAdapter myTravelPlanNewAdapter, MyTravelPlanNewAdapter.MyGroupViewHolder myGroupViewHolder, int groupPosition) {
        // Every call returns a new listener holding its own copies of the adapter, holder and
        // position.
        return new GroupClick0Listener(myTravelPlanNewAdapter, myGroupViewHolder, groupPosition);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onBindGroupClick0(this.holder, this.groupPosition, view);
    }
}
