/*
 * Single entry point for the app server's REST calls. Each public method builds a Retrofit service
 * through ServiceGeneratorAuthServer and chooses the auth form: none, Basic credentials, a token
 * passed by the caller, or the stored MyInfo token through auth. It then hands the resulting
 * Observable to toSubscribe, which runs it on io and delivers results to the caller's Subscriber
 * on the main thread. Calls that map through HttpResultFunc_obj give the Subscriber only the
 * payload. The other calls deliver the service's reply type as it is, such as a whole
 * HttpResult_obj whose rtnCode the caller must check. The instance holds no state.
 */
package com.cyvono.wogogo.ApiService2.Kit;

import com.cyvono.wogogo.ApiService2.Api_file.TravelFileUploadService;
import com.cyvono.wogogo.ApiService2.Api_file.UsrPicUploadService;
import com.cyvono.wogogo.ApiService2.Api_init.TourSetup;
import com.cyvono.wogogo.ApiService2.Api_login.CommunityLoginService;
import com.cyvono.wogogo.ApiService2.Api_login.ForgotPasswordService;
import com.cyvono.wogogo.ApiService2.Api_login.GetTokenService;
import com.cyvono.wogogo.ApiService2.Api_login.RegisterService;
import com.cyvono.wogogo.ApiService2.Api_login.ResetPasswordForCodesService;
import com.cyvono.wogogo.ApiService2.Api_order.AdjustOrderCouponService;
import com.cyvono.wogogo.ApiService2.Api_order.CancelOrderService;
import com.cyvono.wogogo.ApiService2.Api_order.ConfirmOrderService;
import com.cyvono.wogogo.ApiService2.Api_order.GetOrderByOderIdService;
import com.cyvono.wogogo.ApiService2.Api_order.GetTourInStatusService;
import com.cyvono.wogogo.ApiService2.Api_order.GetUserOrderListService;
import com.cyvono.wogogo.ApiService2.Api_order.OrderOperationService;
import com.cyvono.wogogo.ApiService2.Api_order.UpdOrderService;
import com.cyvono.wogogo.ApiService2.Api_order.chkCouponService;
import com.cyvono.wogogo.ApiService2.Api_plan.AddUsrTravelPlanService;
import com.cyvono.wogogo.ApiService2.Api_plan.ChkTripViewFavorService;
import com.cyvono.wogogo.ApiService2.Api_plan.CpyTravelByIDService;
import com.cyvono.wogogo.ApiService2.Api_plan.DelUsrTravelByIDService;
import com.cyvono.wogogo.ApiService2.Api_plan.DelUsrTravelDataByIDService;
import com.cyvono.wogogo.ApiService2.Api_plan.DelUsrTravelDayByIDService;
import com.cyvono.wogogo.ApiService2.Api_plan.GetCollectionPlanService;
import com.cyvono.wogogo.ApiService2.Api_plan.GetSysTripByID;
import com.cyvono.wogogo.ApiService2.Api_plan.GetSysTripRecommendService;
import com.cyvono.wogogo.ApiService2.Api_plan.GetTripViewCollectService;
import com.cyvono.wogogo.ApiService2.Api_plan.GetUsrTravelByIDService;
import com.cyvono.wogogo.ApiService2.Api_plan.GetUsrTravelPlanService;
import com.cyvono.wogogo.ApiService2.Api_plan.UpdTravelFavorService;
import com.cyvono.wogogo.ApiService2.Api_plan.UpdTripViewCollectService;
import com.cyvono.wogogo.ApiService2.Api_plan.UpdUsrTravelByIDService;
import com.cyvono.wogogo.ApiService2.Api_plan.UpdUsrTravelPlanService;
import com.cyvono.wogogo.ApiService2.Api_plan.ViewUsrTravelByIDService;
import com.cyvono.wogogo.ApiService2.Api_tourGuide.GetGuideInfoService;
import com.cyvono.wogogo.ApiService2.Api_tourGuide.TourGuideService;
import com.cyvono.wogogo.ApiService2.Api_user.CheckUserEmailService;
import com.cyvono.wogogo.ApiService2.Api_user.CountryCodeService;
import com.cyvono.wogogo.ApiService2.Api_user.DelUsrCCInfoService;
import com.cyvono.wogogo.ApiService2.Api_user.GetCollectionGuidesService;
import com.cyvono.wogogo.ApiService2.Api_user.GetUserCreditCardDetailService;
import com.cyvono.wogogo.ApiService2.Api_user.GetUsrDevuceIDService;
import com.cyvono.wogogo.ApiService2.Api_user.GetUsrIDByUUIDService;
import com.cyvono.wogogo.ApiService2.Api_user.GetUsrSetupService;
import com.cyvono.wogogo.ApiService2.Api_user.ResetEmailService;
import com.cyvono.wogogo.ApiService2.Api_user.ResetPasswordService;
import com.cyvono.wogogo.ApiService2.Api_user.ResetPhoneService;
import com.cyvono.wogogo.ApiService2.Api_user.UpdCollectListService;
import com.cyvono.wogogo.ApiService2.Api_user.UpdUsrSetupService;
import com.cyvono.wogogo.ApiService2.Api_user.addUsrCCInfoService;
import com.cyvono.wogogo.ApiService2.Api_user.passportVerifyDataService;
import com.cyvono.wogogo.GsonBean.AddUsrTravelPlanBean;
import com.cyvono.wogogo.GsonBean.AdjustOrderCouponBean;
import com.cyvono.wogogo.GsonBean.ChkCouponBean;
import com.cyvono.wogogo.GsonBean.ChkTripViewFavorBean;
import com.cyvono.wogogo.GsonBean.ConfirmOrderBean;
import com.cyvono.wogogo.GsonBean.CreditCardDetailBean;
import com.cyvono.wogogo.GsonBean.GetGuideInfoBean;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;
import com.cyvono.wogogo.GsonBean.GetTourInStatusBean;
import com.cyvono.wogogo.GsonBean.GetTripViewCollect;
import com.cyvono.wogogo.GsonBean.GetUserOrderListBean;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.GsonBean.OrderOperationBean;
import com.cyvono.wogogo.GsonBean.SysTripRecommendBean;
import com.cyvono.wogogo.GsonBean.TourSetupBean;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.GsonBean2.CountryCode;
import com.cyvono.wogogo.GsonBean2.GetCollectListBean;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.GsonBean2.GetUsrIDByUUID;
import com.cyvono.wogogo.GsonBean2.GetUsrSetup;
import com.cyvono.wogogo.GsonBean2.PassportVerifityData;
import com.cyvono.wogogo.GsonBean2.ResetEmailBean;
import com.cyvono.wogogo.GsonBean2.ResetPhoneBean;
import com.cyvono.wogogo.GsonBean2.TourGuideBean;
import com.cyvono.wogogo.GsonBean2.UpdOrder;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * App server calls. Each request runs and unsubscribes on io and reports on the main thread.
 * Calls after login carry MyInfo's auth token. Where the tourist's own identity is asked for,
 * Api.Identity_Tour is sent.
 */
