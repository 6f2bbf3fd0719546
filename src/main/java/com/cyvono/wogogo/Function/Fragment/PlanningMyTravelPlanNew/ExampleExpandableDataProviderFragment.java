package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.PlanListExpandableDataProvider;
import com.cyvono.wogogo.Model.TravelPlanningModel;
import com.cyvono.wogogo.wogogoUtils.DraggableSwipeableList.data.AbstractExpandableDataProvider;

/**
 * Headless fragment holding the days and stops of the plan being edited, built from the plan last
 * loaded through TravelPlanningModel.
 */
public class ExampleExpandableDataProviderFragment extends Fragment {

    private AbstractExpandableDataProvider mDataProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        mDataProvider = new PlanListExpandableDataProvider(TravelPlanningModel.getInstance().getUsrTravelByIDBean());
    }

    public AbstractExpandableDataProvider getDataProvider() {
        return mDataProvider;
    }
}
