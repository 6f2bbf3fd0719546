/*
 * Drives the guide-collection screen's network calls through HttpMethods2 and reports the results
 * to the view. Each call shows the progress dialog first and closes it on completion or on error.
 * Errors are passed to ResponseError.handle together with the view. A successful update (return
 * code 1) chains into a fresh list fetch, so the view sees the reloaded list through
 * getGuidesCallBack.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionGuide;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean2.GetCollectListBean;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import java.util.List;

import rx.Subscriber;

public class CollectionGuidesPresenter extends BasePresenter<CollectionGuideContract.View> implements CollectionGuideContract.Presenter
{
    private String TAG = getClass().getSimpleName();

    @Override
    public void callApiGetCollectGuides() {
        // mView must already be attached, since it is used here and inside every callback.
        mView.showProgressDialog();

        Subscriber<List<GetCollectListBean>> subscriber = new Subscriber<List<GetCollectListBean>>()
        {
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
            public void onNext(List<GetCollectListBean> rspCollectionGuide_list) {
                TLog.e(TAG, "JJJ ____getTravelBeen size____ = " + rspCollectionGuide_list.size());
                mView.getGuidesCallBack(rspCollectionGuide_list);
            }
        };

        // Requests the list in the language that LangConvert reports for the API.
        HttpMethods2.getInstance().getCollectListService(subscriber, LangConvert.getWogogoApiLang());
        addSubscribe(subscriber);
    }

    @Override
    public void callApiUpdCollectGuides(String guide_uid, String type) {
        mView.showProgressDialog();

        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>()
        {
            @Override
            public void onCompleted()
            {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e)
            {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(HttpResult_obj rtn)
            {
                // Reload the list once the update succeeded
                if (rtn.getRtnCode() == 1)
                    callApiGetCollectGuides();
            }
        };

        // The argument order differs from this method's parameters: type is passed before
        // guide_uid.
        HttpMethods2.getInstance().updCollectListService(subscriber, type, guide_uid);
        addSubscribe(subscriber);
    }
}
