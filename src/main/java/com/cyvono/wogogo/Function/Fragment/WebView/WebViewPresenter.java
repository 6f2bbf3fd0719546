/*
 * Presenter bound to WebViewContract.View; it adds nothing to what BasePresenter provides.
 */
package com.cyvono.wogogo.Function.Fragment.WebView;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;

public class WebViewPresenter extends BasePresenter<WebViewContract.View> implements WebViewContract.Presenter {

}
