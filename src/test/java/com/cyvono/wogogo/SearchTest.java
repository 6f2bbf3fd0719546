/*
 * Exercises the search screen through its real views under Robolectric, against the backend the
 * tests reach as server. The helpers find things by walking the view tree: list() finds the
 * RecyclerView whose adapter has a given class, names() lays it out and reads each row's name,
 * dayView() finds a calendar cell by date, and popup() returns the latest popup window. Tests
 * click through the location, language and date pickers, then wait for the list contents or for
 * request parameters the server recorded, such as pageNum or funtype. Filters chosen must still be
 * applied after leaving the tab and coming back.
 */
package com.cyvono.wogogo;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.CustomView.CalendarPicker.CalendarDay;
import com.cyvono.wogogo.CustomView.CalendarPicker.DayView;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Activity.SearchStepsActivity.SearchActivity;
import com.cyvono.wogogo.Function.Fragment.GuideDetail.GuideInfoFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.GuideListAdapter;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.TourListAdapter;
import com.cyvono.wogogo.GsonBean2.GetCollectListBean;
import com.cyvono.wogogo.GsonBean2.TourGuideBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppHost {

    @Test
    public void searchByLocationLanguagesAndDatesKeepsTheFilters() {
        MainActivity main = startMain();
        View root = shown(main, SearchFragment.class).getView();
        // The list loads after the fragment shows, so the test waits for the five guides an
        // unfiltered search returns before touching any row.
        waitUntil(() -> names(root, GuideListAdapter.class).size() == 5);
        View row = list(root, GuideListAdapter.class).getChildAt(0);
        // Each pair is {view id, drawable res id}; both quote marks on the first row must be
        // visible and drawn from those drawables.
        for (int[] mark : new int[][]{{R.id.iv_up, R.drawable.ic_quote_open}, {R.id.iv_down, R.drawable.ic_quote_close}}) {
            ImageView view = row.findViewById(mark[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(mark[1], shadowOf(view.getDrawable()).getCreatedFromResId());
        }

        click(root.findViewById(R.id.tv_title_location));
        ((WheelPicker) popup().findViewById(R.id.wheel_picker_location)).setSelectedItemPosition(1);
        click(popup().findViewById(R.id.btn_done));
        // Choosing wheel position 1 must narrow the list to a single guide.
        waitUntil(() -> names(root, GuideListAdapter.class).equals(Arrays.asList("Kenji Sato")));

        click(root.findViewById(R.id.tv_title_language));
        View langs = popup();
        // The popup's RecyclerView has no children until it is laid out, so layout() runs before
        // rows are taken by index.
        layout(langs);
        RecyclerView rv = langs.findViewById(R.id.rv_language);
        // Rows 2 and 3 are toggled; the summary check below shows these add Japanese and Korean.
        click(rv.getChildAt(2));
        click(rv.getChildAt(3));
        click(langs.findViewById(R.id.btn_done));
        waitUntil(() -> names(root, GuideListAdapter.class).equals(Arrays.asList("Kenji Sato", "Jin Park")));

        click(root.findViewById(R.id.tv_title_date));
        Calendar day = Calendar.getInstance();
        // One day six days ahead is used as both the start and the end of the range, so pickDays
        // clicks it only once.
        day.add(Calendar.DATE, 6);
        pickDays(day, day);
        waitUntil(() -> names(root, GuideListAdapter.class).equals(Arrays.asList("Jin Park")));
        // Both halves reuse the single Calendar argument through %1$, so a one-day range prints
        // the same year/month/day on each side of the dash.
        String when = String.format("%1$tY/%1$tm/%1$td-%1$tY/%1$tm/%1$td", day);
        // The summary line joins location, languages and date range with commas.
        assertEquals("Harbor Bay,Japanese,Korean," + when, text(root, R.id.tv_search_total));

        click(main.findViewById(R.id.footer_btn5));
        // Moving to footer tab 5 and back to tab 1 rebuilds the search view, and the filters must
        // come back with the same results.
        click(main.findViewById(R.id.footer_btn1));
        View again = shown(main, SearchFragment.class).getView();
        waitUntil(() -> names(again, GuideListAdapter.class).equals(Arrays.asList("Jin Park")));
        assertEquals("Harbor Bay", text(again, R.id.tv_title_location));
        assertEquals("Japanese,Korean", text(again, R.id.tv_title_language));
        assertEquals(when, text(again, R.id.tv_title_date));
    }

    @Test
    public void firstRunGuideChoicesBecomeTheSearchFilters() {
        signIn();
        // goHomePage is called directly after signIn, so the first-run SearchActivity opens
        // without typing credentials.
        Robolectric.buildActivity(LoginActivity.class).setup().get().goHomePage(LoginActivity.FROM_EMAIL_LOGIN);
        SearchActivity steps = next(SearchActivity.class);
        RecyclerView places = steps.findViewById(R.id.rv_location);
        layout(places);
        // Place row 2 and language row 5 are chosen; the expected result is Mist Valley, German
        // and a single guide.
        click(places.getChildAt(2));
        RecyclerView langs = steps.findViewById(R.id.rv_language);
        layout(langs);
        click(langs.getChildAt(5));
        View calendar = steps.findViewById(R.id.calendar_picker);
        layout(calendar);
        Calendar d1 = Calendar.getInstance();
        d1.add(Calendar.DATE, 1);
        // d2 is cloned from d1 and moved one more day, so the two clicks span tomorrow and the day
        // after.
        Calendar d2 = (Calendar) d1.clone();
        d2.add(Calendar.DATE, 1);
        click(dayView(calendar, CalendarDay.from(d1)));
        click(dayView(calendar, CalendarDay.from(d2)));
        click(steps.findViewById(R.id.btn_go));

        View root = shown(next(MainActivity.class), SearchFragment.class).getView();
        waitUntil(() -> names(root, GuideListAdapter.class).equals(Arrays.asList("Sara Weber")));
        assertEquals("Mist Valley", text(root, R.id.tv_title_location));
        assertEquals("German", text(root, R.id.tv_title_language));
        // Here %1$ and %2$ take the two dates, so the title reads start-end.
        assertEquals(String.format("%1$tY/%1$tm/%1$td-%2$tY/%2$tm/%2$td", d1, d2), text(root, R.id.tv_title_date));
    }

    @Test
    public void reachingTheEndOfAFullPageAsksForTheNextPage() {
        SearchFragment search = shown(startMain(), SearchFragment.class);
        waitUntil(() -> names(search.getView(), GuideListAdapter.class).size() == 5);
        RecyclerView rv = list(search.getView(), GuideListAdapter.class);
        // lastRequest gives a field's values as a list, so the first page request is matched as a
        // list holding only "0".
        assertEquals(Collections.singletonList("0"), server.lastRequest("search/tourguide").get("pageNum"));

        // The seed has 5 matching guides; a full first page of 20, as a larger catalogue answers, is handed in.
        List<TourGuideBean> page = new ArrayList<>();
        // i % 5 cycles over the five rows the adapter holds, repeating each four times to make 20
        // items.
        for (int i = 0; i < 20; i++) {
            page.add(((GuideListAdapter) rv.getAdapter()).getItem(i % 5));
        }
        // TourGuideBack receives a loaded page; 20 items make the page look full, which is what
        // allows a request for the next page.
        search.TourGuideBack(page);
        idle(50);
        // Scrolling to the last of the 20 rows must trigger a request with pageNum "1".
        rv.smoothScrollToPosition(19);
        waitUntil(() -> Collections.singletonList("1").equals(server.lastRequest("search/tourguide").get("pageNum")));
    }

    @Test
    public void heartOnARowAddsAndRemovesTheFavourite() {
        View root = shown(startMain(), SearchFragment.class).getView();
        waitUntil(() -> names(root, GuideListAdapter.class).size() == 5);
        ImageView heart = list(root, GuideListAdapter.class).getChildAt(0).findViewById(R.id.btn_favorite);

        click(heart);
        // funtype "0" is expected for adding and "1" for removing; the test waits on the server's
        // last request to this path rather than on the UI.
        waitUntil(() -> sent(server, "user/updCollectList", "funtype", "0"));
        // favourites() asks the server directly, so this checks stored state: "101" is the first
        // row's guide.
        assertEquals(Arrays.asList("101"), favourites());
        assertEquals(R.drawable.ic_addtofavorite_active_vd, shadowOf(heart.getDrawable()).getCreatedFromResId());

        click(heart);
        waitUntil(() -> sent(server, "user/updCollectList", "funtype", "1"));
        assertEquals(Collections.emptyList(), favourites());
    }

    @Test
    public void rowOpensTheGuidePage() {
        MainActivity main = startMain();
        View root = shown(main, SearchFragment.class).getView();
        waitUntil(() -> names(root, GuideListAdapter.class).size() == 5);
        click(list(root, GuideListAdapter.class).getChildAt(1));
        GuideInfoFragment page = shown(main, GuideInfoFragment.class);
        // Guide details arrive after the fragment is shown, so the name is polled rather than read
        // once.
        waitUntil(() -> "KenjiSato".equals(text(page.getView(), R.id.tv_guide_name)));
    }

    @Test
    public void recommendedTripsListAndOpen() {
        MainActivity main = startMain();
        View root = shown(main, SearchFragment.class).getView();
        ((TabLayout) root.findViewById(R.id.tablayout)).getTabAt(1).select();
        idle(100);
        waitUntil(() -> names(root, TourListAdapter.class).equals(Arrays.asList("Lumen in One Day", "Two Days of Lumen", "Family Weekend")));
        // The click goes to the row's ll_item view rather than to the row itself.
        click(list(root, TourListAdapter.class).getChildAt(1).findViewById(R.id.ll_item));
        MyTravelPlanListModeFragment plan = shown(main, MyTravelPlanListModeFragment.class);
        assertEquals("Two Days of Lumen", text(plan.getView(), R.id.tv_plan_name));
    }

    /** Picks a range in the calendar popup just opened and confirms it. */
    static void pickDays(Calendar from, Calendar to) {
        // popup() returns the most recent popup window, so the caller must have just opened the
        // calendar.
        View calendar = popup();
        layout(calendar);
        click(dayView(calendar, CalendarDay.from(from)));
        // Calendar.equals also compares the time and the zone, so two Calendars for the same date
        // made at different moments count as different, and both days are clicked.
        if (!from.equals(to)) click(dayView(calendar, CalendarDay.from(to)));
        click(calendar.findViewById(R.id.btn_done));
    }

    static View popup() {
        // If no popup has been shown, this fails with NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if no
        // view has that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean sent(BackendServer server, String path, String field, String value) {
        // lastRequest is null-checked first, so this can be polled before the path is ever called;
        // the field must hold exactly the one given value.
        return server.lastRequest(path) != null && Collections.singletonList(value).equals(server.lastRequest(path).get(field));
    }

    /** The ids of my favourite guides, as the server holds them. */
    static List<String> favourites() {
        List<String> ids = new ArrayList<>();
        // A one-element array lets the anonymous callback set a flag the method can read, since
        // captured locals must be effectively final.
        boolean[] done = new boolean[1];
        HttpMethods2.getInstance().getCollectListService(new Quiet<List<GetCollectListBean>>() {
            @Override
            public void onNext(List<GetCollectListBean> list) {
                for (GetCollectListBean b : list) ids.add(b.getUsrId());
                done[0] = true;
            }
        }, "en");
        // Returns only after onNext has filled ids.
        waitUntil(() -> done[0]);
        return ids;
    }

    private static DayView dayView(View v, CalendarDay day) {
        // Depth-first search: the first DayView whose date equals day is returned, and null if
        // there is none.
        if (v instanceof DayView && day.equals(((DayView) v).getDate())) return (DayView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DayView found = dayView(((ViewGroup) v).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    /** The names (guides, or plans) a list with this adapter shows. */
    static List<String> names(View root, Class<?> adapter) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = list(root, adapter);
        // A missing list yields an empty result, which callers polling with waitUntil treat as not
        // yet ready.
        if (rv != null) {
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
                // Guide rows hold tv_name and trip rows hold tv_plan_name, so the same helper
                // serves both adapters.
                names.add((name != null ? name : (TextView) rv.getChildAt(i).findViewById(R.id.tv_plan_name)).getText().toString());
            }
        }
        return names;
    }

    static RecyclerView list(View v, Class<?> adapter) {
        // Depth-first in child order, so the first RecyclerView with a matching adapter is
        // returned, and null if there is none.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }
}
