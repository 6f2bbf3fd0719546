/*
 * Drives push handling end to end under Robolectric. push() puts data pairs into an Intent's
 * extras, runs them through MyFirebaseMessagingService and returns the notification posted with id
 * 0. open() replays that notification's saved content intent through SplashActivity,
 * SearchActivity and MainActivity. The chat test then checks the opened SendBirdChatFragment's
 * channel, the stored unread count and the last badge broadcast, and the Wogogo test checks the
 * SearchFragment and the NotificationWogogo carried in "Intent_Bundle". The deep-link test skips
 * the notification and starts SearchActivity directly with a forwarded bundle.
 */
package com.cyvono.wogogo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.UnReadMessageSP;
import com.cyvono.wogogo.Fcm.MyFirebaseMessagingService;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Activity.SearchStepsActivity.SearchActivity;
import com.cyvono.wogogo.Function.Activity.SplashActivity.SplashActivity;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.GsonBean.NotificationWogogo;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AccountHost {

    @Test
    public void aChatPushOpensTheChatAndSetsTheBadge() {
        startMain();
        GroupChannel chat = channel("ua-g101");
        // A message is sent to the chat before the push, so the chat screen has exactly one
        // message to load when it opens.
        SendBird.sendUserMessageAs("ua-g101", chat.getUrl(), "See you at ten", null, null);
        // An earlier push from another chat is replaced by this one, which opens its own chat.
        push(new Bundle(), "message", "ua-g102: Hello", "sendbird",
                "{\"unread_message_count\":1,\"channel\":{\"channel_url\":\"" + channel("ua-g102").getUrl() + "\"}}");

        Notification shown = push(new Bundle(), "message", "ua-g101: See you at ten", "sendbird",
                "{\"unread_message_count\":3,\"channel\":{\"channel_url\":\"" + chat.getUrl() + "\"}}");
        assertEquals("ua-g101: See you at ten", shadowOf(shown).getContentText().toString());
        // The stored count is taken from "unread_message_count" in the sendbird payload, not from
        // counting pushes: two pushes arrive, yet the value must be 3.
        assertEquals(3, UnReadMessageSP.getInstances().getInt("unReadMassage", 0));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is read so that the badge from the second push, 3, is checked rather
        // than any earlier one.
        assertEquals(3, sent.get(sent.size() - 1).getIntExtra("badge_count", -1));

        MainActivity main = open(shown);
        SendBirdChatFragment screen = shown(main, SendBirdChatFragment.class);
        assertEquals(chat.getUrl(), screen.getArguments().getString("Channel_Url"));
        RecyclerView messages = screen.getView().findViewById(R.id.rv_chat);
        // The adapter fills after the fragment shows, so the test polls until the single message
        // sent at the start appears.
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aWogogoPushOpensTheAppOnSearch() {
        startMain();
        Bundle extras = new Bundle();
        // Unlike the chat push, this one carries no "sendbird" pair; its "message" is JSON whose
        // "title" must become the notification text.
        extras.putString("collapse_key", "wogogo");
        Notification shown = push(extras, "message", "{\"view\":3,\"value\":\"1001\",\"title\":\"Your guide accepted\"}");
        assertEquals("Your guide accepted", shadowOf(shown).getContentText().toString());
        MainActivity main = open(shown);
        shown(main, SearchFragment.class);
        // The value "1001" from the push JSON must survive both the splash and the search hops
        // inside "Intent_Bundle" as a serialized NotificationWogogo.
        NotificationWogogo sent = (NotificationWogogo) main.getIntent().getBundleExtra("Intent_Bundle").getSerializable("notification_wogogo");
        assertEquals("1001", sent.getValue());
    }

    @Test
    public void aDeepLinkBundleReachesTheMainScreen() {
        startMain();
        NotificationWogogo link = new NotificationWogogo();
        link.setView(3);
        link.setValue("abc");
        Bundle forwarded = new Bundle();
        forwarded.putInt("Intent_From", 5003);
        forwarded.putSerializable("notification_deepLink_wogogo", link);
        // SearchActivity gets the bundle as if the splash had forwarded it, and it must pass
        // "Intent_From" unchanged to MainActivity.
        Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("Intent_Bundle", forwarded)).setup();
        MainActivity main = next(MainActivity.class);
        shown(main, SearchFragment.class);
        assertEquals(5003, main.getIntent().getBundleExtra("Intent_Bundle").getInt("Intent_From"));
    }

    /** Firebase delivers a push with these data pairs; the notification it posts. */
    private static Notification push(Bundle extras, String... data) {
        extras.putString("from", "123456");
        // Pairs are read as key then value, so data must have an even length; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) extras.putString(data[i], data[i + 1]);
        // The service is created and started once, with these extras as the intent it receives.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtras(extras)).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only id 0 is read, so a later push that posts under the same id is what this returns.
        return shadowOf(manager).getNotification(0);
    }

    /** The user taps the notification: the app starts at its splash screen and goes on to the main screen. */
    private static MainActivity open(Notification notification) {
        // getSavedIntent recovers the Intent wrapped by the PendingIntent, so the tap is replayed
        // by building the activity from it rather than by firing the PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        // next() is given each class in hand-off order: the splash must start SearchActivity,
        // which must start MainActivity.
        next(SearchActivity.class);
        return next(MainActivity.class);
    }
}
