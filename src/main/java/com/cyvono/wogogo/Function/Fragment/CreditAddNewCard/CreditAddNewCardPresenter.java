/*
 * Sends a new credit card's details to the server and passes the outcome to the view.
 * callApiAddCreditCard shows a progress dialog, builds an RxJava subscriber, hands it and the card
 * fields to HttpMethods2, then registers it with the base presenter. A result goes to
 * backToListPage, an error goes to ResponseError.handle, and the dialog closes when the stream
 * completes or fails.
 */
package com.cyvono.wogogo.Function.Fragment.CreditAddNewCard;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;

import rx.Subscriber;

public class CreditAddNewCardPresenter extends BasePresenter<CreditAddNewCardContract.View> implements CreditAddNewCardContract.Presenter {

    @Override
    public void callApiAddCreditCard(String cardNum, String cardFirstName, String cardLastName, String expiryDate,String ccv){

        // Shown before the request starts; only onCompleted or onError closes it, whichever ends
        // the stream.
        mView.showProgressDialog();

        Subscriber<HttpResult_obj<String>> subscriber = new Subscriber<HttpResult_obj<String>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }
            @Override
            public void onError(Throwable e) {
                // The error is reported to the view before the dialog is dismissed.
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }
            @Override
            public void onNext(HttpResult_obj<String> stringHttpResult_without) {
                mView.backToListPage(stringHttpResult_without);
            }
        };
        HttpMethods2.getInstance().addUsrCreditCardInfo(subscriber,cardNum,cardFirstName,cardLastName,expiryDate,ccv);
        // Registered with BasePresenter after the request call so the base class holds the
        // subscription.
        addSubscribe(subscriber);
    }

}
