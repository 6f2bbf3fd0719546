/*
 * Robolectric tests that drive the app's places screens through MainActivity: the places-near-me
 * grid, filtering and search, a place's detail page, and the list of collected places. Helpers set
 * the phone's position and permissions on Robolectric shadows, open screens by clicking footer
 * buttons and pop-up rows, and read places out of the grid. Server state is arranged or read with
 * PlanningTest.ask, so a test can collect a place before the UI loads it and can check what a tap
 * wrote. The position is always set before startMain; permission is either granted up front with
 * inTown or granted later, with the result delivered to the fragment by the test.
 */
package com.cyvono.wogogo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.CollectionFragment.CollectionFragment;
import com.cyvono.wogogo.Function.Fragment.MyInfoPage.MyInfoPageFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningCollectTrip.CollectTripFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningTripDetail.TripDetailFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningTripList.TripListFragment;
import com.cyvono.wogogo.GsonBean.GetTripViewCollect;
import com.cyvono.wogogo.GsonBean.GooglePlaceListBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.cyvono.wogogo.PlanningTest.tap;
import static com.cyvono.wogogo.PlanningTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlacesTest extends AppHost {

    /**
     * Both location permissions, granted together on the application shadow and also passed as the
     * permission names of a result the test delivers itself.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The phone's position as its location provider reports it. */
    static Location at(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Stamped with the current time, so each fix built here is newer than any fix built before
        // it.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    static LocationManager locationManager() {
        // The tests configure the shadow of this same system service, both for the last known
        // position and for simulated fixes.
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Location permission granted and the phone in the old town. */
    static void inTown() {
        // Granted before startMain, unlike in nearbySearchAndPagesFollowTheLocation, which grants
        // only after the places screen is open and then delivers the permission result itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(25.0396, 121.5289));
    }

    /** From the plans tab, the title pop-up's second entry: places near me. */
    static GridView placesNearMe(MainActivity main) {
        PlanningTest.plansTab(main);
        click(main.findViewById(R.id.tvTitle));
        // The title tap opens a PopupWindow whose content view is a ListView; row 1 leads to
        // places, while titlePopupSwitchesBetweenPlansAndPlaces uses row 0 to go back to plans.
        tap((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 1);
        // Returned before any place has loaded, so callers wait on the grid's count.
        return shown(main, TripListFragment.class).getView().findViewById(R.id.gv_place);
    }

    static String name(GridView grid, int i) {
        // Grid items are GooglePlaceListBean.ResultsBean; any other item at i throws
        // ClassCastException.
        return ((GooglePlaceListBean.ResultsBean) grid.getItemAtPosition(i)).getName();
    }

    static void collect(String gid, String name) {
        // Stores the collection on the server through the app's own request, ahead of any screen
        // that lists it; name fills two of the arguments.
        PlanningTest.ask(s -> HttpMethods2.getInstance().updTripViewCollectService(s, gid, "1", null, null, name, name, null));
    }

    static List<GetTripViewCollect> collectedPlaces() {
        return PlanningTest.ask(s -> HttpMethods2.getInstance().getTripViewCollectService(s));
    }

    static int icon(ImageView view) {
        // The resource id the ImageView's drawable was created from, which lets the favourite
        // icon's state be compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** My info tab, then its collections screen. */
    static View collections(MainActivity main) {
        // MyInfoPageFragment has to be shown before btn_collection can be found in the activity.
        click(main.findViewById(R.id.footer_btn5));
        shown(main, MyInfoPageFragment.class);
        click(main.findViewById(R.id.btn_collection));
        return shown(main, CollectionFragment.class).getView();
    }

    @Test
    public void nearbySearchAndPagesFollowTheLocation() {
        // Only the position is set before startMain; permission is granted only after the places
        // screen is open.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(25.0396, 121.5289));
        MainActivity main = startMain();
        GridView grid = placesNearMe(main);
        TripListFragment places = (TripListFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Granting on the shadow does not call the fragment back, so the permission result is
        // handed to it directly, with both permissions granted; the first page of 20 places then
        // loads around the set position.
        places.onRequestPermissionsResult(100, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> grid.getCount() == 20 && "Jade Noodle House".equals(name(grid, 0)));

        layout(grid);
        // The last row of the first page, 19 of 20, is selected, with a layout pass before and
        // after. Reporting an idle scroll to the fragment then loads the next page, and the count
        // going from 20 to 22 shows that page added 2 places.
        grid.setSelection(19);
        layout(grid);
        places.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> grid.getCount() == 22);

        // simulateLocation notifies registered listeners with a new fix, so the list is searched
        // again around it and a different place leads the grid.
        shadowOf(locationManager()).simulateLocation(at(25.0342, 121.5360));
        waitUntil(() -> "Lumen University".equals(name(grid, 0)));
    }

    /**
     * Sorted, so the assertions hold whatever order the results come in.
     */
    static List<String> names(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            out.add(name(grid, i));
        }
        Collections.sort(out);
        return out;
    }

    @Test
    public void typeFilterListsOnlyPlacesOfThoseTypes() {
        inTown();
        MainActivity main = startMain();
        GridView grid = placesNearMe(main);
        waitUntil(() -> grid.getCount() == 20);
        ListView types = main.findViewById(R.id.lv_type_list);

        // Row 2 is the sights filter: the bar reads Sights and the 20 places narrow to 4.
        tap(types, 2);
        assertEquals("Sights", text(main.getWindow().getDecorView(), R.id.tv_filter_bar));
        waitUntil(() -> grid.getCount() == 4);
        assertEquals(Arrays.asList("Lumen City Museum", "Old Mill Park", "Paper Kite Gallery", "Willow Park"), names(grid));

        // Row 5 lists 3 places, none of them among the 4 sights, so the new type replaces the
        // previous filter instead of adding to it.
        tap(types, 5);
        waitUntil(() -> grid.getCount() == 3);
        assertEquals(Arrays.asList("Lumen Bus Terminal", "Lumen Central Station", "North Gate Metro"), names(grid));
    }

    @Test
    public void textSearchAndAutocomplete() {
        inTown();
        MainActivity main = startMain();
        GridView grid = placesNearMe(main);
        ListView suggestions = main.findViewById(R.id.lv_search_name_list);
        EditText search = main.findViewById(R.id.et_search_place);
        waitUntil(() -> grid.getCount() == 20);

        search.setText("park");
        // The text is submitted with the keyboard's search action, and "park" leaves 3 of the 20
        // places.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> grid.getCount() == 3);

        // Setting text without the search action fills the suggestion list. Its one entry joins
        // name and address, and tapping it narrows the grid to that single place.
        search.setText("noodle");
        waitUntil(() -> suggestions.getCount() == 1);
        assertEquals("Jade Noodle House, 9 Market Ln, Lumen City", suggestions.getItemAtPosition(0));
        tap(suggestions, 0);
        waitUntil(() -> grid.getCount() == 1);
        assertEquals("Jade Noodle House", name(grid, 0));
    }

    @Test
    public void placeDetailCollectAndCall() {
        inTown();
        MainActivity main = startMain();
        // Collected before any screen opens, so the detail page starts with the full favourite
        // icon.
        collect("lc_p07", "Jade Noodle House");
        GridView grid = placesNearMe(main);
        waitUntil(() -> grid.getCount() == 20);
        layout(grid);
        // performItemClick needs the laid-out first child; it opens TripDetailFragment for grid
        // item 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        View detail = shown(main, TripDetailFragment.class).getView();
        // Only the phone text is waited on; the address and picture count are read straight after
        // it.
        waitUntil(() -> "02 5550 0107".equals(text(detail, R.id.tv_trip_phone)));
        assertEquals("Jade Noodle House", PlanningTest.title(main));
        assertEquals("9 Market Ln, Lumen City", text(detail, R.id.tv_trip_address));
        // The picture counter is 1-based over 2 pictures: page 0 reads 1/2, and moving the
        // ViewPager to item 1 makes it read 2/2.
        assertEquals("1/2", text(detail, R.id.tv_pic_count));
        ((ViewPager) detail.findViewById(R.id.vp_pic)).setCurrentItem(1);
        assertEquals("2/2", text(detail, R.id.tv_pic_count));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_add_to_trip).getVisibility());

        ImageView favorite = main.findViewById(R.id.btnRight01);
        waitUntil(() -> icon(favorite) == R.drawable.ic_title_addtofavorite_full);
        // Each click toggles the favourite: the empty icon with nothing collected, then the full
        // icon again with the place back in the collection.
        click(favorite);
        waitUntil(() -> icon(favorite) == R.drawable.ic_title_addtofavorite_empty);
        assertEquals(0, collectedPlaces().size());
        click(favorite);
        waitUntil(() -> icon(favorite) == R.drawable.ic_title_addtofavorite_full);
        assertEquals("Jade Noodle House", collectedPlaces().get(0).getTripName());

        // The phone text starts ACTION_DIAL, not a call, with the number unchanged, spaces
        // included, as a tel: URI.
        click(detail.findViewById(R.id.tv_trip_phone));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02 5550 0107", dial.getData().toString());
    }

    @Test
    public void collectedPlacesListAndOpen() {
        MainActivity main = startMain();
        // Collected after startMain but before the collections screen opens, so the list loads it
        // when it arrives.
        collect("lc_p05", "Willow Park");
        click(collections(main).findViewById(R.id.btn_lanscape_collection));
        ListView list = shown(main, CollectTripFragment.class).getView().findViewById(R.id.lv_collect);
        waitUntil(() -> list.getCount() == 1);
        layout(list);
        // Rows show the place name in android.R.id.text1.
        assertEquals("Willow Park", text(list.getChildAt(0), android.R.id.text1));

        tap(list, 0);
        View detail = shown(main, TripDetailFragment.class).getView();
        ImageView favorite = main.findViewById(R.id.btnRight01);
        // A collected place opens the same detail screen with the favourite full and the
        // add-to-trip bar hidden, as it does from places near me.
        waitUntil(() -> icon(favorite) == R.drawable.ic_title_addtofavorite_full);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_add_to_trip).getVisibility());
    }
}
