/*
 * Sends a click on a view in a child row to MyTravelPlanNewAdapter.onBindChildClick3 with the
 * child view holder it was built with and the clicked view. It carries no row position, so
 * whatever the adapter's handler needs about the row must come from the holder.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import android.view.View;


final class ChildClick3Listener implements View.OnClickListener {
    private final MyTravelPlanNewAdapter adapter;
    private final MyTravelPlanNewAdapter.MyChildViewHolder holder;

    private ChildClick3Listener(MyTravelPlanNewAdapter myTravelPlanNewAdapter, MyTravelPlanNewAdapter.MyChildViewHolder myChildViewHolder) {
        this.adapter = myTravelPlanNewAdapter;
        this.holder = myChildViewHolder;
    }

    private static View.OnClickListener get$Lambda(MyTravelPlanNewAdapter myTravelPlanNewAdapter, MyTravelPlanNewAdapter.MyChildViewHolder myChildViewHolder) {
        return new ChildClick3Listener(myTravelPlanNewAdapter, myChildViewHolder);
    }

    public static View.OnClickListener lambdaFactory$(MyTravelPlanNewAdapter myTravelPlanNewAdapter, MyTravelPlanNewAdapter.MyChildViewHolder myChildViewHolder) {
        // Builds a new listener per call. The holder reference stays fixed for that listener's
        // lifetime.
        return new ChildClick3Listener(myTravelPlanNewAdapter, myChildViewHolder);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onBindChildClick3(this.holder, view);
    }
}
