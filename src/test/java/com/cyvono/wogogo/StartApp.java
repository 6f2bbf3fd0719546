/*
 * Runs the app as a launcher would and prints where it lands. start() builds the manifest's
 * launcher activity, then keeps building each activity the current one starts, until three seconds
 * pass with no new start. It then reports the last activity, the fragment in R.id.content when
 * that activity is a FragmentActivity, and the visible texts collected by texts().
 */
package com.cyvono.wogogo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here: starts the backend stand-in, launches the manifest's launcher activity with its
 * Application under Robolectric, follows the activities it starts, and prints the screen that shows and
 * its visible texts. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        long quietSince = System.currentTimeMillis();
        // The quiet window restarts whenever an activity is built, so a chain of hand-offs is
        // followed to its end.
        while (System.currentTimeMillis() - quietSince < 3000) {
            if (intent != null) {
                // The class named by the intent's component is loaded and must extend Activity, or
                // asSubclass throws ClassCastException.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(cls, intent).setup().get();
                quietSince = System.currentTimeMillis();
            }
            // The main looper is advanced by 100 ms of virtual time, then 50 ms of real sleep
            // gives other threads, such as network replies, time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            intent = shadowOf(app).getNextStartedActivity();
            // Intents with no component cannot be built as activities here, so they are dropped.
            if (intent != null && intent.getComponent() == null) intent = null;
        }
        StringBuilder out = new StringBuilder("Screen: " + shown.getClass().getSimpleName());
        if (shown instanceof FragmentActivity) {
            Fragment fragment = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(R.id.content);
            if (fragment != null) out.append(" / ").append(fragment.getClass().getSimpleName());
        }
        for (String text : texts(shown.getWindow().getDecorView())) {
            out.append("\n  ").append(text);
        }
        System.out.println(out);
    }

    /** The texts that a view tree shows, in order; hidden views and empty texts left out. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are appended depth-first, so the texts follow the view tree's order.
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
