/*
 * Pairs the phone reset view and presenter. The presenter updates the phone number in two calls
 * told apart by fun, and it loads the country code list. The view receives that list and is told
 * when to return to the profile page.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetPhone;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean2.CountryCode;

import java.util.ArrayList;

public class ResetPhoneContract {

    interface Presenter extends IPresenter<View> {
        /**
         * fun is sent as a string: the fragment passes "0" without a code and "1" with the code
         * typed into the grid.
         */
        void callApiUpdatePhoneNumber(String fun, String origPhoneArea, String phone, String verCode, String lang);

        void callApiUpdateUserSetup();

        void callApiGetSystemCountryList();
    }

    interface View extends IView {
        void backToProfilePage();

        void setSystemCountryList(ArrayList<CountryCode> systemCountryList);
    }
}
