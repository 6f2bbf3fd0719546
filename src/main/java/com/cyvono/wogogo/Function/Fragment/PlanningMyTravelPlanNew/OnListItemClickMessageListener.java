/*
 * Callback reporting a click on a list item view with its position.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import android.view.View;

public interface OnListItemClickMessageListener {
    
    void onItemClicked(View v, int position);

}
