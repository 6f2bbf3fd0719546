/*
 * Checks three behaviours through Robolectric. A CustomSimpleDialog with empty title and
 * negative-button text hides those views, and a positive click calls its positive listener before
 * its dismiss listener. A sticky RxBus event replays only to sticky subscribers, and only until it
 * is removed. Creating SplashActivity resets the SearchModel language filters.
 */
package com.cyvono.wogogo;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.CustomDailog.CustomSimpleDialog;
import com.cyvono.wogogo.Function.Activity.SplashActivity.SplashActivity;
import com.cyvono.wogogo.Model.SearchModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The widget and bus rules screens rest on: the simple dialog, sticky bus events, the search filters at start. */
public class WidgetsTest extends AppHost {

    @Test
    public void simpleDialogHidesEmptyPartsAndReportsItsEnd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> seen = new ArrayList<>();
        CustomSimpleDialog dialog = CustomSimpleDialog.newInstance();
        dialog.setTitle("");
        dialog.setMessage("A new version is out");
        dialog.setPositiveBtnName("OK");
        dialog.setNegativeBtnName("");
        // The button code is recorded so the assertion can check it:
        // DialogInterface.BUTTON_POSITIVE is -1, so the expected list reads [ok -1, dismissed].
        dialog.setPositiveBtnListener((d, which) -> seen.add("ok " + which));
        dialog.setDismissListener(d -> seen.add("dismissed"));
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // show() only schedules the fragment transaction, so getView() may still be null until the
        // main looper runs it, which is why the idle call comes before the views are read.
        idle(100);
        View root = dialog.getView();
        assertEquals(View.GONE, root.findViewById(R.id.tv_custom_simple_dialog_title).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_custom_simple_dialog_negative).getVisibility());
        click(root.findViewById(R.id.btn_custom_simple_dialog_positive));
        // Order matters: the positive listener must run before the dismiss listener, and each must
        // run exactly once.
        assertEquals("[ok " + DialogInterface.BUTTON_POSITIVE + ", dismissed]", seen.toString());
        // The click alone must take the fragment out of the manager, with no idle call in between.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void stickyEventReplaysUntilRemoved() {
        RxBus bus = RxBus.getInstance();
        // Posted before any subscriber exists, so only a sticky subscription can still receive
        // this coupon.
        bus.postSticky(new RxBusEvent.CouponBack("10% off", "WELCOME10"));
        List<String> plain = new ArrayList<>(), sticky = new ArrayList<>();
        bus.toObservable(RxBusEvent.CouponBack.class).subscribe(e -> plain.add(e.couponCode));
        bus.toObservableSticky(RxBusEvent.CouponBack.class).subscribe(e -> sticky.add(e.couponCode));
        assertEquals("[WELCOME10]", sticky.toString());
        // A plain subscription gets only events posted after it subscribes, so the earlier coupon
        // must not reach it.
        assertTrue(plain.isEmpty());
        bus.removeStickyEvent(RxBusEvent.CouponBack.class);
        List<String> late = new ArrayList<>();
        bus.toObservableSticky(RxBusEvent.CouponBack.class).subscribe(e -> late.add(e.couponCode));
        // Once the sticky event is removed, a new sticky subscriber gets no replay.
        assertTrue(late.isEmpty());
        bus.post(new RxBusEvent.CouponBack("15 USD off", "SAVE15"));
        assertEquals("[SAVE15]", plain.toString());
        // A normal post reaches plain and sticky subscribers alike.
        assertEquals("[SAVE15]", late.toString());
    }

    @Test
    public void startClearsTheSearchFilters() {
        SearchModel.getInstance().setLanguage("English");
        // A null id is set first, so the check below covers getLanguageIds being empty even after
        // a null was stored.
        SearchModel.getInstance().setLanguageId(null);
        // Only create() runs, so the reset must be done by the end of SplashActivity's onCreate;
        // moving it to a later lifecycle step would fail this test.
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals("", SearchModel.getInstance().getLanguage());
        assertTrue(SearchModel.getInstance().getLanguageIds().isEmpty());
    }
}
