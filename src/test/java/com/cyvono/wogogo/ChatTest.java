/*
 * Drives MainActivity's chat screens: the chat list tab, a single chat, customer service, and
 * message links that open a shared plan or an order's payment flow. Messages from the guide or
 * service accounts are injected with SendBird.sendUserMessageAs on the channel that channel()
 * returns. rows() waits until a list holds the expected count and lays it out, so tests can read
 * rows by position. The unread total is read back from UnReadMessageSP under "unReadMassage".
 */
package com.cyvono.wogogo;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.UnReadMessageSP;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.ContractFragment.ContractFragment;
import com.cyvono.wogogo.Function.Fragment.CreditCardList.CreditCardListFragment;
import com.cyvono.wogogo.Function.Fragment.OrderConfirmDetail.OrderConfirmDetailFragment;
import com.cyvono.wogogo.Function.Fragment.OrderConfirmPayDetail.OrderConfirmPayDetailFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChatList.SendBirdChatListFragment;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AccountHost {

    /**
     * User ids of the guide and of the customer-service account.
     */
    private static final String GUIDE = "ua-g101";
    private static final String SERVICE = "wogogo25326111";

    @Test
    public void myChatsListUnreadAndHide() {
        MainActivity main = startMain();
        SendBird.sendUserMessageAs(GUIDE, channel(GUIDE).getUrl(), "Hello Amy", null, null);
        SendBird.sendUserMessageAs(SERVICE, channel(SERVICE).getUrl(), "Welcome", null, null);
        // There is one row although both accounts have written, so the service chat is left out of
        // the list.
        RecyclerView list = rows(tab(main, 3, SendBirdChatListFragment.class), 1);
        assertEquals("Hello Amy", text(list.getChildAt(0), R.id.tv_last_message));
        assertEquals("1", text(list.getChildAt(0), R.id.tv_unread_count));
        // The stored unread total still counts both channels.
        waitUntil(() -> UnReadMessageSP.getInstances().getInt("unReadMassage", 0) == 2);
        // A new message in the service chat does not bring it into the list.
        SendBird.sendUserMessageAs(SERVICE, channel(SERVICE).getUrl(), "Anything else?", null, null);
        idle(500);
        assertEquals(1, list.getAdapter().getItemCount());

        // A long press shows the delete prompt, and the test waits for the row to leave the list.
        list.getChildAt(0).performLongClick();
        assertEquals(main.getString(R.string.chat_delete_message), message(main, SendBirdChatListFragment.class));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void chatWithTheGuideAndOpenTheSharedPlan() {
        MainActivity main = startMain();
        GroupChannel chat = channel(GUIDE);
        SendBird.sendUserMessageAs(GUIDE, chat.getUrl(), "Hello Amy", null, null);
        click(rows(tab(main, 3, SendBirdChatListFragment.class), 1).getChildAt(0));
        RecyclerView messages = rows(shown(main, SendBirdChatFragment.class), 1);
        assertEquals("Hello Amy", text(messages.getChildAt(0), R.id.tv_message));
        // Opening the chat marks it read on the channel and brings the stored unread total back to
        // 0.
        waitUntil(() -> chat.getUnreadMessageCount() == 0 && UnReadMessageSP.getInstances().getInt("unReadMassage", -1) == 0);

        View page = shown(main, SendBirdChatFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_message)).setText("Hi Mei");
        click(page.findViewById(R.id.btn_send));
        // The sent text becomes the channel's last message.
        waitUntil(() -> "Hi Mei".equals(((UserMessage) chat.getLastMessage()).getMessage()));
        // A message carrying "2/201" and "plan" becomes the third row; tapping it opens the travel
        // plan screen.
        SendBird.sendUserMessageAs(GUIDE, chat.getUrl(), "Our plan", "2/201", "plan");
        rows(shown(main, SendBirdChatFragment.class), 3);
        click(messages.getChildAt(2));
        shown(main, MyTravelPlanListModeFragment.class);
    }

    @Test
    public void anOrderLinkLeadsToPaymentThroughTheContract() {
        signIn();
        // awaitingPayment gives the id of an order not yet paid, sent below as an "order" link.
        String order = awaitingPayment();
        MainActivity main = startMain();
        SendBird.sendUserMessageAs(GUIDE, channel(GUIDE).getUrl(), "Your order", order, "order");
        click(rows(tab(main, 3, SendBirdChatListFragment.class), 1).getChildAt(0));
        click(rows(shown(main, SendBirdChatFragment.class), 1).getChildAt(0));
        OrderConfirmDetailFragment detail = shown(main, OrderConfirmDetailFragment.class);
        // The order detail loads asynchronously; the guide's name marks it as ready.
        waitUntil(() -> "Mei Lin".equals(text(detail.getView(), R.id.tv_name)));
        click(detail.getView().findViewById(R.id.btn_confirm));

        View contract = contract(main);
        assertEquals("http://docs.example/terms/terms_en.html", shadowOf((WebView) contract.findViewById(R.id.wv_contract)).getLastLoadedUrl());
        // Confirm on the contract stays unclickable until the terms are accepted.
        assertFalse(contract.findViewById(R.id.btn_confirm).isClickable());
        // Leaves the contract and reopens it from the payment screen before accepting.
        click(main.getBtnLeft10());
        contract = contract(main);
        ((CheckBox) contract.findViewById(R.id.cb_accept)).setChecked(true);
        click(contract.findViewById(R.id.btn_confirm));
        shown(main, CreditCardListFragment.class);
    }

    /**
     * The right title button on the chat list opens the service chat, whose title becomes the
     * service id.
     */
    @Test
    public void customerServiceChat() {
        MainActivity main = startMain();
        tab(main, 3, SendBirdChatListFragment.class);
        click(main.getBtnRight01());
        shown(main, SendBirdChatFragment.class);
        waitUntil(() -> SERVICE.equals(main.getTvTitle().getText().toString()));
    }

    /** On the payment screen: accept the refund policy and confirm, which opens the contract. */
    private static View contract(MainActivity main) {
        View pay = shown(main, OrderConfirmPayDetailFragment.class).getView();
        // The policy row toggles its checkbox, so it is clicked only when unchecked; otherwise a
        // second pass through this helper would uncheck it.
        if (!((CheckBox) pay.findViewById(R.id.cb_confirm_policy)).isChecked()) click(pay.findViewById(R.id.ll_confirm_policy));
        click(pay.findViewById(R.id.tv_confirm));
        return shown(main, ContractFragment.class).getView();
    }

    /** The screen's list, laid out once it holds n rows. */
    private static RecyclerView rows(Fragment screen, int n) {
        // A single chat keeps its messages in rv_chat, and the chat list in rv_chat_list.
        RecyclerView list = screen.getView().findViewById(screen instanceof SendBirdChatFragment ? R.id.rv_chat : R.id.rv_chat_list);
        // Waits for exactly n rows, then lays the list out so getChildAt returns them.
        waitUntil(() -> list.getAdapter().getItemCount() == n);
        layout(list);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
