/*
 * Pairs the booking list's view and presenter interfaces. The presenter issues the order-list and
 * tour-status requests, and hands each result back through the matching view callback.
 */
package com.cyvono.wogogo.Function.Fragment.BookingList;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.GetTourInStatusBean;
import com.cyvono.wogogo.GsonBean.GetUserOrderListBean;

import java.util.ArrayList;

public class BookingListContract {

    interface View extends IView {
        void updateOrderList(ArrayList<GetUserOrderListBean> getUserOrderListBeen);
        void GetTourInStatusApiBack(GetTourInStatusBean getTourInStatusBeen);
    }

    interface Presenter extends IPresenter<BookingListContract.View> {
        /**
         * orderStatusNumberList carries the status code strings produced by BookingFilterView. The
         * fragment always passes empty dates and txType "1".
         */
        void callGetUserOrderList(String startDate, String endDate, ArrayList<String> orderStatusNumberList, String keyword, String txType);
        void callApiGetTourInStatus();
    }
}
