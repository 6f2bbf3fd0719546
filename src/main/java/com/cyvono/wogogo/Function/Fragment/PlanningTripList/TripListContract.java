/*
 * Declares the view and presenter roles of the trip list screen: the view gets nearby-place
 * results and text-search results, each flagged as either replacing or appending to the shown
 * list.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripList;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.GooglePlaceListBean;
import com.cyvono.wogogo.GsonBean.GoogleTextSearchBean;

public class TripListContract {

  interface View extends IView {

    void placeListCallBack(GooglePlaceListBean googlePlaceListBean ,boolean isAddMore);

    void textSearchCallBack(GoogleTextSearchBean textSearchBean ,boolean addMore);
  }

  interface Presenter extends IPresenter<View> {


  }
}
