/*
 * Loads the user's setup for a locale, copies it into the MyInfo singleton, then notifies the rest
 * of the app and the view. callApiGetUsrSetup shows a progress dialog, passes a subscriber to
 * HttpMethods2 and registers it with addSubscribe. The subscriber's callbacks close the dialog on
 * either finishing path. Data flows from the GetUsrSetup response into shared MyInfo state before
 * any notification goes out.
 */
package com.cyvono.wogogo.Function.Fragment.MyInfoPage;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean2.GetUsrSetup;
import com.cyvono.wogogo.Model.MyInfo;

import rx.Subscriber;

public class MyInfoPagePresenter extends BasePresenter<MyInfoPageContract.View> implements MyInfoPageContract.Presenter {

    @Override
    public void callApiGetUsrSetup(String localeLang) {

        // Shown before the request starts; onCompleted or onError closes it, and under the Rx
        // contract only one of them ends a stream.
        mView.showProgressDialog();

        Subscriber<GetUsrSetup> subscriber = new Subscriber<GetUsrSetup>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
                // Error reporting is left to ResponseError with the view; initUserSetupData is not
                // called, and the MyInfo singleton is left unchanged on this path.
                ResponseError.handle(e,mView);
                TLog.d("ooxx","callApiGetUsrSetup e : "+e.getMessage());
            }

            @Override
            public void onNext(final GetUsrSetup usrSetup) {
                TLog.e("ooxx","callApiGetUsrSetup "+usrSetup.getUsrName());

                // basic data
                MyInfo.getInstance().setUsrName(usrSetup.getUsrName());
                MyInfo.getInstance().setUsrPic(usrSetup.getUsrPic());
                MyInfo.getInstance().setEmail(usrSetup.getEmail());
                MyInfo.getInstance().setBirthday(usrSetup.getBirthday());
                MyInfo.getInstance().setCountry(usrSetup.getCountry());
                MyInfo.getInstance().setPhoneNumber(usrSetup.getPhoneNumber());
                MyInfo.getInstance().setSex(usrSetup.getSex());
                MyInfo.getInstance().setPhoneArea(usrSetup.getPhoneArea());

                MyInfo.getInstance().setUserNameFirst(usrSetup.getUserNameFirst());

                // special data
                MyInfo.getInstance().setUniqeAct(usrSetup.getUniqeAct());
                MyInfo.getInstance().setLocalList(usrSetup.getLocal());
                MyInfo.getInstance().setLangList(usrSetup.getLang());

                // isVerify
                boolean isEmailVerify = usrSetup.getMailVerify().equals("1");
                boolean isPhoneVerify = usrSetup.getPhoneVerify().equals("1");
                boolean isPassportVerify = usrSetup.getPassportVerify().equals("1");
                MyInfo.getInstance().setIsEmailVerified(isEmailVerify);
                MyInfo.getInstance().setIsPhoneVerified(isPhoneVerify);
                MyInfo.getInstance().setIsPassportVerified(isPassportVerify);

                RxBus.getInstance().post(new RxBusEvent.UserInfoAPI()); // notify subscribers before initializing the view
                // Runs after MyInfo is fully filled, so the view can read every field set above.
                mView.initUserSetupData();
            }
        };

        HttpMethods2.getInstance().getUserSetupService(subscriber,localeLang);

        addSubscribe(subscriber);
    }
}
