/*
 * Walks the first-run flow on SearchActivity after an email login. The test picks a location, a
 * language and a date range, then presses Go. It then checks that MainActivity opens on the search
 * screen and that SearchModel and the summary line hold the choices. A second launch of
 * SearchActivity must move straight on to MainActivity without any location in its bundle. The day
 * helper searches the view tree for the calendar cell of a date, and inDays builds dates relative
 * to today.
 */
package com.cyvono.wogogo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvono.wogogo.CustomView.CalendarPicker.CalendarDay;
import com.cyvono.wogogo.CustomView.CalendarPicker.DayView;
import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Activity.SearchStepsActivity.SearchActivity;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.Model.SearchModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The first-run guide on SearchActivity: location, language and dates, then Go to the main screen. */
public class GuideTest extends AppHost {

    /**
     * Depth-first search of the view tree for an enabled DayView showing this date. It returns the
     * first match, or null when there is none, so a disabled cell for the date is never returned.
     */
    private static DayView day(View view, CalendarDay date) {
        if (view instanceof DayView && date.equals(((DayView) view).getDate()) && view.isEnabled()) return (DayView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DayView found = day(((ViewGroup) view).getChildAt(i), date);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Calendar inDays(int n) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so inDays(3) on the last day of a month
        // lands in the next month.
        c.add(Calendar.DAY_OF_YEAR, n);
        return c;
    }

    @Test
    public void guideChoicesReachTheSearchAndReturningUsersSkipIt() {
        signIn();
        Robolectric.buildActivity(LoginActivity.class).setup().get().goHomePage(LoginActivity.FROM_EMAIL_LOGIN);
        SearchActivity guide = next(SearchActivity.class);
        View root = guide.getWindow().getDecorView();
        // Each section appears only after the previous choice, so the tree is laid out again
        // before each lookup of its rows.
        layout(root);
        // Location row 1 turns out to be Harbor Bay with id "2", and language row 2 is Japanese
        // with id "3".
        click(((RecyclerView) guide.findViewById(R.id.rv_location)).getChildAt(1));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.rl_lang).getVisibility());
        layout(root);
        click(((RecyclerView) guide.findViewById(R.id.rv_language)).getChildAt(2));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.rl_date).getVisibility());
        layout(root);
        // Tapping tomorrow and then the day after next selects the range and reveals the Go
        // button.
        click(day(root, CalendarDay.from(inDays(1))));
        click(day(root, CalendarDay.from(inDays(3))));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btn_go).getVisibility());
        click(guide.findViewById(R.id.btn_go));

        MainActivity main = next(MainActivity.class);
        SearchFragment search = shown(main, SearchFragment.class);
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        String start = f.format(inDays(1).getTime()), end = f.format(inDays(3).getTime());
        SearchModel model = SearchModel.getInstance();
        assertEquals("Harbor Bay", model.getLocation());
        assertEquals("2", model.getLocationId());
        assertEquals("Japanese", model.getLanguage());
        assertEquals(Collections.singletonList("3"), model.getLanguageIds());
        // Both dates use the yyyy/MM/dd form, so start and end are compared as one joined string.
        assertEquals(start + end, model.getStartDate() + model.getEndDate());
        // The summary line is location, language and the date range, joined by commas, with a dash
        // between the two dates.
        assertEquals("Harbor Bay,Japanese," + start + "-" + end,
                ((TextView) search.getView().findViewById(R.id.tv_search_total)).getText().toString());

        Robolectric.buildActivity(SearchActivity.class).setup();
        // A repeat launch hands MainActivity a bundle with no location, showing that the guide was
        // skipped.
        assertNull(next(MainActivity.class).getIntent().getBundleExtra("Intent_Bundle").getString("location"));
    }
}
