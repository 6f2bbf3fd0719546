/*
 * Base presenter that holds the attached view and the Rx subscriptions started for it. attachView
 * sets the view, addSubscribe collects subscriptions, and detachView unsubscribes all of them
 * before dropping the view. The callApi methods pass each error message straight on to the view.
 */
package com.cyvono.wogogo.BaseStructure.MVP_Framework;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends IView> implements IPresenter<V> {

    protected V mView;

    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        onUnSubscribe();
        mView = null;
    }

    public void addSubscribe(Subscription subscription) {
        // Created lazily, and created again after onUnSubscribe, because an unsubscribed
        // CompositeSubscription unsubscribes anything added to it later at once.
        if (mCompositeSubscription == null) mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(subscription);
    }

    public void onUnSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    @Override
    public void callApiFail(String errorMessage) {
        mView.callApiFail(errorMessage);
    }

    @Override
    public void callApiVersionUpdate(String errorMessage) {
        mView.callApiFail(errorMessage);
    }

    @Override
    public void callApiTokenExpire(String errorMessage) {
        mView.callApiTokenExpire(errorMessage);
    }

    @Override
    public void callApiException(String errorMessage) {
        mView.callApiException(errorMessage);
    }
}
