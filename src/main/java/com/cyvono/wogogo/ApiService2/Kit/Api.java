/*
 * Holds the string constants shared by the Retrofit service interfaces: relative endpoint paths
 * for @POST annotations, form field names for @Field annotations, and a few fixed code values sent
 * in those fields. Annotation arguments must be compile-time constants, so everything here is a
 * static final String literal rather than a computed value. The base URL these paths resolve
 * against comes from getBaseApiUrlPhp, which reads an Android string resource. Changing a KEY
 * value changes the wire name for every service that uses it at once.
 */
package com.cyvono.wogogo.ApiService2.Kit;

import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;

/**
 * Every member is static, so callers reach it by qualified name, as in Api.KEY_lang, and need no
 * instance.
 */
public class Api {
    private static final String OPEN_API_URL_PHP = "http://api-host.example:8010/";
    private static final String INSIDE_TEST_API_URL_PHP = "http://203.0.113.10:8010/";

    /**
     * Package-private, so only code in Kit can call it. It reads api_base_url from resources
     * through MyApplication's context on each call, so that context must be non-null by then.
     */
    static String getBaseApiUrlPhp() {


        return MyApplication.getAppContext().getString(R.string.api_base_url);
    }

    /**
     * Endpoint paths are relative and have no leading slash, so Retrofit appends them to the base
     * URL's path. A path starting with '/' would resolve from the host root instead.
     */
    public static final String API_countryCode = "user/countryCode";

    public static final String API_checkUserEmail = "user/chkUsrMail";

    public static final String API_loginRegister = "login/register";

    public static final String API_loginGetToken = "login/getToken";

    public static final String API_loginForgotPassword = "login/forgotPassword";

    /**
     * API_loginResetPasswordForCodes and API_resetPasswordForCodes hold the same path but are
     * separate constants, so editing one leaves the other unchanged.
     */
    public static final String API_loginResetPasswordForCodes = "login/resetPasswordForCodes";

    public static final String API_resetPasswordForCodes = "login/resetPasswordForCodes";

    public static final String API_loginCommunityLogin = "login/communityLogin";

    public static final String API_loginUserSignOut = "login/userSignOut";

    /**
     * Used by TourGuideService, which sends its filters under KEY_lang_array, KEY_local,
     * KEY_pageNum, KEY_startDate and KEY_endDate.
     */
    public static final String API_tourGuide = "search/tourguide";

    public static final String API_travelFileUpload = "file/travelFileUpload";

    public static final String API_getUsrTravelPlan = "plan/getUsrTravelPlan";

    public static final String API_getSysTripRecommend = "plan/getSysTripRecommend";

    public static final String API_addUsrTravelPlan = "plan/addUsrTravelPlan";

    public static final String API_updUsrTravelPlan = "plan/updUsrTravelPlan";

    public static final String API_delUsrTravelByID = "plan/delUsrTravelByID";

    public static final String API_delUsrTravelDayByID = "plan/delUsrTravelDayByID";

    public static final String API_delUsrTravelDataByID = "plan/delUsrTravelDataByID";

    public static final String API_cpyTravelByID = "plan/cpyTravelByID";

    public static final String API_updTripViewCollect = "plan/updTripViewCollect";

    public static final String API_getTripViewCollect = "plan/getTripViewCollect";

    public static final String API_chkTripViewFavor = "plan/chkTripViewFavor";

    public static final String API_getSysTripByID = "plan/getSysTripByID";

    public static final String API_getTravelFavorList = "plan/getTravelFavorList";

    public static final String API_getUsrTravelByID = "plan/getUsrTravelByID";

    public static final String API_viewUsrTravelByID = "plan/viewUsrTravelByID";

    public static final String API_updUsrTravelByID = "plan/updUsrTravelByID";

    public static final String API_getUsrTravelDayByID = "plan/getUsrTravelDayByID";

    public static final String API_updTravelFavor = "plan/updTravelFavor";

    public static final String API_orderOperation = "order/orderOperation";

    public static final String API_GetTourInStatus = "order/getTourInStatus";

    public static final String API_GetOrderByOrderId = "order/getOrderByOrderId";

    public static final String API_ConfirmOrder = "order/confirmOrder";

    public static final String API_updOrder = "order/updOrder";

    public static final String API_updOrderByTourGuide = "order/updOrderByTourGuide";

