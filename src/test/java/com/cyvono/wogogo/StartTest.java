/*
 * Starts SplashActivity against three backend version answers and checks what it does next. A
 * forced update shows a dialog that cannot be cancelled and opens the store. An optional update
 * leads to LoginActivity once confirmed. A failed request still moves on to LoginActivity,
 * carrying the incoming "Intent_Bundle". dialog() waits for the fragment with the given tag and
 * idles so its view exists before text() reads it.
 */
package com.cyvono.wogogo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.SplashActivity.SplashActivity;
import com.cyvono.wogogo.Model.MyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The start: SplashActivity's version check and what it forwards (Branch has no key here, so it calls back with an error). */
public class StartTest extends AppHost {

    private static DialogFragment dialog(SplashActivity splash, String tag) {
        // The dialog is added only after the version reply arrives, so its tag is polled rather
        // than looked up once.
        waitUntil(() -> splash.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The extra idle gives the dialog fragment time to build its view; text() would otherwise
        // meet a null view.
        idle(200);
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(DialogFragment d, int id) {
        return ((TextView) d.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void forcedUpdateHoldsTheSplash() {
        // -1 is the version answer this test pairs with the forced update dialog.
        server.versionAnswer(-1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment d = dialog(splash, "dialog");
        assertEquals(splash.getString(R.string.login_update_hint), text(d, R.id.tv_custom_simple_dialog_message));
        assertFalse(d.isCancelable());
        click(d.getView().findViewById(R.id.btn_custom_simple_dialog_positive));
        idle(1000);
        // Confirming must open the store page for the app's package through an ACTION_VIEW intent.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cyvono.wogogo", store.getDataString());
        // No other activity may start and the splash stays open, so a forced update blocks entry
        // to the app.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void optionalUpdateGoesOnWhenDismissed() {
        server.versionAnswer(2);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment d = dialog(splash, "SplashActivity");
        assertEquals(splash.getString(R.string.login_can_update), text(d, R.id.tv_custom_simple_dialog_message));
        // Half a second passes with the dialog still open, to show that nothing starts on its own.
        idle(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The picture domain must already be stored from the version reply while the dialog is
        // waiting.
        assertEquals("http://127.0.0.1:8010/img/", MyInfo.getInstance().getPicDomainName());
        click(d.getView().findViewById(R.id.btn_custom_simple_dialog_positive));
        next(LoginActivity.class);
    }

    @Test
    public void requestErrorGoesOnAndForwardsTheBundle() {
        // Even when the version request fails, the splash must go on to LoginActivity.
        server.versionFails();
        Bundle push = new Bundle();
        push.putInt("Intent_From", 5000);
        push.putString("Channel_Url", "chat-1");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("Intent_Bundle", push);
        Robolectric.buildActivity(SplashActivity.class, start).setup();
        Bundle forwarded = next(LoginActivity.class).getIntent().getBundleExtra("Intent_Bundle");
        assertEquals(5000, forwarded.getInt("Intent_From"));
        assertEquals("chat-1", forwarded.getString("Channel_Url"));
        // Branch has no key here and calls back with an error, so no deep-link entry is added to
        // the forwarded bundle.
        assertFalse(forwarded.containsKey("notification_deepLink_wogogo"));
    }
}
