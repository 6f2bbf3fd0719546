/*
 * Empty Presenter and View interfaces that tie the create-plan presenter to its view through the
 * MVP base types.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

/**
 * 建立行程規劃版型
 */
public class MyTravelPlanNewContract {
    
    interface Presenter extends IPresenter<View> {
        
    }
    
    interface View extends IView {
    
    }
}