    public static final String API_chkCoupon = "order/chkCoupon";

    public static final String API_CancelOrder = "order/cancelOrder";

    public static final String API_adjustOrderCoupon = "order/adjustOrderCoupon";

    public static final String API_userGetUsrSetup = "user/getUsrSetup";

    public static final String API_userUpdUsrSetup = "user/updUsrSetup";

    public static final String API_resetEmail = "user/resetEmail";

    public static final String API_userResetPhone = "user/resetPhone";

    public static final String API_userUpdCollectList = "user/updCollectList";

    public static final String API_getCollectList = "user/getCollectList";

    public static final String API_usrPicUpload = "file/usrPicUpload";

    /**
     * The constant is named TourSetup, but its path is init/androidSetup.
     */
    public static final String API_TourSetup = "init/androidSetup";

    public static final String API_resetPassword = "user/resetPassword";

    public static final String API_getUsrCCInfo = "user/getUsrCCInfo";

    public static final String API_addUsrCCInfo = "user/addUsrCCInfo";

    public static final String API_delUsrCCInfo = "user/delUsrCCInfo";

    public static final String API_getUsrVerifity = "user/getUsrVerifity";

    public static final String API_passportVerifityData = "user/passportVerifityData";

    public static final String API_tourGuideGetTourGuideInfo = "tourguide/getTourGuideServiceInfo";

    /**
     * These three paths back GetUsrIDService (no body), GetUsrIDByUUIDService (KEY_uuid) and
     * GetUsrDevuceIDService (KEY_deviceId, KEY_type, KEY_mode, KEY_lang).
     */
    public static final String API_usrGetUsrID = "user/getUsrID";
    public static final String API_getUsrIDByUUID = "user/getUsrIDByUUID";
    public static final String API_getUsrDeviceID = "user/getUsrDeviceID";


    /**
     * Form field names start here. Each value is the exact, case-sensitive parameter name written
     * into the url-encoded request body.
     */
    public static final String KEY_ID = "ID";

    /**
     * KEY_DN3N through KEY_Q6QP are the five field names sent by
     * addUsrCCInfoService.addCreditCard, one per argument and in the same order.
     */
    public static final String KEY_DN3N = "DN3N";

    public static final String KEY_KFD8 = "KFD8";

    public static final String KEY_HFDP = "HFDP";

    public static final String KEY_U4QJ = "U4QJ";

    public static final String KEY_Q6QP = "Q6QP";

    public static final String KEY_date = "date";

    public static final String KEY_peopleCount = "peopleCount";

    public static final String KEY_people = "people";

    public static final String KEY_traffic = "traffic";

    public static final String KEY_coupon = "coupon";

    public static final String KEY_refund = "refund";

    public static final String KEY_realPaid = "realPaid";

    public static final String KEY_amount = "amount";

    public static final String KEY_tourGuideAccount = "tourGuideAccount";

    public static final String KEY_orderId = "orderId";

    public static final String KEY_carNotice = "carNotice";

    public static final String KEY_furtherNotice = "furtherNotice";

    public static final String KEY_contactName = "contactName";

    public static final String KEY_contactEmail = "contactEmail";

    public static final String KEY_contactNumber = "contactNumber";

    public static final String KEY_couponId = "couponId";

    public static final String KEY_cancelReason = "cancelReason";

    public static final String KEY_userUUID = "userUUID";

    public static final String KEY_deviceType = "deviceType";

    /**
     * Sent by UpdCollectListService for its type argument, in place of KEY_type.
     */
    public static final String KEY_funtype = "funtype";

    public static final String KEY_cardID = "cardID";

    public static final String KEY_payID = "payID";

    public static final String KEY_paySave = "paySave";

    public static final String KEY_meetingCountry = "meetingCountry";

    public static final String KEY_meetingPlace = "meetingPlace";

    public static final String KEY_meetingAddress = "meetingAddress";

    public static final String KEY_meetingPlaceX = "meetingPlaceX";

    public static final String KEY_meetingPlaceY = "meetingPlaceY";

    public static final String KEY_endDate = "endDate";

    public static final String KEY_tripDay = "tripDay";

    /**
     * Pairs with VALUE_grantType as the grant_type=client_credentials field of the OAuth 2.0
     * client credentials grant.
     */
    public static final String KEY_grant_type = "grant_type";

