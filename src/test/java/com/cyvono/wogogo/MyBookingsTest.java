/*
 * Tests the bookings tab of MainActivity against the test server: the list with its status filters
 * and keyword search, the booking detail as an order changes state, and paying or cancelling an
 * existing order. book places orders through the app's own updOrderService call, with
 * server.approveCharges deciding whether the charge made at booking succeeds. The guide-side steps
 * are driven by server.guideConfirm and server.guideFinish. Helpers wait on a visible value, such
 * as a row count, an order number or a price, before a test reads it, because the data arrives
 * asynchronously. The end state is then checked by fetching the order again with
 * getOrderByOrderId. The tall h2000dp screen gives the lists and detail pages room to lay out the
 * rows that getChildAt and isShown look for.
 */
package com.cyvono.wogogo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.BookingDetail.BookingDetailFragment;
import com.cyvono.wogogo.Function.Fragment.BookingList.BookingListFragment;
import com.cyvono.wogogo.Function.Fragment.ContactDetail.ContactDetailFragment;
import com.cyvono.wogogo.Function.Fragment.ContractFragment.ContractFragment;
import com.cyvono.wogogo.Function.Fragment.CreditCardList.CreditCardListFragment;
import com.cyvono.wogogo.Function.Fragment.EnterCoupon.EnterCouponFragment;
import com.cyvono.wogogo.Function.Fragment.OrderConfirmDetail.OrderConfirmDetailFragment;
import com.cyvono.wogogo.Function.Fragment.OrderConfirmPayDetail.OrderConfirmPayDetailFragment;
import com.cyvono.wogogo.Function.Fragment.OrderPaymentSuccess.PaymentSuccessFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;
import com.cyvono.wogogo.GsonBean2.UpdOrder;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import static com.cyvono.wogogo.BookingTest.call;
import static com.cyvono.wogogo.BookingTest.dialog;
import static com.cyvono.wogogo.BookingTest.find;
import static com.cyvono.wogogo.BookingTest.payNow;
import static com.cyvono.wogogo.BookingTest.text;
import static com.cyvono.wogogo.BookingTest.type;
import static com.cyvono.wogogo.BookingTest.waitASecond;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The bookings tab: list, detail per status, paying and cancelling an existing order. */
@Config(qualifiers = "h2000dp")
public class MyBookingsTest extends AppHost {

    /**
     * The card used by all orders in a test; the first book call sets it through
     * BookingTest.verifiedWithCard.
     */
    private String card;

    @Test
    public void listByTabAndKeywordWithTodaysTour() {
        // Three orders are placed: paid and then guide-confirmed, unpaid and then guide-confirmed,
        // and paid and then cancelled through the app's cancel call.
        String confirmed = book("101", true, "");
        server.guideConfirm(confirmed);
        server.guideConfirm(book("102", false, ""));
        String cancelled = book("103", true, "");
        call(s -> HttpMethods2.getInstance().cancelOrder(s, cancelled, ""));
        MainActivity main = startMain();
        // The 4 rows are the header plus three orders, newest first, so the cancelled one is row 1
        // and the first booked is row 3.
        RecyclerView rows = bookings(main, 4);
        assertEquals("Ana Costa", row(rows, 1, R.id.tv_guide_name));
        assertEquals(main.getString(R.string.booking_list_canceled), row(rows, 1, R.id.tv_order_status));
        assertEquals(main.getString(R.string.booking_list_confirming), row(rows, 2, R.id.tv_order_status));
        assertEquals(main.getString(R.string.booking_list_confirmed), row(rows, 3, R.id.tv_order_status));

        // The confirmed filter leaves one order plus the header.
        click(rows.findViewById(R.id.cb_confirmed_booking));
        assertEquals("Mei Lin", row(bookings(main, 2), 1, R.id.tv_guide_name));
        TextView keyword = rows.findViewById(R.id.et_search_name);
        // Under the confirmed filter the keyword matches nothing, leaving only the header.
        // Switching to all keeps the keyword and shows the one match.
        keyword.setText("sato");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        bookings(main, 1);
        click(rows.findViewById(R.id.cb_all_booking));
        assertEquals("Kenji Sato", row(bookings(main, 2), 1, R.id.tv_guide_name));
        // An order awaiting payment opens the order-confirmation screen rather than the detail.
        open(rows, 1);
        waitUntil(() -> text(shown(main, OrderConfirmDetailFragment.class), R.id.tv_name).equals("Kenji Sato"));

        // After Back, the header's left button must appear, and tapping it is expected to open the
        // detail of today's paid and confirmed order.
        main.onBackPressed();
        waitUntil(() -> main.getBtnLeft10().getVisibility() == View.VISIBLE);
        click(main.getBtnLeft10());
        detail(main, confirmed);
    }

