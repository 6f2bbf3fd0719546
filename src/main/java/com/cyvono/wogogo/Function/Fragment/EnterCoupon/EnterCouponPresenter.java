/*
 * Runs the coupon check: it shows the progress dialog, calls HttpMethods2.chkCouponService with
 * the entered code, and hands each reply to the view. Both completion and error close the dialog.
 */
package com.cyvono.wogogo.Function.Fragment.EnterCoupon;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.ChkCouponBean;

import rx.Subscriber;

public class EnterCouponPresenter extends BasePresenter<EnterCouponContract.View> implements EnterCouponContract.Presenter {

    @Override
    public void callApiChkCoupon(String chkcoupon) {
        mView.showProgressDialog();
        Subscriber<HttpResult_obj<ChkCouponBean>> rxSubConfirmOrder = new Subscriber<HttpResult_obj<ChkCouponBean>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
                ResponseError.handle(e, mView);
            }

            @Override
            public void onNext(HttpResult_obj<ChkCouponBean> chkCouponBean) {
                // Every reply, success or not, goes through handleErrorMessage before the view
                // sees it; the view then acts only on return code 1.
                ResponseError.handleErrorMessage(mView.getContext(), chkCouponBean);
                mView.ChkCouponBack(chkCouponBean);
            }
        };
        HttpMethods2.getInstance().chkCouponService(rxSubConfirmOrder, chkcoupon);
        // Registered with the base presenter after the call has been started.
        addSubscribe(rxSubConfirmOrder);
    }
}
