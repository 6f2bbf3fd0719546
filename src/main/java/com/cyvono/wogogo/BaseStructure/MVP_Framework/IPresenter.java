/*
 * Presenter contract for one IView type: attachView and detachView bracket the view's lifetime.
 */
package com.cyvono.wogogo.BaseStructure.MVP_Framework;

public interface IPresenter<T extends IView> {

    void attachView(T mView);

    void detachView();

    void callApiFail(String errorMessage);

    void callApiVersionUpdate(String errorMessage);

    void callApiTokenExpire(String errorMessage);

    void callApiException(String errorMessage);
}