    @Test
    public void detailForEachStatusWithPlanAndChat() {
        // A paid order tied to plan 201, so the detail has a plan row to open.
        String id = book("101", true, "201");
        MainActivity main = startMain();
        open(bookings(main, 2), 1);
        BookingDetailFragment detail = detail(main, id);
        // An order that is paid but not yet confirmed by the guide shows as confirming, with the
        // big cancel button.
        assertEquals(main.getString(R.string.booking_list_confirming), text(detail, R.id.tv_status_content));
        assertEquals(main.getString(R.string.booking_detail_payment_success), text(detail, R.id.tv_sub_header_text));
        assertTrue(find(detail, R.id.btn_big_cancel).isShown());
        assertEquals("Old Town Food Walk", text(detail, R.id.tv_trip_name));
        click(find(detail, R.id.iv_chat));
        shown(main, SendBirdChatFragment.class);
        main.onBackPressed();
        click(find(shown(main, BookingDetailFragment.class), R.id.rl_plan_layout));
        shown(main, MyTravelPlanListModeFragment.class);

        // The guide confirms while the plan screen is open; two Back presses return to the list,
        // which bookings then reloads.
        server.guideConfirm(id);
        main.onBackPressed();
        main.onBackPressed();
        open(bookings(main, 2), 1);
        detail = detail(main, id);
        assertEquals(main.getString(R.string.booking_detail_confirmed), text(detail, R.id.tv_status_content));
        // Once confirmed, the detail shows a QR image and a refund button, and no big cancel
        // button.
        assertNotNull(((ImageView) find(detail, R.id.iv_qrcode)).getDrawable());
        assertTrue(find(detail, R.id.btn_refund).isShown());
        assertFalse(find(detail, R.id.btn_big_cancel).isShown());

        server.guideFinish(id);
        main.onBackPressed();
        open(bookings(main, 2), 1);
        detail = detail(main, id);
        assertEquals(main.getString(R.string.booking_list_finish), text(detail, R.id.tv_status_content));
        // A finished order shows the contact row with the contact name given at booking.
        assertTrue(find(detail, R.id.ll_contact_name).isShown());
        assertEquals("Amy Lee", text(detail, R.id.tv_name));
    }

