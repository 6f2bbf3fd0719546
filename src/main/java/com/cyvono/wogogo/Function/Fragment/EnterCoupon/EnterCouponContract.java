/*
 * Defines the coupon-check MVP pair: the presenter takes a code string, and the view gets the
 * whole HttpResult_obj so it can check the return code itself.
 */
package com.cyvono.wogogo.Function.Fragment.EnterCoupon;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.ChkCouponBean;

public class EnterCouponContract {

    interface View extends IView {

        void ChkCouponBack(HttpResult_obj<ChkCouponBean> obj);

    }

    interface Presenter extends IPresenter<View> {

        void callApiChkCoupon(String chkcoupon);
    }
}