public class HttpMethods2 {

    /**
     * Holder idiom: the JVM initializes this class, and with it the instance, once, on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final HttpMethods2 INSTANCE = new HttpMethods2();
    }

    private HttpMethods2() {
    }

    /**
     * Every caller shares this one stateless instance.
     */
    public static HttpMethods2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reads the token on every call, so a login or logout takes effect on the next request; an
     * empty or null token sends no Authorization header.
     */
    private <S> S auth(Class<S> serviceClass) {
        return ServiceGeneratorAuthServer.createService(serviceClass, MyInfo.getInstance().getAuthToken());
    }

    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(main) lets
        // Subscriber callbacks touch views. unsubscribeOn(io) keeps teardown of the HTTP call off
        // the main thread as well.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //init / login
    public void checkTourVersion(Subscriber<TourSetupBean> subscriber, String ver) {
        // Runs before login: the single-argument createService sends no Authorization header. The
        // reply reaches the Subscriber as TourSetupBean, with no unwrapping.
        toSubscribe(ServiceGeneratorAuthServer.createService(TourSetup.class)
                .TourSetup(ver, Api.Identity_Tour), subscriber);
    }

    public void getToken(Subscriber<GetToken> subscriber, String account, String password) {
        // account and password become a Basic Authorization header rather than call arguments;
        // only the grant type constant goes as an argument, and the reply is GetToken directly.
        toSubscribe(ServiceGeneratorAuthServer.createService(GetTokenService.class, account, password)
                .getToken(Api.VALUE_grantType), subscriber);
    }

    public void communityLogin(Subscriber<GetToken> subscriber, String token, String tokenSecret,
                               String type, String mail, String deviceType) {
        // Also unauthenticated: the external token and tokenSecret travel as call arguments, not
        // as a header.
        toSubscribe(ServiceGeneratorAuthServer.createService(CommunityLoginService.class)
                .communityLoginService(token, tokenSecret, type, mail, deviceType, Api.VALUE_grantType), subscriber);
    }