    @Test
    public void payAwaitingOrderWithCouponContactRefundAndNote() {
        String id = book("102", false, "");
        server.guideConfirm(id);
        MainActivity main = startMain();
        open(bookings(main, 2), 1);
        OrderConfirmDetailFragment confirm = shown(main, OrderConfirmDetailFragment.class);
        // 110.00 is the price before any coupon, shown once the order data arrives.
        waitUntil(() -> text(confirm, R.id.tv_price).equals("110.00"));
        click(find(confirm, R.id.btn_confirm));

        OrderConfirmPayDetailFragment pay = shown(main, OrderConfirmPayDetailFragment.class);
        // Coupon WELCOME10 brings 110.00 down to 99.00, which is 10% off. Tapping the arrow
        // afterwards removes it, restoring the full price and the edit hint.
        coupon(main, pay, "99.00");
        assertEquals("10% off", text(pay, R.id.tv_coupon_hint));
        click(find(pay, R.id.iv_coupon_arrow));
        assertEquals("110.00", text(pay, R.id.tv_price));
        assertEquals(main.getString(R.string.confirm_order_edit), text(pay, R.id.tv_coupon_hint));
        coupon(main, pay, "99.00");
        RecyclerView contact = find(pay, R.id.rv_contact_detail);
        // The contact list must be laid out before its first child exists to tap.
        layout(contact);
        click(contact.getChildAt(0));
        ContactDetailFragment edit = shown(main, ContactDetailFragment.class);
        type(edit, R.id.et_name, "Amy L.");
        click(find(edit, R.id.tv_confirm));
        shown(main, OrderConfirmPayDetailFragment.class);
        // Choosing non-refundable lowers the couponed 99.00 to 90.00.
        click(find(pay, R.id.rb_non_refund));
        assertEquals("90.00", text(pay, R.id.tv_price));
        type(pay, R.id.et_note, "Meet at the lobby");
        click(find(pay, R.id.ll_confirm_policy));
        click(find(pay, R.id.tv_confirm));
        CreditCardListFragment cards = agree(main);
        // The card screen shows the amount as a plain double string, 90.0, rather than with two
        // decimals.
        assertEquals("90.0", text(cards, R.id.tv_price));
        payApproved(main, cards);

        GetOrderByOrderIdBean held = order(id);
        // The stored order is compared in one joined string: the two status fields, the coupon,
        // the refund flag, the edited contact name, the phone and the note.
        assertEquals("40 0 WELCOME10 0 Amy L. +886912345678 Meet at the lobby", String.join(" ", held.getMStatus(), held.getDStatus(),
                held.getCouponId(), held.getRefund(), held.getContactName(), held.getContactNumber(), held.getFurtherNotice()));
    }

    @Test
    public void aCouponRemovedAfterLeavingTheContractGivesBackTheFullPrice() {
        String id = book("102", false, "");
        server.guideConfirm(id);
        MainActivity main = startMain();
        open(bookings(main, 2), 1);
        OrderConfirmDetailFragment confirm = shown(main, OrderConfirmDetailFragment.class);
        waitUntil(() -> text(confirm, R.id.tv_price).equals("110.00"));
        click(find(confirm, R.id.btn_confirm));
        OrderConfirmPayDetailFragment pay = shown(main, OrderConfirmPayDetailFragment.class);
        // With no coupon applied, the arrow opens coupon entry; the wait checks that the same pay
        // fragment is back on top showing 99.00.
        click(find(pay, R.id.iv_coupon_arrow));
        type(shown(main, EnterCouponFragment.class), R.id.et_coupon_code, "WELCOME10");
        click(find(shown(main, EnterCouponFragment.class), R.id.tv_send));
        waitUntil(() -> shown(main, OrderConfirmPayDetailFragment.class) == pay && text(pay, R.id.tv_price).equals("99.00"));
        click(find(pay, R.id.ll_confirm_policy));
        click(find(pay, R.id.tv_confirm));
        // Leaving the contract with Back and removing the coupon must restore 110.00, and the next
        // contract must lead to a card screen charging 110.0, not the discounted amount.
        shown(main, ContractFragment.class);
        main.onBackPressed();
        click(find(shown(main, OrderConfirmPayDetailFragment.class), R.id.iv_coupon_arrow));
        assertEquals("110.00", text(pay, R.id.tv_price));
        click(find(pay, R.id.tv_confirm));
        assertEquals("110.0", text(agree(main), R.id.tv_price));
    }

