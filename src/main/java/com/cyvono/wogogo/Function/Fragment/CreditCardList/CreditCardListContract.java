/*
 * MVP contract of the credit card list screen. Presenter holds the API calls and, as an IPresenter
 * of View, works against the View callbacks, which take the card list, the delete return code and
 * the order update and confirm results. Both interfaces are package-private, so only classes in
 * this package can implement them.
 */
package com.cyvono.wogogo.Function.Fragment.CreditCardList;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.ConfirmOrderBean;
import com.cyvono.wogogo.GsonBean.CreditCardDetailBean;
import com.cyvono.wogogo.GsonBean2.UpdOrder;

import java.util.ArrayList;
import java.util.List;

public class CreditCardListContract {

    interface View extends IView {
        void updateCreditCardList(List<CreditCardDetailBean> beans);

        /**
         * Receives a plain int return code, not a parsed result object.
         */
        void delUsrCCInfoBack(int rtnCode);

        void updOrderBack(HttpResult_obj<UpdOrder> resultObj);

        void confirmOrderBack(HttpResult_obj<ConfirmOrderBean> result);
    }

    interface Presenter extends IPresenter<View> {
        void callApiGetUserAllApiData();

        void callApiDelUsrCCInfo(String ID);

        /**
         * Every parameter after orderDateArray is a String, so callers must keep this exact order;
         * swapped arguments still compile.
         */
        void callApiUpdOrder(ArrayList<String> orderDateArray, String TGAccount, String meetPlace,
                             String meetPlace_X, String meetPlace_Y, String furtherNotice, String travelPlanId, String travelProductType,
                             String travelPeriodId, String couponId, String needRefund, String couponDeduction,
                             String totalAmount, String peopleCount, String contactName, String ContactEmail,
                             String contactNumber, String creditCardNumber, String updCreditCardInfo, String creditCardId,
                             String updContactInfo, String carNotice, String placeId);

        /**
         * The same caution applies here: eleven String arguments, checked only by position.
         */
        void callApiConfirmOrder(String couponId, String orderId, String needRefund,
                                 String needContactInfo, String contactName, String contactEmail, String contactNumber,
                                 String creditCardNumber, String creditCardInfo, String creditCardId, String furtherNotice);
    }
}