    public void registerService(Subscriber<HttpResult_obj<String>> subscriber, String firstName,
                                String lastName, String email, String pwd) {
        // Email goes first, ahead of the names, in the order the service method takes its
        // parameters; this method's own parameter order differs.
        toSubscribe(ServiceGeneratorAuthServer.createService(RegisterService.class)
                .registerService(email, firstName, lastName, pwd), subscriber);
    }

    public void forgotPasswordService(Subscriber<HttpResult_obj> subscriber, String email, String lang) {
        // Unauthenticated; the raw HttpResult_obj lets the caller read rtnCode to see the outcome.
        toSubscribe(ServiceGeneratorAuthServer.createService(ForgotPasswordService.class)
                .forgotPasswordService(email, lang), subscriber);
    }

    public void resetPasswordForCodesService(Subscriber<String> subscriber, String email, String code) {
        // The Subscriber takes a String because ScalarsConverterFactory, registered before Gson,
        // returns the reply body as plain text.
        toSubscribe(ServiceGeneratorAuthServer.createService(ResetPasswordForCodesService.class)
                .ResetPasswordForCodes(email, code, Api.VALUE_grantType), subscriber);
    }

    //user
    public void resetPasswordService(Subscriber<HttpResult_obj> subscriber, String authToken, String password) {
        // Uses the token the caller passes, not the one stored in MyInfo, so it can run with a
        // token held elsewhere; a null or empty token sends no header.
        toSubscribe(ServiceGeneratorAuthServer.createService(ResetPasswordService.class, authToken)
                .ResetPassword(password), subscriber);
    }