    /** No screen leads to an unpaid order's own detail (the list opens OrderConfirmDetail), so it is opened as the list opens the others. */
    @Test
    public void payUnpaidOrderFromItsDetailDeclinedThenApproved() {
        String id = book("101", false, "");
        MainActivity main = startMain();
        Bundle key = new Bundle();
        key.putString("booking_key", id);
        // The booking_key entry carries the order id that BookingDetailFragment loads.
        main.replaceFragment(BookingDetailFragment.newInstance(key));
        BookingDetailFragment detail = shown(main, BookingDetailFragment.class);
        // The bottom pay bar appears only after the unpaid order has loaded.
        waitUntil(() -> find(detail, R.id.ll_bottom).isShown());
        // The pay number field holds the booking phone without its +886 prefix.
        assertEquals("912345678", text(detail, R.id.et_pay_number));
        click(find(detail, R.id.rl_coupon));
        type(shown(main, EnterCouponFragment.class), R.id.et_coupon_code, "WELCOME10");
        click(find(shown(main, EnterCouponFragment.class), R.id.tv_send));
        detail(main, id);
        // The coupon was applied from the detail's own coupon row, and the detail shows it as 10%
        // off.
        assertEquals("10% off", text(detail, R.id.tv_coupon));
        // The refund option is toggled before checkout; the final check expects the stored refund
        // flag to read 1.
        click(find(detail, R.id.refund_view));
        click(find(detail, R.id.tv_pay_checkout));
        CreditCardListFragment cards = agree(main);
        // book left charges declined, so this first payment fails. Confirming the dialog leaves
        // dStatus at 1, as it was before paying.
        payNow(cards);
        click(dialog(main, "CreditCardListFragment").findViewById(R.id.btn_custom_simple_dialog_positive));
        assertEquals("1", order(id).getDStatus());
        // Waits before the second, approved attempt.
        waitASecond();
        payApproved(main, cards);
        GetOrderByOrderIdBean held = order(id);
        assertEquals("0 1 WELCOME10", String.join(" ", held.getDStatus(), held.getRefund(), held.getCouponId()));
    }

    @Test
    public void cancelFromDetailAndFromOrderConfirmation() {
        String paid = book("101", true, "");
        String awaiting = book("102", false, "");
        server.guideConfirm(awaiting);
        MainActivity main = startMain();
        // Three rows: the header, the awaiting order as the newest at 1, and the paid order at 2.
        open(bookings(main, 3), 2);
        BookingDetailFragment detail = detail(main, paid);
        // Confirming the cancel dialog updates the open detail in place to canceled.
        click(find(detail, R.id.btn_big_cancel));
        click(dialog(main, "BookingDetailFragment").findViewById(R.id.btn_custom_simple_dialog_positive));
        waitUntil(() -> text(detail, R.id.tv_status_content).equals(main.getString(R.string.booking_detail_canceled)));

        main.onBackPressed();
        open(bookings(main, 3), 1);
        OrderConfirmDetailFragment confirm = shown(main, OrderConfirmDetailFragment.class);
        waitUntil(() -> !text(confirm, R.id.tv_price).isEmpty());
        // Cancelling from the confirmation screen lands on the order's detail, already shown as
        // canceled.
        click(find(confirm, R.id.btn_cancel));
        click(dialog(main, "OrderConfirmDetailFragment").findViewById(R.id.btn_custom_simple_dialog_positive));
        assertEquals(main.getString(R.string.booking_detail_canceled), text(detail(main, awaiting), R.id.tv_status_content));

        main.onBackPressed();
        // The cancelled filter then lists both orders.
        click(bookings(main, 3).findViewById(R.id.cb_cancel_booking));
        RecyclerView rows = bookings(main, 3);
        assertEquals(main.getString(R.string.booking_list_canceled), row(rows, 1, R.id.tv_order_status));
        assertEquals(main.getString(R.string.booking_list_canceled), row(rows, 2, R.id.tv_order_status));
    }

