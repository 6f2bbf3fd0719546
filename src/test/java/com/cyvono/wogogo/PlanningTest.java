/*
 * Robolectric tests for the plans tab, together with helpers that the other test classes import
 * statically. ask runs one HttpMethods2 request with a subscriber that keeps the last value and
 * waits for completion; myPlans and addPlan wrap it to read and seed the user's plans. text, tap,
 * dialogList and confirm read views and drive lists and dialogs, finding each dialog by the tag
 * its screen used, while plansTab and editFirstPlan open screens from the footer. Tests create,
 * rename, resize, delete and give a cover to a plan through the UI, then check the stored copy
 * with myPlans.
 */
package com.cyvono.wogogo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.Planning.PlanningFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningCreate.PlanningCreateFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningEdit.PlanningEditFragment;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlanningTest extends AppHost {

    /** The server's answer to one of the app's own requests, made with the signed-in token. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T ask(Consumer<Quiet> request) {
        // Slot 0 keeps the value and slot 1 the done flag. An array is used because the anonymous
        // subscriber can change captured state only through an object.
        Object[] got = {null, false};
        request.accept(new Quiet() {
            @Override
            public void onNext(Object t) {
                // Each onNext overwrites slot 0, so a request that emits several values returns
                // the last one.
                got[0] = t;
            }

            @Override
            public void onCompleted() {
                got[1] = true;
            }
        });
        // The value is returned only after onCompleted. A request that completes without onNext
        // returns null, and a wrong T fails only where the caller uses the result.
        waitUntil(() -> (Boolean) got[1]);
        return (T) got[0];
    }

    static List<UsrTravelPlanBean> myPlans() {
        return ask(s -> HttpMethods2.getInstance().getUsrTravelPlanService(s));
    }

    static void addPlan(String name, String days) {
        ask(s -> HttpMethods2.getInstance().addUsrTravelPlanService(s, name, days));
    }

    static String text(View view, int id) {
        // Throws ClassCastException if id names a view that is not a TextView, and
        // NullPointerException if the view is absent.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String title(MainActivity main) {
        return text(main.getWindow().getDecorView(), R.id.tvTitle);
    }

    /** Lays the list out and taps its row. */
    static void tap(ListView list, int row) {
        layout(list);
        // getChildAt indexes laid-out child views, so row serves as both adapter position and id
        // only while the list shows row 0 at its top; a row past the visible ones gets a null
        // view.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /** The list of the dialog a screen opened under its tag. */
    static ListView dialogList(MainActivity main, String tag) {
        // DialogFragment.show commits its transaction asynchronously, so idle runs before
        // findFragmentByTag; a tag that was never used throws NullPointerException at getView.
        idle(100);
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getView().findViewById(R.id.lv_custom_list_dialog_list);
    }

    /** Presses the positive button of the confirm dialog a screen opened under its tag. */
    static void confirm(MainActivity main, String tag) {
        idle(100);
        // Found the same way as in dialogList; pressing only the positive button runs the screen's
        // confirm path.
        click(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getView().findViewById(R.id.btn_custom_simple_dialog_positive));
    }

    static ListView plansTab(MainActivity main) {
        // The returned list may still be empty when the tab appears.
        click(main.findViewById(R.id.footer_btn4));
        return shown(main, PlanningFragment.class).getView().findViewById(R.id.lv_plans);
    }

    /** Plans tab, then a tap on the first plan: its edit screen with the plan loaded. */
    static PlanningEditFragment editFirstPlan(MainActivity main) {
        ListView plans = plansTab(main);
        // The first wait ensures row 0 exists to tap; the second ensures the edit screen has
        // loaded the plan's days before callers use it.
        waitUntil(() -> plans.getCount() > 0);
        tap(plans, 0);
        PlanningEditFragment edit = shown(main, PlanningEditFragment.class);
        waitUntil(() -> ((ListView) edit.getView().findViewById(R.id.lv_place)).getCount() > 0);
        return edit;
    }

    @Test
    public void createListAndDeleteAPlan() {
        MainActivity main = startMain();
        ListView plans = plansTab(main);
        click(main.findViewById(R.id.btnLeft10));
        View create = shown(main, PlanningCreateFragment.class).getView();
        // Name is checked before days: with neither set the toast names the missing name, and with
        // only the name it names the missing days.
        click(create.findViewById(R.id.btn_create));
        assertEquals(main.getString(R.string.planning_create_no_name), ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.et_planning_name)).setText("Lumen weekend");
        click(create.findViewById(R.id.btn_create));
        assertEquals(main.getString(R.string.planning_create_no_day), ShadowToast.getTextOfLatestToast());
        click(create.findViewById(R.id.rl_select_days));
        NumberPicker picker = create.findViewById(R.id.np_day);
        // The picker's listener is called directly with new value 2, which the screen shows as 3
        // days and stores as trip day 3.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, 2);
        assertEquals("3 days", text(create, R.id.tv_days));
        click(create.findViewById(R.id.btn_create));

        // Creating returns to the plans tab, whose list is found again through the fragment now
        // shown.
        ListView again = shown(main, PlanningFragment.class).getView().findViewById(R.id.lv_plans);
        waitUntil(() -> again.getCount() == 1);
        assertEquals("Lumen weekend", ((UsrTravelPlanBean) again.getItemAtPosition(0)).getTripName());
        assertEquals("3", myPlans().get(0).getTripDay());

        layout(again);
        // A long click asks to delete through a dialog tagged PlanningFragment; confirming removes
        // the plan from the list and from the server.
        again.getOnItemLongClickListener().onItemLongClick(again, again.getChildAt(0), 0, 0);
        confirm(main, "PlanningFragment");
        waitUntil(() -> again.getCount() == 0);
        assertEquals(0, myPlans().size());
    }

    @Test
    public void titlePopupSwitchesBetweenPlansAndPlaces() {
        MainActivity main = startMain();
        PlacesTest.placesNearMe(main);
        click(main.findViewById(R.id.tvTitle));
        // Row 0 of the title pop-up goes back to the plans list, where row 1 leads to places.
        tap((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 0);
        shown(main, PlanningFragment.class);
        assertEquals(main.getString(R.string.planning_title), title(main));
    }

    @Test
    public void editAPlan() throws Exception {
        MainActivity main = startMain();
        addPlan("Lumen weekend", "2");
        View edit = editFirstPlan(main).getView();
        ListView days = edit.findViewById(R.id.lv_place);
        assertEquals("2 days", text(edit, R.id.tv_days));

        click(edit.findViewById(R.id.ll_add_day));
        // Adding a day is saved at once: 2 days become 3 in the list, the label and the stored
        // plan.
        waitUntil(() -> days.getCount() == 3 && "3 days".equals(text(edit, R.id.tv_days)));
        assertEquals("3", myPlans().get(0).getTripDay());

        layout(days);
        // Long-clicking day 0 and confirming removes one day, taking 3 back to 2 on screen and on
        // the server.
        days.getOnItemLongClickListener().onItemLongClick(days, days.getChildAt(0), 0, 0);
        confirm(main, "PlanningEditFragment");
        waitUntil(() -> days.getCount() == 2);
        assertEquals("2", myPlans().get(0).getTripDay());

        EditText name = edit.findViewById(R.id.tv_trip_name);
        name.setText("Lumen long weekend");
        // The new name is saved on the keyboard's done action.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> "Lumen long weekend".equals(myPlans().get(0).getTripName()));

        click(edit.findViewById(R.id.iv_photo));
        // Row 1 of the photo dialog starts a chooser that wraps an ACTION_GET_CONTENT intent.
        tap(dialogList(main, "PlanningEditFragment"), 1);
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A real 640 by 480 JPEG at quality 90 goes into a temp file, so the screen has an image
        // to read from the returned Uri.
        File photo = File.createTempFile("cover", ".jpg");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is handed straight to the fragment in R.id.content instead of going through
        // the activity.
        main.getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(2000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Each poll calls myPlans, one server round trip, until the plan's image is no longer
        // empty.
        waitUntil(() -> !myPlans().get(0).getTripImg().isEmpty());
    }
}
