/*
 * Drives a guide booking through MainActivity's real screens under Robolectric: the guide page,
 * order confirmation, contact and coupon screens, the card list, and then the verification,
 * failed-payment or payment-success screens. Saved cards are also managed from the profile tab.
 * Tests set up accounts and cards through the app's own HttpMethods2 calls. They check the
 * server's side afterwards through orders() and cardsHeld(), which use call() to turn an Rx
 * subscriber callback into a plain return value. Every flow starts with confirmOrder, and
 * pickPlace must hand back a complete place before the price loads. Static helpers that are not
 * private can be reused by other test classes in the package.
 */
package com.cyvono.wogogo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BarCode.BarcodeScanner;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.BookingDetail.BookingDetailFragment;
import com.cyvono.wogogo.Function.Fragment.ConfirmOrder.ConfirmOrderFragment;
import com.cyvono.wogogo.Function.Fragment.ContactDetail.ContactDetailFragment;
import com.cyvono.wogogo.Function.Fragment.CreditAddNewCard.CreditAddNewCardFragment;
import com.cyvono.wogogo.Function.Fragment.CreditCardList.CreditCardListFragment;
import com.cyvono.wogogo.Function.Fragment.DrawerVerifyPage.VerifyPageFragment;
import com.cyvono.wogogo.Function.Fragment.EnterCoupon.EnterCouponFragment;
import com.cyvono.wogogo.Function.Fragment.GuideDetail.GuideInfoFragment;
import com.cyvono.wogogo.Function.Fragment.MyInfoPage.MyInfoPageFragment;
import com.cyvono.wogogo.Function.Fragment.OrderPaymentSuccess.PaymentSuccessFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.GsonBean.GetUserOrderListBean;
import com.cyvono.wogogo.GsonBean.CreditCardDetailBean;
import com.cyvono.wogogo.Model.MyInfo;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a guide from the guide's page: confirm, contact, coupon, card list and payment, saved cards. */
public class BookingTest extends AppHost {

    /**
     * The account has a card but no verification, so paying must end on the verification page and
     * create no order.
     */
    @Test
    public void confirmNewBookingAndUnverifiedPayGoesToVerification() {
        signIn();
        addCard();
        MainActivity main = startMain();
        ConfirmOrderFragment confirm = confirmOrder(main, "101");
        // Confirm stays disabled until a meeting place, a contact and the policy are all given.
        assertFalse(find(confirm, R.id.tv_confirm).isEnabled());

        // A place without an address is refused with the reset toast; only the second, complete
        // pick is kept.
        pickPlace(main, confirm, false);
        assertEquals(main.getString(R.string.confirm_order_plz_reset), ShadowToast.getTextOfLatestToast());
        pickPlace(main, confirm, true);
        // The base price arrives asynchronously once a full place is set; choosing the
        // non-refundable option lowers it from 88.00 to 80.00.
        waitUntil(() -> text(confirm, R.id.tv_price).equals("88.00"));
        assertEquals("Lantern Hill Hotel", text(confirm, R.id.tv_meet_up_address));
        click(find(confirm, R.id.rb_non_refund));
        assertEquals("80.00", text(confirm, R.id.tv_price));

        click(find(confirm, R.id.rl_contact));
        ContactDetailFragment contact = shown(main, ContactDetailFragment.class);
        View done = find(contact, R.id.tv_confirm);
        assertFalse(done.isEnabled());
        type(contact, R.id.et_name, "Amy Lee");
        type(contact, R.id.et_contact_number, "912345678");
        // The area dialog is opened only after the country list has loaded on MyInfo.
        waitUntil(() -> MyInfo.getInstance().getSystemCountryList() != null);
        click(find(contact, R.id.et_area));
        ((ListView) dialog(main, "ContactDetailFragment").findViewById(R.id.lv_custom_list_dialog_list)).performItemClick(null, 1, 1);
        // Lets the selection reach the area field before it is read.
        idle(100);
        assertEquals("+81", text(contact, R.id.et_area));
        assertTrue(done.isEnabled());
        click(done);

        ConfirmOrderFragment back = shown(main, ConfirmOrderFragment.class);
        assertEquals("Amy Lee", text(back, R.id.tv_summer_set));
        View ok = find(back, R.id.tv_confirm);
        // Back on the confirm screen the contact is filled in, but the button waits for the
        // policy, which is toggled here through its row.
        assertFalse(ok.isEnabled());
        click(find(back, R.id.ll_confirm_policy));
        assertTrue(ok.isEnabled());
        click(ok);
        payNow(shown(main, CreditCardListFragment.class));
        // The positive button of the card list's dialog leads on to the verification page.
        click(dialog(main, "CreditCardListFragment").findViewById(R.id.btn_custom_simple_dialog_positive));
        shown(main, VerifyPageFragment.class);
        // The order list is empty, so no booking was created for the unverified user.
        assertTrue(orders().isEmpty());
    }

