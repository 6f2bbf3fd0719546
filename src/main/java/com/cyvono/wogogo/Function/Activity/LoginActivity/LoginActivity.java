/*
 * Runs the login flow: when created it builds a Google sign-in client, shows the social login
 * fragment and records an install event. Once a login path calls goHomePage with one of the FROM_
 * codes, three server requests go out: device registration with the push token, the user's
 * settings, and the country code list. The settings response fills the shared MyInfo singleton,
 * fires an analytics event chosen by the FROM_ code and login type, then opens the search screen
 * and closes this one. The country list is also stored in MyInfo, while the device registration
 * reply is ignored.
 */
package com.cyvono.wogogo.Function.Activity.LoginActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import co.cyberz.fox.Fox;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.Utils.Pub;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.FOX.FoxTool;
import com.cyvono.wogogo.Function.Activity.SearchStepsActivity.SearchActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.LoginSocial.SocialLoginFragment;
import com.cyvono.wogogo.GsonBean2.CountryCode;
import com.cyvono.wogogo.GsonBean2.GetUsrSetup;
import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import java.util.List;

import rx.Subscriber;

public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    private String TAG = this.getClass().getSimpleName();

    /**
     * Codes telling goHomePage which login path finished; callApiGetUsrSetup switches on them to
     * choose the analytics event.
     */
    public static final int FROM_EMAIL_LOGIN = 0;
    public static final int FROM_FORGET_PASSWORD = 1;
    public static final int FROM_REGISTER = 2;
    public static final int FROM_SOCIAL_LOGIN = 3;

    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The client is built before the first fragment is shown, so getGoogleClient returns a
        // non-null client from then on.
        createGoogleClient();
        replaceFragment(SocialLoginFragment.newInstance());
        Fox.trackInstall();
    }


    @Override
    public void initFooterBar() {
    }

    /**
     * enableAutoManage ties the client's connect and disconnect to this activity's lifecycle and
     * sends connection failures to onConnectionFailed below; it needs a FragmentActivity as its
     * first argument.
     */
    private void createGoogleClient() {
        // Configure sign-in to request the user's ID, email address, and basic profile. ID and
        // basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .build();

        // Build a GoogleApiClient with access to the Google Sign In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(MyApplication.getAppContext())
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Returns the client made in createGoogleClient; it is null only if called before onCreate has
     * run.
     */
    public GoogleApiClient getGoogleClient() {
        return mGoogleApiClient;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * 導向首頁 && 相關設定
     */
    public void goHomePage(int from) {
        // The push token comes straight from the Firebase instance ID, and the same API language
        // string is sent to both settings calls.
        callApiGetUsrDeviceID(FirebaseInstanceId.getInstance().getToken(), Pub.device_type_android, LangConvert.getWogogoApiLang());
        // Only this request leads on to the search screen; the other two calls' results do not
        // gate navigation.
        callApiGetUsrSetup(LangConvert.getWogogoApiLang(), from);
        callApiGetSystemCountryList();
    }


    /**
     * navigate to search activity.
     * 導向首頁 - 搜尋頁
     */
    private void intentToSearchActivity() {

        // Any bundle handed to the login screen under "Intent_Bundle" is passed on unchanged, so
        // data meant for the home page survives the login step.
        Bundle bundle = getIntent().getBundleExtra("Intent_Bundle");

        Intent intent = new Intent(this, SearchActivity.class);

        if (bundle != null) {
            intent.putExtra("Intent_Bundle", bundle);
        }

        startActivity(intent);
        // Finishing removes the login screen from the back stack, so pressing back on the search
        // page does not return here.
        finish();
    }


    /**
     * 取得個人設定
     *
     */
    public void callApiGetUsrSetup(final String lang, final int from) {

        Subscriber<GetUsrSetup> subscriber = new Subscriber<GetUsrSetup>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                // On failure no navigation happens and the cached profile is cleared, so the user
                // stays on the login screen with empty MyInfo data.
                ResponseError.handle(e, null);
                unsubscribe();
                MyInfo.getInstance().clearData();
                TLog.d("ooxx", "callApiGetUsrSetup e : " + e.getMessage());
            }

            @Override
            public void onNext(GetUsrSetup usrSetup) {

                TLog.e("ooxx", "callApiGetUsrSetup " + usrSetup.getUsrName());
                MyInfo.getInstance().setUsrName(usrSetup.getUsrName());
                MyInfo.getInstance().setUsrPic(usrSetup.getUsrPic());
                MyInfo.getInstance().setEmail(usrSetup.getEmail());
                MyInfo.getInstance().setBirthday(usrSetup.getBirthday());
                MyInfo.getInstance().setCountry(usrSetup.getCountry());
                MyInfo.getInstance().setPhoneNumber(usrSetup.getPhoneNumber());
                MyInfo.getInstance().setSex(usrSetup.getSex());
                MyInfo.getInstance().setPhoneArea(usrSetup.getPhoneArea());
                MyInfo.getInstance().setUserNameFirst(usrSetup.getUserNameFirst());
                MyInfo.getInstance().setUniqeAct(usrSetup.getUniqeAct());
                MyInfo.getInstance().setLocalList(usrSetup.getLocal());
                MyInfo.getInstance().setLangList(usrSetup.getLang());

                // A flag counts as verified only when the server sends exactly "1"; for example
                // "0" or "2" gives false.
                boolean emailVerify = usrSetup.getMailVerify().equals("1");
                boolean phoneVerify = usrSetup.getPhoneVerify().equals("1");
                boolean passportVerify = usrSetup.getPassportVerify().equals("1");
                MyInfo.getInstance().setIsEmailVerified(emailVerify);
                MyInfo.getInstance().setIsPhoneVerified(phoneVerify);
                MyInfo.getInstance().setIsPassportVerified(passportVerify);

                // FROM_EMAIL_LOGIN, FROM_FORGET_PASSWORD and any unknown code send no event; only
                // registration and social login are tracked.
                switch (from) {
                    case FROM_EMAIL_LOGIN:
                        break;
                    case FROM_FORGET_PASSWORD:
                        break;
                    case FROM_REGISTER:
                        FoxTool.setFoxEvent("會員登錄_Email", 9740, MyInfo.getInstance().getUniqeAct());
                        break;
                    case FROM_SOCIAL_LOGIN:
                        // String.valueOf turns the stored login type into text so it can match the
                        // case labels; type "1" gives the FB event, "2" Twitter, "4" Google, and
                        // any other value, such as "3", sends nothing.
                        switch (String.valueOf(MyInfo.getInstance().getLoginType())) {
                            case "1":
                                FoxTool.setFoxEvent("會員登錄_FB", 9741, MyInfo.getInstance().getUniqeAct());
                                break;
                            case "2":
                                FoxTool.setFoxEvent("会員登録_Twitter", 9743, MyInfo.getInstance().getUniqeAct());
                                break;
                            case "4":
                                FoxTool.setFoxEvent("會員登錄_Google++", 9742, MyInfo.getInstance().getUniqeAct());
                                break;
                            default:
                                break;
                        }
                        break;
                }

                // Navigation runs after MyInfo is filled, so the search screen starts with the
                // user's settings already in place.
                intentToSearchActivity();
            }
        };

        HttpMethods2.getInstance().getUserSetupService(subscriber, lang);
    }


    /**
     * 註冊登入的User
     * @param pushToken FcmToken
     * @param type 手機類型
     * @param lang 語言
     */
    private void callApiGetUsrDeviceID(String pushToken, String type, String lang) {

        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResult_obj httpResult_obj) {
            }
        };

        // Fire-and-forget registration: every callback is empty, so success and failure alike
        // leave no trace here.
        HttpMethods2.getInstance().getUsrDeviceIDService(subscriber, pushToken, type, "1", lang);
    }


    /**
     * Get country code list.
     * 得到可選的國家碼
     */
    public void callApiGetSystemCountryList() {
        Subscriber<List<CountryCode>> subscriber = new Subscriber<List<CountryCode>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                // On error nothing is stored, so any country list already held in MyInfo stays as
                // it was.
                ResponseError.handle(e, null);
                unsubscribe();
            }

            @Override
            public void onNext(List<CountryCode> systemCountries) {
                // The whole list replaces the one held in MyInfo; an empty list is stored as
                // empty.
                MyInfo.getInstance().setSystemCountryList(systemCountries);
            }
        };

        HttpMethods2.getInstance().systemCountryService(subscriber);
    }


}
