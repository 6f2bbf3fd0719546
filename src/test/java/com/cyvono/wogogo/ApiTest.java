/*
 * Drives the app's API layer end to end: each test passes an rx Subscriber through a lambda to
 * HttpMethods2, HttpMethods or an app model, and get, ok or error pump the main looper until that
 * subscriber answers. AppHost starts a fresh BackendServer and fresh app singletons before each
 * test, so tests share no accounts, plans or orders. Calls that need an account come after signIn,
 * which stores the token in MyInfo.
 */
package com.cyvono.wogogo;

import com.cyvono.wogogo.ApiService.Kit.HttpMethods;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.AddUsrTravelPlanBean;
import com.cyvono.wogogo.GsonBean.ChkTripViewFavorBean;
import com.cyvono.wogogo.GsonBean.ConfirmOrderBean;
import com.cyvono.wogogo.GsonBean.CreditCardDetailBean;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;
import com.cyvono.wogogo.GsonBean.GetTripViewCollect;
import com.cyvono.wogogo.GsonBean.GetUserOrderListBean;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.GsonBean.GooglePlaceDetailBean;
import com.cyvono.wogogo.GsonBean.GooglePlaceListBean;
import com.cyvono.wogogo.GsonBean.GoogleTextSearchBean;
import com.cyvono.wogogo.GsonBean.OrderOperationBean;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.GsonBean2.GetCollectListBean;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.GsonBean2.GetUsrSetup;
import com.cyvono.wogogo.GsonBean2.PassportVerifityData;
import com.cyvono.wogogo.GsonBean2.ResetEmailBean;
import com.cyvono.wogogo.GsonBean2.ResetPhoneBean;
import com.cyvono.wogogo.GsonBean2.TourGuideBean;
import com.cyvono.wogogo.GsonBean2.UpdOrder;
import com.cyvono.wogogo.Model.JourneyDate;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.OrderModel;
import com.cyvono.wogogo.Model.TravelDetailModel;
import com.cyvono.wogogo.Model.TravelPlanningModel;
import com.cyvono.wogogo.wogogoUtils.GoogleMap.GmapApi;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.HttpException;
import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The API layer through HttpMethods2 (and the Google calls) as the app calls it, against the stand-in. */
public class ApiTest extends AppHost {

    /**
     * Not among the singletons AppHost renews, so all tests use this one instance.
     */
    private final HttpMethods2 api = HttpMethods2.getInstance();

    @Test
    public void signUpTokenWrongPasswordAndEmailInUse() {
        // Registration succeeds once with rtnCode 1; a second try with the same email is refused
        // with a non-empty message.
        HttpResult_obj<String> reg = get(s -> api.registerService(s, "Amy", "Lee", EMAIL, PASSWORD));
        assertEquals(1, reg.getRtnCode());
        HttpResult_obj<String> again = get(s -> api.registerService(s, "Amy", "Lee", EMAIL, PASSWORD));
        assertNotEquals(1, again.getRtnCode());
        assertFalse(again.getRtnMsg().isEmpty());
        // A wrong password is not an error: the answer arrives through onNext with an empty
        // token_type.
        GetToken wrong = get(s -> api.getToken(s, EMAIL, "wrong-pass"));
        assertEquals("", wrong.getToken_type());
        GetToken token = get(s -> api.getToken(s, EMAIL, PASSWORD));
        // Storing the token in MyInfo makes the following calls run as this account.
        MyInfo.getInstance().setTokenType(token.getToken_type());
        MyInfo.getInstance().setAccessToken(token.getAccess_token());
        GetUsrSetup setup = get(s -> api.getUserSetupService(s, "en"));
        assertEquals("Amy", setup.getUserNameFirst());
        // The type witness is needed because the result is discarded, leaving nothing to infer T
        // from. This second account exists only so that its email is taken.
        this.<HttpResult_obj<String>>get(s -> api.registerService(s, "Bob", "Ng", "bob@example.com", PASSWORD));
        HttpResult_obj<String> taken = get(s -> api.checkUserEmail(s, "bob@example.com"));
        assertNotEquals(1, taken.getRtnCode());
        assertFalse(taken.getRtnMsg().isEmpty());
    }

    @Test
    public void missingOrBadTokenGets403() {
        // MyInfo is fresh, so no token is set. The HttpException passed to onError carries status
        // 403, and a stale access token gets the same answer.
        assertEquals(403, error(api::getUsrTravelPlanService).code());
        MyInfo.getInstance().setTokenType("Bearer");
        MyInfo.getInstance().setAccessToken("stale");
        assertEquals(403, error(api::getTourInStatus).code());
    }