    /**
     * Runs without signIn, so the coupon is checked on whatever account AppHost starts with.
     */
    @Test
    public void couponIsCheckedScannedAppliedAndRemoved() throws Exception {
        MainActivity main = startMain();
        ConfirmOrderFragment confirm = confirmOrder(main, "101");
        pickPlace(main, confirm, true);
        click(find(confirm, R.id.rl_coupon));
        EnterCouponFragment coupon = shown(main, EnterCouponFragment.class);
        type(coupon, R.id.et_coupon_code, "NOPE1");
        click(find(coupon, R.id.tv_send));
        // An unknown code only raises a toast and leaves the coupon screen open.
        waitUntil(() -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()));

        // On the coupon screen the right title button starts the scanner for a result; that intent
        // is captured so its answer can be fed back by hand.
        click(main.getBtnRight01());
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        BarcodeScanner scanner = Robolectric.buildActivity(BarcodeScanner.class, scan.intent).setup().get();
        // The scanner decodes a generated QR bitmap, and its result code and intent are returned
        // to MainActivity as the real result.
        assertTrue(scanner.decode(qr("WELCOME10")));
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("WELCOME10", text(coupon, R.id.et_coupon_code));
        // Sending the scanned code applies it and returns to the confirm screen.
        click(find(coupon, R.id.tv_send));

