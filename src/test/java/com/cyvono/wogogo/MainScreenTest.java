/*
 * Exercises MainActivity after startMain: switching among the five footer tabs, the toast on Back
 * from the first tab, the chat connection and unread count, opening a chat from push-style
 * intents, and signing out. After each footer tap, the tab helper checks that the expected
 * fragment shows, that the back stack holds exactly one entry and that the footer stays visible.
 * The chat tests first wait until SendBird reports an open connection, because connecting finishes
 * after the screen starts.
 */
package com.cyvono.wogogo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.UnReadMessageSP;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.BookingList.BookingListFragment;
import com.cyvono.wogogo.Function.Fragment.MyInfoPage.MyInfoPageFragment;
import com.cyvono.wogogo.Function.Fragment.Planning.PlanningFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChatList.SendBirdChatListFragment;
import com.cyvono.wogogo.Model.MyInfo;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** MainActivity: its footer tabs, chat connection and routes, sign-out and the first Back press. */
public class MainScreenTest extends AppHost {

    /**
     * Set at the start of each test; tab reads it.
     */
    private MainActivity main;

    private void tab(int button, Class<?> screen) {
        click(main.findViewById(button));
        // asSubclass narrows the Class<?> to a Fragment class for shown and fails at once if a
        // non-fragment class is passed.
        shown(main, screen.asSubclass(android.support.v4.app.Fragment.class));
        // Exactly one back-stack entry after every tap means tabs replace each other rather than
        // pile up.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llFooterLayout).getVisibility());
    }

    @Test
    public void footerTabsSwitchScreensAndBackWarnsFirst() {
        main = startMain();
        shown(main, SearchFragment.class);
        tab(R.id.footer_btn2, BookingListFragment.class);
        tab(R.id.footer_btn3, SendBirdChatListFragment.class);
        tab(R.id.footer_btn4, PlanningFragment.class);
        tab(R.id.footer_btn5, MyInfoPageFragment.class);
        tab(R.id.footer_btn1, SearchFragment.class);
        // From the first tab, the first Back press only shows the leave-app toast, and the
        // activity keeps running.
        main.onBackPressed();
        assertEquals(main.getString(R.string.common_text_leave_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void chatConnectsCountsUnreadAndOpensFromAPush() {
        main = startMain();
        waitUntil(() -> SendBird.getConnectionState() == SendBird.ConnectionState.OPEN);
        // The chat user id must equal the account's unique id from MyInfo.
        assertEquals(MyInfo.getInstance().getUniqeAct(), SendBird.getCurrentUser().getUserId());
        String[] url = new String[1];
        // Creates a distinct channel with one other user and captures its URL from the callback
        // into a one-element array.
        GroupChannel.createChannelWithUserIds(Collections.singletonList("guide-ua"), true, (c, e) -> url[0] = c.getUrl());
        waitUntil(() -> url[0] != null);
        // A message sent as the other user leaves one unread message for the account.
        SendBird.sendUserMessageAs("guide-ua", url[0], "Hello", "", "");
        // Asking MainActivity for the total is what stores the count under unReadMassage; the wait
        // expects exactly 1.
        main.getTotalUnreadMessageCount();
        waitUntil(() -> UnReadMessageSP.getInstances().getInt("unReadMassage", 0) == 1);
        // For each Intent_From value, an intent carrying Intent_Bundle and Channel_Url must open
        // the chat screen for that channel in a new MainActivity.
        for (int from : new int[]{5000, 5001}) {
            Bundle push = new Bundle();
            push.putInt("Intent_From", from);
            push.putString("Channel_Url", url[0]);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Intent_Bundle", push);
            SendBirdChatFragment chat = shown(Robolectric.buildActivity(MainActivity.class, intent).setup().get(), SendBirdChatFragment.class);
            assertEquals(url[0], chat.getArguments().getString("Channel_Url"));
        }
    }

    @Test
    public void logoutReturnsToLoginSignedOut() {
        main = startMain();
        waitUntil(() -> SendBird.getConnectionState() == SendBird.ConnectionState.OPEN);
        // A nonzero count set beforehand shows that sign-out resets it to 0. The default of -1 in
        // the later read tells a reset apart from a missing key.
        UnReadMessageSP.getInstances().setInt("unReadMassage", 3);
        tab(R.id.footer_btn5, MyInfoPageFragment.class);
        click(main.findViewById(R.id.btn_logout));
        next(LoginActivity.class);
        assertEquals("", MyInfo.getInstance().getAuthToken());
        assertEquals(SendBird.ConnectionState.CLOSED, SendBird.getConnectionState());
        assertEquals(0, UnReadMessageSP.getInstances().getInt("unReadMassage", -1));
    }
}