    @Test
    public void planLife() {
        signIn();
        // Creates a one-day plan; the first entry of the list then gives the mid that every later
        // call uses.
        this.<AddUsrTravelPlanBean>get(s -> api.addUsrTravelPlanService(s, "Weekend", "1"));
        List<UsrTravelPlanBean> plans = get(api::getUsrTravelPlanService);
        String mid = plans.get(0).getMid();
        assertEquals("1", plans.get(0).getTripDay());
        // Grows the same plan to two days, so the stops below can use day 2.
        HttpResult_obj dayAdded = get(s -> api.updUsrTravelPlanService(s, mid, "Weekend", "2"));
        assertEquals(1, dayAdded.getRtnCode());
        ArrayList<TravelDetailModel> stops = new ArrayList<>(Arrays.asList(
                stop("1", "lc_p01", "Lantern Hill Hotel", "25.0421", "121.5287"),
                stop("2", "lc_p02", "Riverside Inn", "25.0365", "121.5252")));
        // Saved through TravelPlanningModel, so the model's own request building is exercised.
        HttpResult_obj saved = get(s -> TravelPlanningModel.getInstance().callApisetUpdUsrTravelByID(mid, stops, s));
        assertEquals(1, saved.getRtnCode());
        GetUsrTravelByIDBean plan = get(s -> api.getUsrTravelByIDService(s, mid));
        assertEquals("2", plan.getTripDay());
        // Index 1 is day 2, whose first stop is the second stop above.
        assertEquals("Riverside Inn", plan.getTripData().get(1).getTripDetail().get(0).getLandName());
        // Removing day 1 shifts day 2 down: the plan then has one day, and index 0 holds lc_p02.
        HttpResult_obj dayGone = get(s -> api.delUsrTravelDayByIDService(s, mid, "1"));
        assertEquals(1, dayGone.getRtnCode());
        plan = get(s -> api.getUsrTravelByIDService(s, mid));
        assertEquals("1", plan.getTripDay());
        assertEquals("lc_p02", plan.getTripData().get(0).getTripDetail().get(0).getGoogleID());
        HttpResult_obj deleted = get(s -> api.delUsrTravelByIDService(s, mid));
        assertEquals(1, deleted.getRtnCode());
        assertTrue(this.<List<UsrTravelPlanBean>>get(api::getUsrTravelPlanService).isEmpty());
    }

    @Test
    public void orderLifeWithDeclinedCharge() {
        // Payment needs the email, phone and passport checks and a card; the first saved card's id
        // is used for both charges.
        signIn();
        verifyAll();
        String card = addCard().get(0).getID();
        JourneyDate day = new JourneyDate();
        day.getCalendar().add(Calendar.DATE, 10);
        // Start of the tour day ten days ahead, in epoch seconds. The quoted range adds 4 * 3600 =
        // 14400 seconds.
        long start = day.getCalendar().getTimeInMillis() / 1000;
        OrderOperationBean quote = get(s -> api.orderOperationService(s,
                new ArrayList<>(Arrays.asList(start + "~" + (start + 4 * 3600))), "102", "1", "1", ""));
        assertEquals("100.00", quote.getRealPaid());
        // The order call takes its date strings from OrderModel.getApiDateList, so the same day is
        // set there first.
        OrderModel.getInstance().setTravelDateList(new ArrayList<>(Arrays.asList(day)));
        HttpResult_obj<UpdOrder> placed = get(s -> api.updOrderService(s, OrderModel.getInstance().getApiDateList(),
                "102", "Lantern Hill Hotel", "25.0421", "121.5287", "", "", "1", "1", "", "0", quote.getAmount(),
                quote.getRealPaid(), "1", "Amy Lee", EMAIL, "+886912345678", "1", "0", card, "0", null, "", "", "lc_p01"));
        // The card charge is declined, so placing fails with a message. The answer still carries
        // the new order's id, and the order is listed with dStatus 1.
        assertNotEquals(1, placed.getRtnCode());
        assertFalse(placed.getRtnMsg().isEmpty());
        String id = placed.getObj().getOrderId();
        assertEquals("1", orders("10", "20").get(0).getdStatus());
        // From here on the server approves charges, so confirming the same order pays it.
        server.approveCharges(true);
        HttpResult_obj<ConfirmOrderBean> paid = get(s -> api.confirmOrderService(s, "", id, "0", "1", "Amy Lee", EMAIL,
                "+886912345678", "", "", card, ""));
        assertEquals(1, paid.getRtnCode());
        // The guide accepts the paid order, which moves it into the list for statuses 30 and 40.
        assertTrue(server.guideConfirm(id));
        assertEquals(id, orders("30", "40").get(0).getId());
        HttpResult_obj<String> cancelled = get(s -> api.cancelOrder(s, id, "Plans changed"));
        assertEquals(1, cancelled.getRtnCode());
        // A cancelled order leaves that list; its detail then shows mStatus 21 and paymentStatus
        // 1.
        assertTrue(orders("30", "40").isEmpty());
        GetOrderByOrderIdBean order = get(s -> api.getOrderByOrderId(s, id));
        assertEquals("21", order.getMStatus());
        assertEquals("1", order.getPaymentStatus());
    }

