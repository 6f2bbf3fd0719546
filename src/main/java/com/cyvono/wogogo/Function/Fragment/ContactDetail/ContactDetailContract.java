/*
 * Declares the pair of interfaces linking the contact-detail screen and its presenter: the
 * presenter fetches the system country list and hands it to the view through setSystemCountryList.
 */
package com.cyvono.wogogo.Function.Fragment.ContactDetail;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean2.CountryCode;

import java.util.ArrayList;

public class ContactDetailContract {

    interface View extends IView {
        // 將Presenter取得到的資料傳到View

        // SystemCountry
        void setSystemCountryList(ArrayList<CountryCode> countryCodes);

    }

    interface Presenter extends IPresenter<View> {
        // MVP架構需要，帶有打Api的方法
        // 透過Presenter取的資料內容

        // SystemCountry
        void callApiGetSystemCountry();

    }


}
