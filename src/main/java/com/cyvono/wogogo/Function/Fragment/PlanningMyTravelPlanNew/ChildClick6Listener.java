/*
 * Sends a click on a view in a child row to MyTravelPlanNewAdapter.onBindChildClick6, with the
 * child view holder, the group and child positions saved when it was built, and the clicked view.
 * It keeps no state beyond these final fields and adds no logic of its own.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import android.view.View;


final class ChildClick6Listener implements View.OnClickListener {
    private final MyTravelPlanNewAdapter adapter;
    private final MyTravelPlanNewAdapter.MyChildViewHolder holder;
    private final int groupPosition;
    /**
     * The positions cannot change after construction. A stale listener on a reused holder still
     * reports the row it was made for, for example group 0 and child 3.
     */
    private final int childPosition;

    private ChildClick6Listener(MyTravelPlanNewAdapter myTravelPlanNewAdapter, MyTravelPlanNewAdapter.MyChildViewHolder myChildViewHolder, int groupPosition, int childPosition) {
        this.adapter = myTravelPlanNewAdapter;
        this.holder = myChildViewHolder;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    private static View.OnClickListener get$Lambda(MyTravelPlanNewAdapter myTravelPlanNewAdapter, MyTravelPlanNewAdapter.MyChildViewHolder myChildViewHolder, int groupPosition, int childPosition) {
        return new ChildClick6Listener(myTravelPlanNewAdapter, myChildViewHolder, groupPosition, childPosition);
    }

    public static View.OnClickListener lambdaFactory$(MyTravelPlanNewAdapter myTravelPlanNewAdapter, MyTravelPlanNewAdapter.MyChildViewHolder myChildViewHolder, int groupPosition, int childPosition) {
        // Each call creates a new listener, so earlier listeners keep their own captured
        // positions.
        return new ChildClick6Listener(myTravelPlanNewAdapter, myChildViewHolder, groupPosition, childPosition);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onBindChildClick6(this.holder, this.groupPosition, this.childPosition, view);
    }
}