    /** An order for today placed with the app's own call; a declined charge leaves it unpaid. */
    private String book(String guide, boolean paid, String plan) {
        // Set once per test: JUnit makes a new instance for each test method, so each test
        // verifies an account and adds a card once.
        if (card == null) card = BookingTest.verifiedWithCard(this);
        // Charges are approved only for a paid order and switched off again afterwards, so later
        // payments in the test are declined until payApproved turns approval on.
        server.approveCharges(paid);
        // Today's date in yyyy/MM/dd with a fixed 10:00~14:00 slot makes this order today's tour.
        String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        // call waits for the service result. Among the positional arguments are the guide, the
        // hotel and its coordinates, the plan, the contact's name, email and phone, and the card.
        HttpResult_obj<UpdOrder> r = call(s -> HttpMethods2.getInstance().updOrderService(s,
                new ArrayList<>(Collections.singletonList(day + " 10:00~14:00")), guide, "Lantern Hill Hotel", "25.0421", "121.5287",
                "", plan, plan.isEmpty() ? "" : "2", "1", "", "1", "", "", "1", "Amy Lee", EMAIL, "+886912345678", "1", "0", card, "0",
                "", "", "", "lc_p01"));
        server.approveCharges(false);
        // The new order id is what tests pass to the guide-side steps and the detail checks.
        return r.getObj().getOrderId();
    }

    /** The bookings tab (opened from the footer unless it shows) once it lists this many rows, header included. */
    private static RecyclerView bookings(MainActivity main, int rows) {
        // The footer is tapped only when another fragment fills R.id.content, so a list that is
        // already shown keeps its filter and keyword.
        if (!(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof BookingListFragment)) {
            click(main.findViewById(R.id.footer_btn2));
        }
        RecyclerView list = find(shown(main, BookingListFragment.class), R.id.rv_booking);
        // Waiting for the exact count, such as 1 for the header alone, keeps a list from before a
        // filter change from being read.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // RecyclerView children exist only after layout; row and open read them by position.
        layout(list);
        return list;
    }

    private static String row(RecyclerView rows, int position, int id) {
        // The header is position 0, so the first order is at 1.
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static void open(RecyclerView rows, int position) {
        click(rows.getChildAt(position).findViewById(R.id.ll_booking_item));
    }

    private static BookingDetailFragment detail(MainActivity main, String id) {
        BookingDetailFragment detail = shown(main, BookingDetailFragment.class);
        // An order number equal to id shows the detail has loaded this order, not one opened
        // earlier.
        waitUntil(() -> text(detail, R.id.tv_order_number).equals(id));
        return detail;
    }

    /** Applies the coupon from the pay screen's coupon row and waits for the adjusted price. */
    private static void coupon(MainActivity main, OrderConfirmPayDetailFragment pay, String price) {
        click(find(pay, R.id.rl_coupon));
        EnterCouponFragment coupon = shown(main, EnterCouponFragment.class);
        type(coupon, R.id.et_coupon_code, "WELCOME10");
        click(find(coupon, R.id.tv_send));
        // Also requires the same pay fragment instance to be back on top, so the price is read
        // from the screen that was left.
        waitUntil(() -> shown(main, OrderConfirmPayDetailFragment.class) == pay && text(pay, R.id.tv_price).equals(price));
    }

    private static CreditCardListFragment agree(MainActivity main) {
        ContractFragment contract = shown(main, ContractFragment.class);
        // Ticks acceptance and then confirms, which is expected to open the card list.
        click(find(contract, R.id.cb_accept));
        click(find(contract, R.id.btn_confirm));
        return shown(main, CreditCardListFragment.class);
    }

    private void payApproved(MainActivity main, CreditCardListFragment cards) {
        // Approval is turned on before paying and stays on for the rest of the test unless book
        // runs again.
        server.approveCharges(true);
        payNow(cards);
        shown(main, PaymentSuccessFragment.class);
    }

    private static GetOrderByOrderIdBean order(String id) {
        // Reads the order back from the server, not from any screen.
        return call(s -> HttpMethods2.getInstance().getOrderByOrderId(s, id));
    }
}
