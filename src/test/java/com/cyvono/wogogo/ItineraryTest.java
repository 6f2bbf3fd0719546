/*
 * Tests the itinerary editor of a user's plan. Each test copies or creates a plan and opens one of
 * its days through the PlanningTest helpers. It then edits stops in the RecyclerView and leaves
 * the screen. The result is checked by fetching the plan again from the service, because leaving
 * the editor or switching to the map saves it. The helpers find rows by stop name in a list laid
 * out tall enough to bind every row. Other helpers add places from the place list or the collected
 * places, and read the map's info window for a stop.
 */
package com.cyvono.wogogo;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.PlanningCollectTrip.CollectTripFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningEdit.PlanningEditFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMapMode.MyTravelPlanMapModeFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew.DemoHeaderFooterAdapter;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew.MyTravelPlanNewAdapter;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew.MyTravelPlanNewFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningTripDetail.TripDetailFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningTripList.TripListFragment;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean.TripDataBean.TripDetailBean;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static com.cyvono.wogogo.PlanningTest.ask;
import static com.cyvono.wogogo.PlanningTest.tap;
import static com.cyvono.wogogo.PlanningTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ItineraryTest extends AppHost {

    /** Copies a recommended plan into the user's plans, as the read-only plan screen does. */
    static void copyPlan(String mid) {
        // Copies the plan with the given id into the user's plans through the blocking ask helper.
        ask(s -> HttpMethods2.getInstance().cpyTravelByIDService(s, "3", mid));
    }

    /** The stops of a day (0-based) of the user's first plan, as the server now holds them. */
    static List<TripDetailBean> stops(int day) {
        // Each call fetches the plan again, so it shows what has been saved so far, not the
        // on-screen state.
        return saved().getTripData().get(day).getTripDetail();
    }

    static GetUsrTravelByIDBean saved() {
        // Always reads the first of the user's plans, including in tests that end with two plans.
        String mid = PlanningTest.myPlans().get(0).getMid();
        return ask(s -> HttpMethods2.getInstance().getUsrTravelByIDService(s, mid));
    }

    static List<String> names(List<TripDetailBean> stops) {
        return stops.stream().map(TripDetailBean::getLandName).collect(Collectors.toList());
    }

    /** Plans tab, the first plan, then a tap on a day: the itinerary editor's list. */
    static RecyclerView itinerary(MainActivity main) {
        // Tapping the first entry of the plan's day list opens the editor for that plan's days.
        tap(PlanningTest.editFirstPlan(main).getView().findViewById(R.id.lv_place), 0);
        return list(main);
    }

    static RecyclerView list(MainActivity main) {
        RecyclerView list = shown(main, MyTravelPlanNewFragment.class).getView().findViewById(R.id.lv_plan_list);
        layout(list);
        return list;
    }

    /** The bound row of the stop with this name (the list laid out tall enough for all rows). */
    static View row(RecyclerView list, String name) {
        // Forcing a 1080 by 6000 size makes the RecyclerView bind all rows at once. Rows past the
        // normal screen height would otherwise have no child view to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_trip_name);
            if (title != null && name.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails the test when no bound row shows this stop name.
        throw new AssertionError("no row " + name);
    }

    static void tapIn(RecyclerView list, String stop, int... ids) {
        for (int id : ids) {
            // The row is looked up again before each click, because a click can rebind the list
            // and leave an earlier row view stale.
            click(row(list, stop).findViewById(id));
        }
    }

    /** Waits for the place's details, then adds it to the itinerary. */
    static void addToItinerary(MainActivity main, String name) {
        View detail = shown(main, TripDetailFragment.class).getView();
        waitUntil(() -> name.equals(PlanningTest.title(main)));
        // Waits for the place's title first, so the add button acts on the loaded place.
        click(detail.findViewById(R.id.ll_add_to_trip));
    }

    /** Taps a stop in the map's day drawer and returns the info window the map then shows, if any. */
    static String infoWindow(View map, String stop) {
        ExpandableListView drawer = map.findViewById(R.id.lv_day);
        ViewGroup mapView = map.findViewById(R.id.mapView);
        layout(drawer);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (stop.equals(text(drawer.getChildAt(i), android.R.id.text1))) {
                click(drawer.getChildAt(i));
                // The info window is taken to be the map view's last child. An empty string means
                // the map shows none, and also that no drawer entry matched the stop.
                return mapView.getChildCount() == 0 ? "" : ((TextView) mapView.getChildAt(mapView.getChildCount() - 1)).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void editStopsAndSaveOnBack() {
        MainActivity main = startMain();
        copyPlan("302");
        RecyclerView list = itinerary(main);
        // Copy of plan "302": before any edit, the cafe is reached on foot in 18 minutes.
        assertEquals("Walk · 18 min", text(row(list, "Morning Cup Cafe"), R.id.tv_traffic));
        tapIn(list, "Morning Cup Cafe", R.id.tv_traffic, R.id.tv_car);
        waitUntil(() -> "Car · 2 min".equals(text(row(list, "Morning Cup Cafe"), R.id.tv_traffic)));

        tapIn(list, "Lantern Hill Hotel", R.id.tv_stay);
        View stay = main.getSupportFragmentManager().findFragmentByTag("MyTravelPlanNewFragment").getView();
        for (int id : new int[]{R.id.np_mm, R.id.np_yy}) {
            NumberPicker picker = stay.findViewById(id);
            // Calling the listener directly triggers the same path as a user turning the wheel to
            // value 2. NumberPicker.setValue does not notify the listener.
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, 2);
        }
        click(stay.findViewById(R.id.btn_confirm));
        // Setting both pickers to 2 gives a stay of 2.5 h. That value is saved for the hotel as
        // "2.5".
        assertEquals("Stay 2.5 h", text(row(list, "Lantern Hill Hotel"), R.id.tv_stay));

        click(list.getChildAt(0).findViewById(R.id.tv_depart_time));
        TimePickerDialog depart = (TimePickerDialog) ShadowDialog.getLatestDialog();
        depart.updateTime(10, 30);
        click(depart.getButton(DialogInterface.BUTTON_POSITIVE));
        // Lays the list out again so the first row has rebound with the new departure time before
        // it is read.
        row(list, "Lantern Hill Hotel");
        assertEquals("Depart 10:30", text(list.getChildAt(0), R.id.tv_depart_time));

        tapIn(list, "Paper Kite Gallery", R.id.tv_more, R.id.tv_copy);
        tapIn(list, "Lumen University", R.id.tv_more, R.id.tv_delete);
        // Waits for the copy and the delete to reach the server before the drag.
        waitUntil(() -> stops(0).size() == 3);

        // The drag manager's drop: the last stop of day 2 moved to its top.
        MyTravelPlanNewAdapter stops = WrapperAdapterUtils.findWrappedAdapter(
                ((DemoHeaderFooterAdapter) list.getAdapter()).getWrappedAdapter(), MyTravelPlanNewAdapter.class);
        // Group 1, child 2 moves to group 1, child 0. That is day 2's last stop, Starlight Cinema,
        // moved to the top. The drop is then finished as the drag manager would finish it.
        stops.onMoveChildItem(1, 2, 1, 0);
        stops.onChildDragFinished(1, 2, 1, 0, true);
        // The moved stop's route is recalculated to a positive walking time.
        waitUntil(() -> text(row(list, "Starlight Cinema"), R.id.tv_traffic).matches("Walk · [1-9]\\d* min"));

        main.onBackPressed();
        shown(main, PlanningEditFragment.class);
        assertEquals(Arrays.asList("Starlight Cinema", "Temple of Clear Water", "Old Mill Park"), names(stops(1)));
        List<TripDetailBean> day1 = stops(0);
        assertEquals(Arrays.asList("Lantern Hill Hotel", "Paper Kite Gallery", "Morning Cup Cafe", "Paper Kite Gallery"), names(day1));
        assertEquals("2.5", day1.get(0).getTripDayHr());
        // The cafe, now third on day 1, keeps the car choice, saved as traffic "2".
        assertEquals("2", day1.get(2).getTraffic());
        // The day's start time is saved in seconds, so it is multiplied by 1000 for Date and
        // formatted in local time.
        assertEquals("10:30", new SimpleDateFormat("HH:mm").format(new Date(Long.parseLong(saved().getTripData().get(0).getStartTime()) * 1000)));
    }

    @Test
    public void addStopsFromPlacesAndOpenOne() {
        PlacesTest.inTown();
        MainActivity main = startMain();
        // A new plan with no stops, plus one collected place to pick later.
        PlanningTest.addPlan("Lumen weekend", "2");
        PlacesTest.collect("lc_p05", "Willow Park");
        RecyclerView list = itinerary(main);

        click(list.getChildAt(1).findViewById(R.id.tv_add));
        // The first option of the add dialog leads to the place grid. The second, used below,
        // leads to the collected places.
        tap(PlanningTest.dialogList(main, "MyTravelPlanNewFragment"), 0);
        GridView places = shown(main, TripListFragment.class).getView().findViewById(R.id.gv_place);
        waitUntil(() -> places.getCount() > 0);
        layout(places);
        places.performItemClick(places.getChildAt(0), 0, 0);
        addToItinerary(main, "Jade Noodle House");
        RecyclerView day2 = list(main);
        // Both adds, from the second row and from the last row, land on day 2. Day 1 stays empty,
        // as the final checks show.
        row(day2, "Jade Noodle House");

        click(day2.getChildAt(day2.getChildCount() - 1));
        tap(PlanningTest.dialogList(main, "MyTravelPlanNewFragment"), 1);
        ListView collected = shown(main, CollectTripFragment.class).getView().findViewById(R.id.lv_collect);
        waitUntil(() -> collected.getCount() == 1);
        tap(collected, 0);
        addToItinerary(main, "Willow Park");
        RecyclerView again = list(main);
        waitUntil(() -> text(row(again, "Jade Noodle House"), R.id.tv_traffic).matches("Walk · [1-9]\\d* min"));

        click(row(again, "Willow Park"));
        View detail = shown(main, TripDetailFragment.class).getView();
        waitUntil(() -> "Willow Park".equals(PlanningTest.title(main)));
        // Opened from the itinerary, the detail page hides its add button.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_add_to_trip).getVisibility());
        main.onBackPressed();
        list(main);
        main.onBackPressed();
        shown(main, PlanningEditFragment.class);
        // Each back press leaves one screen, and leaving the editor saves the plan, so the server
        // then holds the two new stops.
        assertEquals(0, stops(0).size());
        assertEquals(Arrays.asList("Jade Noodle House", "Willow Park"), names(stops(1)));
    }

    @Test
    public void saveOnMapShowsRoutesThenSaveOnCopy() {
        PlacesTest.inTown();
        MainActivity main = startMain();
        copyPlan("302");
        tapIn(itinerary(main), "Lantern Hill Hotel", R.id.tv_traffic, R.id.tv_public);
        click(main.findViewById(R.id.btnRight01));
        View map = shown(main, MyTravelPlanMapModeFragment.class).getView();
        // Switching to the map saves the plan first, so the hotel's public transport choice is
        // already stored, as "3".
        assertEquals("3", stops(0).get(0).getTraffic());
        // Waits until tapping each numbered stop in the drawer shows that stop's coordinates in
        // the map's info window.
        waitUntil(() -> "25.04210, 121.52870".equals(infoWindow(map, "1. Lantern Hill Hotel")));
        waitUntil(() -> "25.04410, 121.53520".equals(infoWindow(map, "3. Starlight Cinema")));

        main.onBackPressed();
        tapIn(list(main), "Old Mill Park", R.id.tv_traffic, R.id.tv_walk);
        click(main.findViewById(R.id.tv_copy_plan));
        // Copying the plan saves it and shows the copy toast, leaving the user with two plans.
        waitUntil(() -> main.getString(R.string.planning_my_travel_plan_copy_plan).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, PlanningTest.myPlans().size());
        // stops reads the first plan, where Old Mill Park, second on day 2, now has the walk
        // choice stored as "1".
        assertEquals("1", stops(1).get(1).getTraffic());
    }
}