    public static final String KEY_day = "day";

    public static final String KEY_travelPlanId = "travelPlanId";

    public static final String KEY_needSave = "needSave";

    public static final String KEY_travelPlanType = "travelPlanType";

    public static final String KEY_placeID = "placeID";

    public static final String Identity_Guide = "2";

    public static final String Identity_Tour = "1";

    public static final String Identity_System = "3";

    public static final String Identity_Order = "4";

    public static final String Identity_Empty = "";

    public static final String VALUE_grantType = "client_credentials";

    /**
     * VALUE_DELETE and VALUE_ADD are the strings 1 and 0; swapping them would invert the requested
     * operation.
     */
    public static final String VALUE_DELETE = "1";

    public static final String VALUE_ADD = "0";

    /**
     * Used by GetUsrDevuceIDService together with KEY_mode.
     */
    public static final String KEY_type = "type";

    public static final String KEY_mode = "mode";

    public static final String KEY_sex = "sex";

    public static final String KEY_country = "country";

    public static final String KEY_mail = "mail";

    /**
     * KEY_email is the name used by CheckUserEmailService and ResetEmailService. KEY_mail is a
     * separate field name and cannot be used in its place.
     */
    public static final String KEY_email = "email";

    public static final String KEY_birthday = "birthday";

    public static final String KEY_phone = "phone";

    public static final String KEY_phoneArea = "phoneArea";

    /**
     * KEY_verCode and KEY_fun are shared by ResetEmailService and ResetPhoneService.
     */
    public static final String KEY_verCode = "verCode";

    public static final String KEY_fun = "fun";

    /**
     * These are the field names for the ten arguments of
     * passportVerifyDataService.passportVerifityData, in the same order as its parameters, ending
     * with KEY_originatingCountry.
     */
    public static final String KEY_selectedCountry = "selectedCountry";
    public static final String KEY_idNumber = "idNumber";
    public static final String KEY_personalNumber = "personalNumber";
    public static final String KEY_expiryDate = "expiryDate";

    public static final String KEY_issuingCountry = "issuingCountry";


    public static final String KEY_lastName = "lastName";
    public static final String KEY_firstName = "firstName";
    public static final String KEY_dob = "dob";
    public static final String KEY_gender = "gender";
    public static final String KEY_originatingCountry = "originatingCountry";

    public static final String KEY_startDate = "startDate";

    public static final String KEY_code = "code";

    public static final String KEY_token = "token";

    public static final String KEY_tripName = "tripName";

    public static final String KEY_tripAddress = "tripAddress";

    public static final String KEY_tripCountry = "tripCountry";

    public static final String KEY_tripX = "tripX";

    public static final String KEY_tripY = "tripY";

    public static final String KEY_usrImg = "usrImg";

    /**
     * Used by both GetGuideInfoService and UpdCollectListService.
     */
    public static final String KEY_tid = "tid";

    public static final String KEY_gid = "gid";

    public static final String KEY_mid = "mid";
    public static final String KEY_lid = "lid";

    public static final String KEY_sn = "sn";

    /**
     * KEY_pwd and KEY_password are different wire names; ResetPasswordService sends password.
     */
    public static final String KEY_pwd = "pwd";

    public static final String KEY_password = "password";

    public static final String KEY_local = "local";

    public static final String KEY_pageNum = "pageNum";

    public static final String KEY_lang = "lang";

    public static final String KEY_tripImg = "tripImg";

    public static final String KEY_lang_array = "lang[]";

    /**
     * date[] and orderDate[] follow the same one-pair-per-element rule when a list is passed.
     */
    public static final String KEY_date_array = "date[]";

    public static final String KEY_orderDate_array = "orderDate[]";


    public static final String KEY_tokenSecret = "tokenSecret";

    public static final String KEY_uuid = "uuid";

    public static final String KEY_ver = "ver";

    /**
     * The community_*_Type codes are the distinct strings 1 to 4, kept as Strings so they can be
     * sent as form values.
     */
    public static final String community_FB_Type = "1";

    public static final String community_TW_Type = "2";

    public static final String community_LN_Type = "3";

    public static final String community_GOOGLE_Type = "4";

    /**
     * Used by GetUsrDevuceIDService for its DevuceID argument.
     */
    public static final String KEY_deviceId = "deviceId";
}