    public void getUserSetupService(Subscriber<GetUsrSetup> subscriber, String lang) {
        // Mapped, so onNext receives only the GetUsrSetup payload; a reply with no obj arrives as
        // null, and rtnCode is not seen.
        toSubscribe(auth(GetUsrSetupService.class).getUsrSetup(lang)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void getUsrDeviceIDService(Subscriber<HttpResult_obj> subscriber, String deviceId,
                                      String type, String mode, String lang) {
        // Unmapped: the caller gets the whole envelope and must check rtnCode itself.
        toSubscribe(auth(GetUsrDevuceIDService.class).getUsrDevuceID(deviceId, type, mode, lang), subscriber);
    }

    public void systemCountryService(Subscriber<List<CountryCode>> subscriber) {
        // Mapped to the bare list; the rtnMsg of a failed reply is dropped.
        toSubscribe(auth(CountryCodeService.class).SystemCountry()
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void updUsrSetupService(Subscriber<HttpResult_obj> subscriber, String birthday,
                                   String country, String sex) {
        // The values are sent exactly as given; this method checks none of their formats.
        toSubscribe(auth(UpdUsrSetupService.class).updUsrSetup(birthday, country, sex), subscriber);
    }

    public void usrPicUploadService(Subscriber<HttpResult_obj> subscriber, String usrImg) {
        // usrImg is passed as a String, so any image must already be encoded as text by the
        // caller.
        toSubscribe(auth(UsrPicUploadService.class).UsrPicUpload(usrImg), subscriber);
    }

    public void checkUserEmail(Subscriber<HttpResult_obj<String>> subscriber, String email) {
        // The typed envelope gives the caller both rtnCode and a String obj.
        toSubscribe(auth(CheckUserEmailService.class).CheckUserEmail(email), subscriber);
    }

    public void resetEmailService(Subscriber<HttpResult_obj<ResetEmailBean>> subscriber, String fun,
                                  String email, String verCode, String lang) {
        // fun, like the other parameters, is forwarded untouched; this class gives it no meaning.
        toSubscribe(auth(ResetEmailService.class).ResetEmail(fun, email, verCode, lang), subscriber);
    }

    public void resetPhoneService(Subscriber<HttpResult_obj<ResetPhoneBean>> subscriber, String fun,
                                  String phoneArea, String phone, String verCode, String lang) {
        toSubscribe(auth(ResetPhoneService.class).ResetPhone(fun, phoneArea, phone, verCode, lang), subscriber);
    }

    public void setPassportVerifyData(Subscriber<HttpResult_obj<PassportVerifityData>> subscriber,
                                      String selectedCountry, String idNumber, String personalNumber,
                                      String expiryDate, String issuingCountry, String lastName,
                                      String firstName, String dob, String gender, String originatingCountry) {
        // The ten passport values are forwarded in the same order they arrive.
        toSubscribe(auth(passportVerifyDataService.class).passportVerifityData(selectedCountry, idNumber,
                personalNumber, expiryDate, issuingCountry, lastName, firstName, dob, gender,
                originatingCountry), subscriber);
    }

    public void getUserCreditCardDetailService(Subscriber<List<CreditCardDetailBean>> subscriber) {
        // Unwrapped to the bare card list; rtnMsg is dropped.
        toSubscribe(auth(GetUserCreditCardDetailService.class).GetUserCreditCardDetail()
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void addUsrCreditCardInfo(Subscriber<HttpResult_obj<String>> subscriber, String DN3N,
                                     String KFD8, String HFDP, String U4QJ, String Q6QP) {
        // The five parameters are forwarded as given and in order; the reply keeps its rtnCode.
        toSubscribe(auth(addUsrCCInfoService.class).addCreditCard(DN3N, KFD8, HFDP, U4QJ, Q6QP), subscriber);
    }

    public void delUsrCCInfoService(Subscriber<HttpResult_obj> subscriber, String ID) {
        // Unmapped; ID is the only value sent, through DelUsrCCInfoService.
        toSubscribe(auth(DelUsrCCInfoService.class).DelUsrTravelByID(ID), subscriber);
    }

    //tour guide
    public void TourGuideService(Subscriber<List<TourGuideBean>> subscriber, ArrayList<String> lang,
                                 String local, String pageNum, String startDate, String endDate) {
        // lang goes as a list of strings and pageNum as a String; the reply is unwrapped to the
        // bare TourGuideBean list.
        toSubscribe(auth(TourGuideService.class).TourGuide(lang, local, pageNum, startDate, endDate)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void getGuideInfoService(Subscriber<GetGuideInfoBean> subscriber, String tid) {
        // tid is the only argument; the guide detail is unwrapped from obj.
        toSubscribe(auth(GetGuideInfoService.class).GetGuideInfo(tid)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void getUsrIDByUUIDService(Subscriber<GetUsrIDByUUID> subscriber, String uuid) {
        // Not mapped: the service itself returns GetUsrIDByUUID, so the subscriber gets it as
        // parsed.
        toSubscribe(auth(GetUsrIDByUUIDService.class).getUsrIDByUUID(uuid), subscriber);
    }

    public void updCollectListService(Subscriber<HttpResult_obj> subscriber, String funtype, String tid) {
        // funtype and tid are forwarded as given; the raw envelope tells the caller the result.
        toSubscribe(auth(UpdCollectListService.class).UpdCollectList(funtype, tid), subscriber);
    }

    public void getCollectListService(Subscriber<List<GetCollectListBean>> subscriber, String lang) {
        // Fetches through GetCollectionGuidesService and unwraps the payload to a list.
        toSubscribe(auth(GetCollectionGuidesService.class).GetCollectionGuides(lang)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    //order
    public void orderOperationService(Subscriber<OrderOperationBean> subscriber, ArrayList<String> date,
                                      String tid, String traffic, String people, String coupon) {
        // date goes as a list of strings; the reply is unwrapped to OrderOperationBean, which
        // drops rtnCode.
        toSubscribe(auth(OrderOperationService.class).orderOperationService(date, tid, traffic, people, coupon)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void updOrderService(Subscriber<HttpResult_obj<UpdOrder>> subscriber, ArrayList<String> orderDate,
                                String tourGuideAccount, String meetingPlace, String meetingPlaceX,
                                String meetingPlaceY, String furtherNotice, String travelPlanId,
                                String travelPlanType, String traffic, String couponId, String refund,
                                String amount, String realPaid, String peopleCount, String contactName,
                                String contactEmail, String contactNumber, String payID, String paySave,
                                String cardID, String needSave, String carNotice, String meetingCountry,
                                String meetingAddress, String placeID) {
        // All 25 values are forwarded by position, so the argument order here must match
        // updOrder's parameter order exactly. Swapping two Strings would still compile and send
        // wrong fields.
        toSubscribe(auth(UpdOrderService.class).updOrder(orderDate, tourGuideAccount, meetingPlace,
                meetingPlaceX, meetingPlaceY, furtherNotice, travelPlanId, travelPlanType, traffic, couponId,
                refund, amount, realPaid, peopleCount, contactName, contactEmail, contactNumber, payID,
                paySave, cardID, needSave, carNotice, meetingCountry, meetingAddress, placeID), subscriber);
    }

    public void confirmOrderService(Subscriber<HttpResult_obj<ConfirmOrderBean>> subscriber, String couponId,
                                    String orderId, String refund, String type, String contactName,
                                    String contactEmail, String contactNumber, String payID, String paySave,
                                    String cardID, String furtherNotice) {
        // Eleven Strings are forwarded by position, as with updOrder; the envelope is kept so the
        // caller sees rtnCode.
        toSubscribe(auth(ConfirmOrderService.class).ConfirmOrderService(couponId, orderId, refund, type,
                contactName, contactEmail, contactNumber, payID, paySave, cardID, furtherNotice), subscriber);
    }

    public void getUserOrderList(Subscriber<ArrayList<GetUserOrderListBean>> subscriber, String startDate,
                                 String endDate, ArrayList<String> status, String key, String type) {
        // status goes as a list of strings; the unwrapped payload is an ArrayList of
        // GetUserOrderListBean.
        toSubscribe(auth(GetUserOrderListService.class).getOrderByOrderId(startDate, endDate, status, key, type)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void getTourInStatus(Subscriber<GetTourInStatusBean> subscriber) {
        // Takes no arguments beyond the token; the status bean is unwrapped.
        toSubscribe(auth(GetTourInStatusService.class).GetTourInStatus()
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void getOrderByOrderId(Subscriber<GetOrderByOrderIdBean> subscriber, String orderId) {
        // Api.Identity_Tour follows orderId; the order detail is unwrapped.
        toSubscribe(auth(GetOrderByOderIdService.class).GetOrderByOrderId(orderId, Api.Identity_Tour)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void cancelOrder(Subscriber<HttpResult_obj<String>> subscriber, String orderId, String cancelReason) {
        // cancelReason travels with the identity constant; the typed envelope returns a String obj
        // alongside rtnCode.
        toSubscribe(auth(CancelOrderService.class).cancelOrder(orderId, cancelReason, Api.Identity_Tour), subscriber);
    }

    public void adjustOrderCoupon(Subscriber<AdjustOrderCouponBean> subscriber, String orderId, String couponId) {
        // Unwrapped, so an error rtnCode is not visible to the subscriber.
        toSubscribe(auth(AdjustOrderCouponService.class).adjustOrderCouponService(orderId, couponId)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void chkCouponService(Subscriber<HttpResult_obj<ChkCouponBean>> subscriber, String coupon) {
        // Kept as an envelope; the caller reads rtnCode before using the ChkCouponBean.
        toSubscribe(auth(chkCouponService.class).chkCoupon(coupon), subscriber);
    }

    //plan
    public void getUsrTravelPlanService(Subscriber<List<UsrTravelPlanBean>> subscriber) {
        // The identity constant is the only argument; the payload is unwrapped to a list of plans.
        toSubscribe(auth(GetUsrTravelPlanService.class).GetUsrTravelPlan(Api.Identity_Tour)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void addUsrTravelPlanService(Subscriber<AddUsrTravelPlanBean> subscriber, String tripName, String tripDay) {
        // Not mapped: the service already returns AddUsrTravelPlanBean, which the subscriber
        // receives as parsed.
        toSubscribe(auth(AddUsrTravelPlanService.class).AddUsrTravelPlan(Api.Identity_Tour, tripName, tripDay),
                subscriber);
    }

    public void updUsrTravelPlanService(Subscriber<HttpResult_obj> subscriber, String mid, String tripName,
                                        String tripDay) {
        // mid identifies the plan; tripName and tripDay are sent as given.
        toSubscribe(auth(UpdUsrTravelPlanService.class).UpdUsrTravelPlan(Api.Identity_Tour, mid, tripName, tripDay),
                subscriber);
    }

    public void delUsrTravelByIDService(Subscriber<HttpResult_obj> subscriber, String mid) {
        // The plan, day and item deletions all send the identity constant first, then their id
        // fields: mid, mid with day, or sn.
        toSubscribe(auth(DelUsrTravelByIDService.class).DelUsrTravelByID(Api.Identity_Tour, mid), subscriber);
    }

    public void delUsrTravelDayByIDService(Subscriber<HttpResult_obj> subscriber, String mid, String day) {
        toSubscribe(auth(DelUsrTravelDayByIDService.class).DelUsrTravelDayByID(Api.Identity_Tour, mid, day),
                subscriber);
    }

    public void delUsrTravelDataByIDService(Subscriber<HttpResult_obj> subscriber, String sn) {
        toSubscribe(auth(DelUsrTravelDataByIDService.class).DelUsrTravelDataByID(Api.Identity_Tour, sn), subscriber);
    }

    public void getUsrTravelByIDService(Subscriber<GetUsrTravelByIDBean> subscriber, String mid) {
        // Unwrapped to GetUsrTravelByIDBean; viewUsrTravelByIDService and getSysTripByID map into
        // the same bean type.
        toSubscribe(auth(GetUsrTravelByIDService.class).GetUsrTravelByID(Api.Identity_Tour, mid)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void setUpdUsrTravelByIDService(Subscriber<HttpResult_obj> subscriber, String mid,
                                           Map<String, String> tripDetail) {
        // tripDetail is passed whole to the service as string pairs; an empty map still sends the
        // request.
        toSubscribe(auth(UpdUsrTravelByIDService.class).UpdUsrTravelByID(Api.Identity_Tour, mid, tripDetail),
                subscriber);
    }

    public void viewUsrTravelByIDService(Subscriber<GetUsrTravelByIDBean> subscriber, String type, String mid) {
        // Sends type and mid but no identity constant, unlike getUsrTravelByIDService.
        toSubscribe(auth(ViewUsrTravelByIDService.class).ViewUsrTravelByID(type, mid)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void getSysTripByID(Subscriber<GetUsrTravelByIDBean> subscriber, String mid) {
        // Only mid is sent; the reply is unwrapped to the same bean as the user-plan reads.
        toSubscribe(auth(GetSysTripByID.class).GetSysTripByID(mid)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void getSysTripRecommendService(Subscriber<List<SysTripRecommendBean>> subscriber, String lid) {
        // lid is the only argument; the payload is unwrapped to a list.
        toSubscribe(auth(GetSysTripRecommendService.class).GetSysTripRecommend(lid)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void cpyTravelByIDService(Subscriber<HttpResult_obj> subscriber, String type, String mid) {
        // Sends the identity constant plus type and mid; the raw envelope reports the result.
        toSubscribe(auth(CpyTravelByIDService.class).CpyTravelByID(Api.Identity_Tour, type, mid), subscriber);
    }

    public void updTravelFavorService(Subscriber<HttpResult_obj> subscriber, String type, String mid, String mode) {
        // mode is forwarded as given; no identity constant is sent.
        toSubscribe(auth(UpdTravelFavorService.class).UpdTravelFavor(type, mid, mode), subscriber);
    }

    public void getCollectionPlan(Subscriber<List<UsrTravelPlanBean>> subscriber) {
        // No arguments; unwrapped to the same list type that getUsrTravelPlanService yields.
        toSubscribe(auth(GetCollectionPlanService.class).GetCollectionPlans()
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void chkTripViewFavorService(Subscriber<ChkTripViewFavorBean> subscriber, String gid) {
        // gid is the only argument; the payload is unwrapped to ChkTripViewFavorBean.
        toSubscribe(auth(ChkTripViewFavorService.class).ChkTripViewFavor(gid)
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void updTripViewCollectService(Subscriber<HttpResult_obj> subscriber, String gid, String mode,
                                          String tripX, String tripY, String tripCountry, String tripName,
                                          String tripAddress) {
        // All seven values go as Strings, in this order.
        toSubscribe(auth(UpdTripViewCollectService.class).UpdTripViewCollect(gid, mode, tripX, tripY,
                tripCountry, tripName, tripAddress), subscriber);
    }

    public void getTripViewCollectService(Subscriber<ArrayList<GetTripViewCollect>> subscriber) {
        // No arguments; unwrapped to an ArrayList of GetTripViewCollect.
        toSubscribe(auth(GetTripViewCollectService.class).GetTripViewCollect()
                .map(new HttpResultFunc_obj<>()), subscriber);
    }

    public void travelFileUploadService(Subscriber<HttpResult_obj> subscriber, String mid, String tripImg) {
        // tripImg is passed as a String, as usrImg is in usrPicUploadService.
        toSubscribe(auth(TravelFileUploadService.class).TravelFileUpload(Api.Identity_Tour, mid, tripImg),
                subscriber);
    }

    /**
     * Unwraps the payload whatever rtnCode holds.
     */
    public static class HttpResultFunc_obj<T> implements Func1<HttpResult_obj<T>, T> {
        @Override
        public T call(HttpResult_obj<T> httpResult_obj) {
            // Returns obj even when rtnCode reports a failure, so a failed reply reaches onNext as
            // its obj, possibly null, and onError is not called.
            return httpResult_obj.getObj();
        }
    }
}
