/*
 * Pairs a view type and a presenter type for the web page fragment; both interfaces add nothing
 * beyond IView and IPresenter.
 */
package com.cyvono.wogogo.Function.Fragment.WebView;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

// MVP
public class WebViewContract {
    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {
    }
}