        ConfirmOrderFragment back = shown(main, ConfirmOrderFragment.class);
        // A 10% coupon on 88.00 gives 88.00 × 0.9 = 79.20.
        waitUntil(() -> text(back, R.id.tv_price).equals("79.20"));
        assertEquals("10% off", text(back, R.id.tv_coupon_hint));
        // With a coupon applied, the first arrow tap removes it and restores 88.00 and the edit
        // hint; a second tap, with no coupon, opens the coupon screen.
        click(find(back, R.id.iv_coupon_arrow));
        waitUntil(() -> text(back, R.id.tv_price).equals("88.00"));
        assertEquals(main.getString(R.string.confirm_order_edit), text(back, R.id.tv_coupon_hint));
        click(find(back, R.id.iv_coupon_arrow));
        shown(main, EnterCouponFragment.class);
    }

    /**
     * The test server declines charges unless approveCharges(true) is called, so the order is
     * created but stays unpaid.
     */
    @Test
    public void declinedChargeShowsPaymentFailed() {
        MainActivity main = readyToPay();
        payNow(toCardList(main));
        View box = dialog(main, "CreditCardListFragment");
        assertEquals(main.getString(R.string.dialog_payment_fail), ((TextView) box.findViewById(R.id.tv_custom_simple_dialog_title)).getText());
        assertEquals("The card was declined. The booking awaits payment.",
                ((TextView) box.findViewById(R.id.tv_custom_simple_dialog_message)).getText());
        List<GetUserOrderListBean> held = orders();
        assertEquals(1, held.size());
        // The held order's mStatus and dStatus, joined by a space, must read "10 1"; after an
        // approved charge dStatus is "0" instead.
        assertEquals("10 1", held.get(0).getmStatus() + " " + held.get(0).getdStatus());
    }

    @Test
    public void approvedChargeOpensPaymentSuccessAndItsButtons() {
        MainActivity main = readyToPay();
        // Switches the host's server to approve charges before paying.
        server.approveCharges(true);
        payNow(toCardList(main));
        PaymentSuccessFragment success = shown(main, PaymentSuccessFragment.class);
        // Taken after payment, when the only order is the one just paid.
        String id = orders().get(0).getId();
        assertEquals("0", orders().get(0).getdStatus());

        click(find(success, R.id.btn_view_order));
        BookingDetailFragment detail = shown(main, BookingDetailFragment.class);
        // The detail screen loads asynchronously; the wait ends when it shows the same order id.
        waitUntil(() -> text(detail, R.id.tv_order_number).equals(id));
        // Each back press returns to the success screen, so every button is tried from the same
        // place.
        main.onBackPressed();
        click(find(shown(main, PaymentSuccessFragment.class), R.id.btn_contact_guide));
        shown(main, SendBirdChatFragment.class);
        main.onBackPressed();
        click(find(shown(main, PaymentSuccessFragment.class), R.id.btn_shopping));
        shown(main, SearchFragment.class);
    }

    /**
     * The card list is opened from the profile tab rather than from checkout, so it must not offer
     * Pay now.
     */
    @Test
    public void savedCardsListDeleteAndAdd() {
        signIn();
        addCard();
        MainActivity main = startMain();
        click(main.findViewById(R.id.footer_btn5));
        click(find(shown(main, MyInfoPageFragment.class), R.id.btn_credit_card));
        CreditCardListFragment cards = shown(main, CreditCardListFragment.class);
        RecyclerView rows = find(cards, R.id.rv_credit_card);
        // Rows exist only after the adapter is set and the list is laid out; getChildAt would
        // return null before that.
        waitUntil(() -> rows.getAdapter() != null);
        layout(rows);
        assertFalse(find(cards, R.id.btn_pay_now).isShown());
        // 1111 is the last four digits of the card that addCard saves.
        assertEquals("1111", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_card_num4)).getText());
        // A long press on a row asks to delete it; confirming removes it on the server and shows
        // the empty view.
        rows.getChildAt(0).findViewById(R.id.rl_background).performLongClick();
        click(dialog(main, "CreditCardListFragment").findViewById(R.id.btn_custom_simple_dialog_positive));
        waitUntil(() -> find(cards, R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertTrue(cardsHeld().isEmpty());

        click(find(cards, R.id.btn_add_new_card));
        CreditAddNewCardFragment add = shown(main, CreditAddNewCardFragment.class);
        // The right title button starts the card.io scanner; only the started intent is checked,
        // and no result is returned.
        click(main.getBtnRight01());
        assertEquals("io.card.payment.CardIOActivity", shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        View ok = find(add, R.id.btn_ok);
        type(add, R.id.et_card_number, "3530111333300000");
        type(add, R.id.et_ccv, "123");
        type(add, R.id.et_first_name, "Amy");
        type(add, R.id.et_last_name, "Lee");
        // All text fields are filled but the expiry date is not, so OK stays unclickable.
        assertFalse(ok.isClickable());
        // The expiry field opens its picker on a raw ACTION_UP touch, not on a click.
        find(add, R.id.et_exp_date).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(100);
        View picker = dialog(main, "CreditAddNewCardFragment");
        pick(picker.findViewById(R.id.np_mm), 11);
        // Month value 11 shows as month 12, and year value 9 is nine years after the current year,
        // as the assertion below traces.
        pick(picker.findViewById(R.id.np_yy), 9);
        click(picker.findViewById(R.id.btn_confirm));
        assertEquals("12/" + (Calendar.getInstance().get(Calendar.YEAR) + 9), text(add, R.id.et_exp_date));
        assertTrue(ok.isClickable());
        click(ok);
        // The 3530… number is refused with the credit_card_add_jcb_reject toast and the screen
        // stays open.
        assertEquals(main.getString(R.string.credit_card_add_jcb_reject), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_card_number, "4242424242424242");
        // OK ignores a second tap within a second of the first, so the retry waits that long.
        waitASecond();
        click(ok);
        CreditCardListFragment again = shown(main, CreditCardListFragment.class);
        // Waits for both the server and the screen: one card held and the empty view hidden again.
        waitUntil(() -> cardsHeld().size() == 1 && find(again, R.id.rl_empty).getVisibility() == View.GONE);
        assertEquals("4242", cardsHeld().get(0).getLNUM());
    }

    /**
     * A verified account with one saved card, then the main screen.
     */
    private MainActivity readyToPay() {
        verifiedWithCard(this);
        return startMain();
    }

    /** Signed in, verified (email, phone, passport) and with a saved card, through the app's own calls; gives the card's id. */
    static String verifiedWithCard(AppHost host) {
        host.signIn();
        HttpMethods2 api = HttpMethods2.getInstance();
        call(s -> api.resetEmailService(s, "0", EMAIL, "", "en"));
        call(s -> api.resetEmailService(s, "1", EMAIL, host.server.lastCode(EMAIL), "en"));
        call(s -> api.resetPhoneService(s, "0", "+886", "912345678", "", "en"));
        call(s -> api.resetPhoneService(s, "1", "+886", "912345678", host.server.lastCode("912345678"), "en"));
        call(s -> api.setPassportVerifyData(s, "TW", "P1234567", "", "2031-01-01 00:00:00", "TW", "Lee", "Amy", "1990-01-01", "F", "TW"));
        return addCard();
    }

    /**
     * Saves a fixed Visa-style test card; getObj of the result is the id the server gives it.
     */
    private static String addCard() {
        return BookingTest.<HttpResult_obj<String>>call(s -> HttpMethods2.getInstance()
                .addUsrCreditCardInfo(s, "4111111111111111", "Amy", "Lee", "12/2030", "123")).getObj();
    }

    /** From the guide's page with the prefilled contact and a meeting place, past the policy, to the card list. */
    private CreditCardListFragment toCardList(MainActivity main) {
        // The contact comes prefilled, so only the place and the policy are set here, the policy
        // through its checkbox rather than its row.
        ConfirmOrderFragment confirm = confirmOrder(main, "101");
        pickPlace(main, confirm, true);
        click(find(confirm, R.id.cb_confirm_policy));
        click(find(confirm, R.id.tv_confirm));
        return shown(main, CreditCardListFragment.class);
    }

    /**
     * Opens the guide page with the guide id under "tid" and waits until its price has loaded,
     * since Next before then would not reach the confirm screen.
     */
    private ConfirmOrderFragment confirmOrder(MainActivity main, String guide) {
        Bundle args = new Bundle();
        args.putString("tid", guide);
        main.replaceFragment(GuideInfoFragment.newInstance(args));
        GuideInfoFragment info = shown(main, GuideInfoFragment.class);
        waitUntil(() -> !text(info, R.id.tv_price).isEmpty());
        click(find(info, R.id.tv_next));
        return shown(main, ConfirmOrderFragment.class);
    }

    /** Taps the meeting place and hands back the Places picker's answer (with or without an address). */
    private void pickPlace(MainActivity main, Fragment screen, boolean complete) {
        click(find(screen, R.id.rl_meet_up_location));
        // Takes the intent the meeting-place row started for a result and checks that it is the
        // Places picker action.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.location.places.ui.PICK_PLACE", picker.getAction());
        Intent data = new Intent().putExtra(PlacePicker.EXTRA_ID, "lc_p01").putExtra(PlacePicker.EXTRA_NAME, "Lantern Hill Hotel")
                .putExtra(PlacePicker.EXTRA_LAT, 25.0421).putExtra(PlacePicker.EXTRA_LNG, 121.5287);
        // Without EXTRA_ADDRESS the confirm screen answers with the reset toast instead of taking
        // the place.
        if (complete) data.putExtra(PlacePicker.EXTRA_ADDRESS, "18 Lantern Hill Rd, Lumen City");
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, data);
        // Gives the result handler time to update the screen before the caller asserts.
        idle(100);
    }

    /**
     * Pay now is tapped only after the card list's adapter is set, that is, once the saved cards
     * have loaded.
     */
    static void payNow(CreditCardListFragment cards) {
        waitUntil(() -> ((RecyclerView) find(cards, R.id.rv_credit_card)).getAdapter() != null);
        click(find(cards, R.id.btn_pay_now));
    }

    /** The shown dialog's view (dialogs are added under the tag of the screen that shows them). */
    static View dialog(MainActivity main, String tag) {
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Past the one-second window in which the pay and OK buttons ignore a second tap. */
    static void waitASecond() {
        // Uses the wall clock, not the looper's clock, so it waits in real time for more than 1000
        // ms.
        long tapped = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - tapped > 1000);
    }

    /**
     * setValue alone does not notify the picker's value-change listener, so the picker's private
     * notifyChange is called by reflection with the old and new values, as a user scroll would.
     */
    private static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        ReflectionHelpers.callInstanceMethod(picker, "notifyChange", ClassParameter.from(int.class, old), ClassParameter.from(int.class, value));
    }

    /**
     * Encodes the text into a 200 × 200 matrix and copies each module into a black or white pixel,
     * so the scanner reads a real image.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return b;
    }

    /**
     * Lists the signed-in user's orders with empty filters; tests assert on its size and status
     * fields.
     */
    private static List<GetUserOrderListBean> orders() {
        return call(s -> HttpMethods2.getInstance().getUserOrderList(s, "", "", new ArrayList<>(), "", "1"));
    }

    private List<CreditCardDetailBean> cardsHeld() {
        return call(s -> HttpMethods2.getInstance().getUserCreditCardDetailService(s));
    }

    /**
     * The request is given a Quiet subscriber that stores each onNext value; the method waits
     * until one arrives and returns the first, ignoring any later ones. Raw types let one helper
     * serve every HttpMethods2 call, whatever its result type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T call(Consumer<Subscriber> request) {
        List<T> got = new ArrayList<>();
        request.accept(new Quiet<T>() {
            @Override
            public void onNext(T t) {
                got.add(t);
            }
        });
        waitUntil(() -> !got.isEmpty());
        return got.get(0);
    }

    static void type(Fragment screen, int id, String text) {
        ((EditText) find(screen, id)).setText(text);
    }

    static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(Fragment screen, int id) {
        return (T) screen.getView().findViewById(id);
    }
}
