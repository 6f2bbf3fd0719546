/*
 * Holds the logged-in user's profile, verification flags, tokens and related values in an
 * app-private preferences file named by getSpName. getInstances hands out one shared instance,
 * created under a class lock. getSp opens the file through the application context on first use
 * and keeps the handle in a field, so the file is only opened once something asks for it. Callers
 * pass the KEY_ constants as the key strings when reading or writing entries.
 */
package com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvono.wogogo.MyApplication;

public class LoginUserInfoSP extends SharePreference {
    
    private static LoginUserInfoSP ourInstance;
    /**
     * Cached handle that stays null until the first getSp call, which needs
     * MyApplication.getAppContext to already return a context.
     */
    private        SharedPreferences sp = null;
    
    private static String getSpName() {
        String SP_Name = "Wogogo_Login_Info";
        return SP_Name;
    }
    
    /**
     * Key strings are stored exactly as written, so near-duplicates such as KEY_Phone_number and
     * KEY_phoneNumber, or KEY_Email and KEY_email, address separate entries; a value written under
     * one is not seen through the other.
     */
    public static final String KEY_SocialId = "social_id";
    public static final String KEY_SocialName = "social_name";
    public static final String KEY_loginType = "loginType";
    public static final String KEY_sysAccount = "sysAccount";
    public static final String KEY_User_pic = "user_pic";
    public static final String KEY_accessToken = "access_token";
    public static final String KEY_Phone_number = "phone_number";
    public static final String KEY_Phone_area = "phone_area";
    public static final String KEY_User_name_first = "user_name_first";
    public static final String KEY_User_name = "user_name";
    public static final String KEY_Email = "user_email";
    public static final String KEY_Gender = "gender";
    
    public static final String KEY_isPhoneVerified = "phone_verified";
    public static final String KEY_isPassportVerified = "passport_verified";
    public static final String KEY_Walker = "walker";
    public static final String KEY_Driver = "driver";
    
    public static final String KEY_TourId = "tour_id";
    
    public static final String KEY_isFirstTimeLogin = "is_first_time_login";
    
    public static final String KEY_isAllVerified = "is_all_verified";
    public static final String KEY_isEmailVerified = "Email_verified";
    public static final String KEY_countVerified = "count_verified";
    public static final String KEY_BaseApiLoadPic = "base_api_load_pic";
    public static final String KEY_WithDriving = "with_driving";
    public static final String KEY_systemCountryList = "systemCountryList";
    public static final String KEY_country = "country";
    public static final String KEY_local = "local";
    public static final String KEY_drivingTraffic = "drivingTraffic";
    public static final String KEY_driverTraffic  = "driverTraffic";
    public static final String KEY_walkTraffic = "walkTraffic";
    public static final String KEY_token = "token";
    public static final String KEY_email = "email";
    public static final String KEY_lang = "lang";
    public static final String KEY_account = "account";
    public static final String KEY_birthday = "birthday";
    public static final String KEY_phoneNumber = "phoneNumber";
    public static final String KEY_phoneArea = "phoneArea";
    public static final String KEY_password = "password";
    public static final String KEY_uniqeAct = "uniqeAct";
    public static final String KEY_usrName = "usrName";
    public static final String KEY_userNameFirst = "userNameFirst";
    public static final String KEY_sex = "sex";
    public static final String KEY_usrPic = "usrPic";
    public static final String KEY_tokenType = "token_type";
    
    
    
    
    /**
     * Overrides the base class hook for the backing store; every call after the first returns the
     * same cached object.
     */
    @Override
    SharedPreferences getSp() {
        if (sp == null) {
            sp = MyApplication.getAppContext().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
        }
        return sp;
    }
    
    /**
     * Private, so getInstances is the only way to obtain an instance.
     */
    private LoginUserInfoSP() {
    }
    
    public static LoginUserInfoSP getInstances() {
        if (ourInstance == null) {
            synchronized (LoginUserInfoSP.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the outer check and acquiring the lock.
                if (ourInstance == null) {
                    ourInstance = new LoginUserInfoSP();
                }
            }
        }
        return ourInstance;
    }
}
