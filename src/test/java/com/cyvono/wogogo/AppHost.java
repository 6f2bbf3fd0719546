package com.cyvono.wogogo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Activity.SearchStepsActivity.SearchActivity;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.Model.MyInfo;
import com.sendbird.android.SendBird;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.Subscriber;
import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host for job tests: a fresh backend stand-in and fresh app singletons for each test, and the
 * waits that let network answers (on their own threads) reach the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected static final String EMAIL = "amy@example.com";
    protected static final String PASSWORD = "secret12";

    protected BackendServer server;

    @Before
    public void freshWorld() throws Exception {
        server = BackendServer.start();
        server.reset();
        for (String name : new String[]{"Model.MyInfo", "Model.SearchModel", "Model.OrderModel",
                "Model.BookingOrderModel", "Model.TravelPlanningModel", "Model.TravelSysPlanModel",
                "Model.TravelMyTravelPlanModel", "BaseStructure.RxBus.RxBus", "wogogoUtils.GpsService",
                "BaseStructure.Utils.SharedPreferences.LoginUserInfoSP", "BaseStructure.Utils.SharedPreferences.RememberMeSP",
                "BaseStructure.Utils.SharedPreferences.SettingSP", "BaseStructure.Utils.SharedPreferences.UnReadMessageSP",
                "BaseStructure.Utils.SharedPreferences.WogogoSettingSP"}) {
            renew(Class.forName("com.cyvono.wogogo." + name));
        }
        for (Class<?> chat : new Class<?>[]{SendBird.class, Class.forName("com.sendbird.android.GroupChannel")}) {
            for (Field f : chat.getDeclaredFields()) {
                f.setAccessible(true);
                if (Modifier.isStatic(f.getModifiers()) && Map.class.isAssignableFrom(f.getType())) ((Map<?, ?>) f.get(null)).clear();
            }
        }
        SendBird.disconnect(() -> { });
    }

    /** Lets answers still on their way to this test's calls arrive here, not in the next test's world. */
    @After
    public void settle() {
        for (int i = 0; i < 5; i++) {
            idle(50);
        }
    }

    /** Replaces a singleton's instance, as a new process would have it. */
    private static void renew(Class<?> cls) throws Exception {
        for (Field f : cls.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == cls) {
                Constructor<?> c = cls.getDeclaredConstructor();
                c.setAccessible(true);
                f.setAccessible(true);
                f.set(null, c.newInstance());
            }
        }
    }

    /** Runs the main looper (and its timers) until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle(50);
        }
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started, launched as the system would launch it. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** The screen shown in the activity's content frame. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) {
        waitUntil(() -> cls.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.content)));
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    protected static void click(View view) {
        view.performClick();
        idle(100);
    }

    /** Lays a view tree out at phone size, so that lists bind their rows. */
    protected static void layout(View view) {
        // Pending window passes run first, so that none lays the view out again at the window's size.
        idle(50);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A registered account with its token stored as the email sign-in stores it. */
    protected void signIn() {
        boolean[] done = new boolean[1];
        HttpMethods2.getInstance().registerService(new Quiet<HttpResult_obj<String>>() {
            @Override
            public void onCompleted() {
                done[0] = true;
            }
        }, "Amy", "Lee", EMAIL, PASSWORD);
        waitUntil(() -> done[0]);
        GetToken[] token = new GetToken[1];
        HttpMethods2.getInstance().getToken(new Quiet<GetToken>() {
            @Override
            public void onNext(GetToken getToken) {
                token[0] = getToken;
            }
        }, EMAIL, PASSWORD);
        waitUntil(() -> token[0] != null);
        MyInfo.getInstance().setAccount(EMAIL);
        MyInfo.getInstance().setPassword(PASSWORD);
        MyInfo.getInstance().setTokenType(token[0].getToken_type());
        MyInfo.getInstance().setAccessToken(token[0].getAccess_token());
        MyInfo.getInstance().setLoginType(0);
    }

    /** Signed in, through LoginActivity.goHomePage and past the first-run guide, on the main screen. */
    protected MainActivity startMain() {
        signIn();
        MyInfo.getInstance().setIsFirstTimeLogin(false);
        Robolectric.buildActivity(LoginActivity.class).setup().get().goHomePage(LoginActivity.FROM_EMAIL_LOGIN);
        next(SearchActivity.class);
        return next(MainActivity.class);
    }

    /** A subscriber that ignores what the test does not look at. */
    protected static class Quiet<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            throw new AssertionError(e);
        }

        @Override
        public void onNext(T t) {
        }
    }
}
