/*
 * MVP contract for passport verification. Presenter sends ten String fields to the API, and the
 * View has a single callback to update its button state.
 */
package com.cyvono.wogogo.Function.Fragment.DrawerVerifyPage;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class VerifyPageContract {

    interface View extends IView {
        void updateBtnStatus();
    }

    interface Presenter extends IPresenter<View> {
        void callApiUpdatePassportData(String countryCode, String passportNumber, String personalNumber, String expiryDate, String issueCountry, String lastName, String firstName, String birthDate, String gender, String nationality);
    }
}
