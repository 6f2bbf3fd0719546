/*
 * Runs the network calls behind a credit-card screen (loading the user's saved cards, deleting
 * one, updating an order, confirming an order) and hands each result to the view. Every call
 * follows one pattern: show a progress dialog, build an RxJava Subscriber whose terminal callbacks
 * close it, pass that Subscriber and the request arguments to the HttpMethods2 singleton, then
 * register it with addSubscribe from BasePresenter. Only the order update does extra work on
 * success, logging a purchase event through FoxTool.
 */
package com.cyvono.wogogo.Function.Fragment.CreditCardList;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.FOX.FoxTool;
import com.cyvono.wogogo.GsonBean.ConfirmOrderBean;
import com.cyvono.wogogo.GsonBean.CreditCardDetailBean;
import com.cyvono.wogogo.GsonBean2.UpdOrder;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CreditCardListPresenter extends BasePresenter<CreditCardListContract.View> implements CreditCardListContract.Presenter {

    private String TAG = getClass().getSimpleName();

    /**
     * Fetches the saved cards and passes the list unchanged to updateCreditCardList. The dialog is
     * closed by whichever terminal callback, onCompleted or onError, ends the stream.
     */
    @Override
    public void callApiGetUserAllApiData() {
        mView.showProgressDialog();
        Subscriber subscriber = new Subscriber<List<CreditCardDetailBean>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The throwable goes to ResponseError.handle together with the view before the
                // dialog closes, because in RxJava 1 onError ends the stream in place of
                // onCompleted.
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(List<CreditCardDetailBean> cardDetailBeen) {
                mView.updateCreditCardList(cardDetailBeen);
            }
        };
        HttpMethods2.getInstance().getUserCreditCardDetailService(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Deletes the saved card with this ID. Only the return code reaches the view, so
     * delUsrCCInfoBack has nothing but that code to judge success by.
     */
    @Override
    public void callApiDelUsrCCInfo(String ID) {
        mView.showProgressDialog();
        Subscriber subscriber = new Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(HttpResult_obj httpResult_obj) {
                mView.delUsrCCInfoBack(httpResult_obj.getRtnCode());
            }
        };
        HttpMethods2.getInstance().delUsrCCInfoService(subscriber, ID);
        addSubscribe(subscriber);
    }

    /**
     * Submits the order changes. The view gets the full result through updOrderBack whatever its
     * return code.
     */
    @Override
    public void callApiUpdOrder(ArrayList<String> orderDateArray, String TGAccount, String meetPlace,
                                String meetPlace_X, String meetPlace_Y, String furtherNotice, String travelPlanId, String travelProductType,
                                String travelPeriodId, String couponId, String needRefund, String couponDeduction,
                                String totalAmount, String peopleCount, String contactName, String ContactEmail,
                                String contactNumber, String creditCardNumber, String updCreditCardInfo, String creditCardId,
                                String updContactInfo, String carNotice, String placeId) {
        mView.showProgressDialog();
        Subscriber subscriber = new Subscriber<HttpResult_obj<UpdOrder>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(HttpResult_obj<UpdOrder> httpResult_obj) {
                // Only a return code of 1 records a purchase event. Other codes go straight to
                // updOrderBack.
                if (httpResult_obj.getRtnCode() == 1) {

                    // The event amount is couponDeduction when needRefund is exactly "1",
                    // otherwise totalAmount. For example, needRefund "1", couponDeduction "150"
                    // and totalAmount "900" give 150.0. needRefund must be non-null and the chosen
                    // string numeric, or equals or parseDouble throws here.
                    double convertPricePrice;
                    if (needRefund.equals("1")) {
                        convertPricePrice = Double.parseDouble(couponDeduction);
                    } else {
                        convertPricePrice = Double.parseDouble(totalAmount);
                    }

                    // The order id is read from the result's obj, so a code-1 result must carry a
                    // non-null UpdOrder.
                    FoxTool.setFoxPurchaseEvent("付費", 9745, MyInfo.getInstance().getUniqeAct()
                            , convertPricePrice, httpResult_obj.getObj().getOrderId());
                }

                mView.updOrderBack(httpResult_obj);
            }
        };

        // Two empty strings fill the arguments updOrderService takes between carNotice and
        // placeId. Every other value is forwarded in the order declared.
        HttpMethods2.getInstance().updOrderService(subscriber, orderDateArray, TGAccount, meetPlace,
                meetPlace_X, meetPlace_Y, furtherNotice, travelPlanId, travelProductType, travelPeriodId, couponId,
                needRefund, couponDeduction, totalAmount, peopleCount, contactName, ContactEmail, contactNumber,
                creditCardNumber, updCreditCardInfo, creditCardId, updContactInfo, carNotice, "", "", placeId);

        addSubscribe(subscriber);
    }

    /**
     * Confirms an existing order. Unlike the update, every result goes straight to
     * confirmOrderBack with no return-code check or event.
     */
    @Override
    public void callApiConfirmOrder(String couponId, String orderId, String needRefund,
                                    String needContactInfo, String contactName, String contactEmail, String contactNumber,
                                    String creditCardNumber, String creditCardInfo, String creditCardId, String furtherNotice) {
        mView.showProgressDialog();
        Subscriber subscriber = new Subscriber<HttpResult_obj<ConfirmOrderBean>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(HttpResult_obj<ConfirmOrderBean> httpResult_obj) {

                mView.confirmOrderBack(httpResult_obj);
            }
        };

        HttpMethods2.getInstance().confirmOrderService(subscriber, couponId, orderId, needRefund,
                needContactInfo, contactName, contactEmail, contactNumber, creditCardNumber, creditCardInfo,
                creditCardId, furtherNotice);

        addSubscribe(subscriber);
    }
}
