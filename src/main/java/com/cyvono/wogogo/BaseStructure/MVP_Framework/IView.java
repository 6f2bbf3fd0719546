package com.cyvono.wogogo.BaseStructure.MVP_Framework;

import android.content.Context;

/**
 * Callbacks a presenter uses to report API progress and results; BaseFragment implements them with
 * a progress dialog and toasts.
 */
public interface IView {


    /**
     * 顯示進度條
     */
    void showProgressDialog();

    /**
     * 關閉進度條
     */
    void closeProgressDialog();

    /**
     * 網路連線異常 Toast
     */
    void showNetworkDisconnectToast();

    /**
     * Call Api Success But Return Error Code and Message 自訂錯誤訊息 Toast
     */
    void callApiFail(String errorMessage);

    /**
     * Call Api Success But Return Error Code such as 403
     */
    void callApiError(int resultCode);

    /**
     * Token 認證異常 Toast 並從新登入
     */
    void callApiTokenExpire(String errorMessage);

    /**
     * Api Exception Toast errorMessage
     */
    void callApiException(String errorMessage);

    /**
     * In BaseFragment this returns the attached Activity, which is null before onAttach.
     */
    Context getContext();

}
