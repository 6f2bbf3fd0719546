/*
 * Defines the guide-collection MVP contract. The presenter fetches the collected guide list or
 * updates one guide's collection entry, and the view receives either the list or the update's
 * return code.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionGuide;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean2.GetCollectListBean;

import java.util.List;

public class CollectionGuideContract {

    interface View extends IView {
        void getGuidesCallBack(List<GetCollectListBean> rspObject);
        void updGuideCollectionBack(int rtnCode);
    }

    interface Presenter extends IPresenter<View> {
        void callApiGetCollectGuides();
        void callApiUpdCollectGuides(String guide_uid, String type);
    }
}