    @Test
    public void favourites() {
        signIn();
        // Flag "0" adds guide 101 to favourites and "1" removes it, as the list checks show; the
        // guide search meanwhile marks that guide with isFavor 1.
        ok(s -> api.updCollectListService(s, "0", "101"));
        List<GetCollectListBean> guides = get(s -> api.getCollectListService(s, "en"));
        assertEquals("101", guides.get(0).getUsrId());
        List<TourGuideBean> found = get(s -> api.TourGuideService(s, new ArrayList<>(Arrays.asList("2")), "1", "0", "", ""));
        assertEquals("1", found.get(0).getIsFavor());
        ok(s -> api.updCollectListService(s, "1", "101"));
        assertTrue(this.<List<GetCollectListBean>>get(s -> api.getCollectListService(s, "en")).isEmpty());

        // Plan 301 becomes a favourite: it is listed in the collection, and viewing it with the
        // same "3" reports isFavor 1.
        ok(s -> api.updTravelFavorService(s, "3", "301", "1"));
        assertEquals("301", this.<List<UsrTravelPlanBean>>get(api::getCollectionPlan).get(0).getMid());
        assertEquals("1", this.<GetUsrTravelByIDBean>get(s -> api.viewUsrTravelByIDService(s, "3", "301")).getIsFavor());

        // Saves a place favourite by its Google id, coordinates, names and address; the check and
        // the place list both then find lc_p02.
        ok(s -> api.updTripViewCollectService(s, "lc_p02", "1", "25.0365", "121.5252", "Riverside Inn",
                "Riverside Inn", "5 River Walk, Lumen City"));
        assertEquals("1", this.<ChkTripViewFavorBean>get(s -> api.chkTripViewFavorService(s, "lc_p02")).getIsFavor());
        List<GetTripViewCollect> places = get(api::getTripViewCollectService);
        assertEquals("lc_p02", places.get(0).getTripGid());
    }

    @Test
    public void savedCards() {
        signIn();
        // A number that differs from the accepted card only in its last digit is refused.
        HttpResult_obj<String> bad = get(s -> api.addUsrCreditCardInfo(s, "4111111111111112", "Amy", "Lee", "12/2030", "123"));
        assertNotEquals(1, bad.getRtnCode());
        List<CreditCardDetailBean> cards = addCard();
        // The saved card keeps only its last four digits, "1111", even though addCard sends the
        // number with spaces.
        assertEquals("1111", cards.get(0).getLNUM());
        HttpResult_obj del = get(s -> api.delUsrCCInfoService(s, cards.get(0).getID()));
        assertEquals(1, del.getRtnCode());
        assertTrue(this.<List<CreditCardDetailBean>>get(api::getUserCreditCardDetailService).isEmpty());
    }

    @Test
    public void placesSearchAndDirections() {
        // No signIn precedes these calls; they go through HttpMethods with key arguments.
        HttpMethods google = HttpMethods.getInstance();
        // Nearby lodging within radius 1500 of the hotel's coordinates; lc_p01 comes first.
        GooglePlaceListBean near = get(s -> google.getPlaceList(s, "YOUR_GOOGLE_PLACE_API_KEY", "en",
                "25.0421,121.5287", "1500", "lodging", null, null));
        assertEquals("lc_p01", near.getResults().get(0).getPlace_id());
        GoogleTextSearchBean text = get(s -> google.getPlaceTextSearch(s, "YOUR_GOOGLE_PLACE_API_KEY", "en", "Riverside", null, null));
        assertEquals("lc_p02", text.getResults().get(0).getPlace_id());
        GooglePlaceDetailBean detail = get(s -> google.getPlaceDetail(s, "YOUR_GOOGLE_API_KEY", "lc_p02", "en"));
        assertEquals("Riverside Inn", detail.getResult().getName());
        assertEquals(25.0365, detail.getResult().getGeometry().getLocation().getLat(), 1e-6);

        GmapApi gmap = new GmapApi();
        // The subscriber only receives a Boolean; the travel time is read from gmap afterwards and
        // must parse to a positive integer.
        Boolean done = get(s -> gmap.getTrafficTimeBetweenTwoPoint(0, 1, "2", new ArrayList<>(Arrays.asList(
                new LatLng(25.0421, 121.5287), new LatLng(25.0365, 121.5252))), s));
        assertTrue(done);
        assertTrue(Integer.parseInt(gmap.getTwoPointTime()) > 0);
    }

