/*
 * Pairs a view interface and a presenter interface for an MVP screen. The presenter exposes calls
 * for a picture upload, reading and saving user setup, and fetching system countries, and the view
 * offers a setup-data hook and a setter for a CountryCode list.
 */
package com.cyvono.wogogo.Function.Fragment.DrawerProFile;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean2.CountryCode;

import java.util.ArrayList;

public class ProfileContract {
    interface View extends IView {
        void initUserSetupData();
        void setSystemCountryList(ArrayList<CountryCode> countryList);
    }

    interface Presenter extends IPresenter<ProfileContract.View>{
        void callApiUsrPicUploadService(String picUri);
        void callApiGetUsrSetup();
        void callApiSetUserSetup(String updCreditCardInfo, String creditCardId, String removeCreditCardInfo);
        void callApiGetSystemCountry();
    }
}
