/*
 * Headless fragment that keeps a PlanListExpandableDataProvider alive across configuration
 * changes. It retains its own instance in onCreate, and getDataProvider hands the same provider to
 * whoever looks the fragment up.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyvono.wogogo.wogogoUtils.DraggableSwipeableList.data.AbstractExpandableDataProvider;

//要保留指数数据
public class PlanListExpandableDataProviderFragment extends Fragment{
    
    private PlanListExpandableDataProvider mDataProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, the provider created on the next line is kept instead
        // of rebuilt on recreation.
        setRetainInstance(true);
        mDataProvider = new PlanListExpandableDataProvider();
    }

    public AbstractExpandableDataProvider getDataProvider() {
        return mDataProvider;
    }
}