    /**
     * Orders whose status is among the given codes, with the other filters left blank.
     */
    private ArrayList<GetUserOrderListBean> orders(String... status) {
        return get(s -> api.getUserOrderList(s, "", "", new ArrayList<>(Arrays.asList(status)), "", "1"));
    }

    /**
     * Adds the card with spaced digits, requires rtnCode 1, and returns the saved cards as the
     * server lists them.
     */
    private List<CreditCardDetailBean> addCard() {
        HttpResult_obj<String> added = get(s -> api.addUsrCreditCardInfo(s, "4111 1111 1111 1111", "Amy", "Lee", "12/2030", "123"));
        assertEquals(1, added.getRtnCode());
        return get(api::getUserCreditCardDetailService);
    }

    /** Email, phone and passport verified, as payment needs. */
    private void verifyAll() {
        // Each check runs twice: "0" makes the server send a code, then "1" submits the code that
        // server.lastCode reports for that address.
        this.<HttpResult_obj<ResetEmailBean>>get(s -> api.resetEmailService(s, "0", EMAIL, "", "en"));
        this.<HttpResult_obj<ResetEmailBean>>get(s -> api.resetEmailService(s, "1", EMAIL, server.lastCode(EMAIL), "en"));
        // The phone's code is looked up under area and number joined, "+886" + "912345678".
        this.<HttpResult_obj<ResetPhoneBean>>get(s -> api.resetPhoneService(s, "0", "+886", "912345678", null, "en"));
        this.<HttpResult_obj<ResetPhoneBean>>get(s -> api.resetPhoneService(s, "1", "+886", "912345678",
                server.lastCode("+886912345678"), "en"));
        this.<HttpResult_obj<PassportVerifityData>>get(s -> api.setPassportVerifyData(s, "TWN", "P1234567", "", "2030-1-1 00:00:00", "TWN", "Lee", "Amy",
                "1990-5-6 00:00:00", "F", "TWN"));
        GetUsrSetup setup = get(s -> api.getUserSetupService(s, "en"));
        // The three flags joined must read "111", so any single flag other than "1" fails the
        // test.
        assertEquals("111", setup.getMailVerify() + setup.getPhoneVerify() + setup.getPassportVerify());
    }

    /**
     * A stop on the given day at a place id with coordinates, using the name as its address and
     * fixed values for the other fields.
     */
    private static TravelDetailModel stop(String day, String id, String name, String x, String y) {
        TravelDetailModel m = new TravelDetailModel();
        m.setSn("0");
        m.setDay(day);
        m.setGoogleID(id);
        m.setTripStartTime("0");
        m.setTripDayHr("1");
        m.setTraffic("1");
        m.setTrafficTime("0");
        m.setLandName(name);
        m.setLandX(x);
        m.setLandY(y);
        m.setLandAddr(name);
        return m;
    }

    private void ok(Consumer<Subscriber<HttpResult_obj>> call) {
        assertEquals(1, get(call).getRtnCode());
    }

    /** What the call hands its subscriber (on the main thread); an error fails the test. */
    private <T> T get(Consumer<Subscriber<T>> call) {
        Object out = answer(call);
        // An onError throwable fails the test, with that throwable as the cause.
        if (out instanceof Throwable) throw new AssertionError((Throwable) out);
        // Erased cast: a wrong type witness surfaces as a ClassCastException where the caller uses
        // the value.
        @SuppressWarnings("unchecked") T t = (T) out;
        return t;
    }

    private <T> HttpException error(Consumer<Subscriber<T>> call) {
        // Only for calls expected to fail with an HTTP status; a success or any other throwable
        // ends in a ClassCastException.
        return (HttpException) answer(call);
    }

    private static <T> Object answer(Consumer<Subscriber<T>> call) {
        // One-element arrays, because the anonymous subscriber can only write back through
        // effectively final locals.
        Object[] out = new Object[1];
        // A separate flag, so an onNext carrying null still ends the wait.
        boolean[] done = new boolean[1];
        call.accept(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                out[0] = e;
                done[0] = true;
            }

            @Override
            public void onNext(T t) {
                out[0] = t;
                done[0] = true;
            }
        });
        // Pumps the main looper until onNext or onError runs, failing after 15 seconds;
        // onCompleted alone never ends the wait.
        waitUntil(() -> done[0]);
        return out[0];
    }
}
