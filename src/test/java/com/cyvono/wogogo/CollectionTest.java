/*
 * Checks the collections hub reached from the My-info tab. Each test starts the main activity and
 * taps through to a collection screen. The first test opens each of the hub's three buttons in
 * turn, pressing back between them. The second test marks two guides as favourites through the
 * HTTP service first. It then checks the favourite guides list, removes one entry with its
 * favourite button and opens the remaining guide's page. The list, name and text helpers come from
 * SearchTest.
 */
package com.cyvono.wogogo;

import android.view.View;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.CollectionFragment.CollectionFragment;
import com.cyvono.wogogo.Function.Fragment.CollectionGuide.CollectionGuidesFragment;
import com.cyvono.wogogo.Function.Fragment.CollectionGuide.GuideListAdapter;
import com.cyvono.wogogo.Function.Fragment.CollectionPlan.CollectionPlanFragment;
import com.cyvono.wogogo.Function.Fragment.GuideDetail.GuideInfoFragment;
import com.cyvono.wogogo.Function.Fragment.MyInfoPage.MyInfoPageFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningCollectTrip.CollectTripFragment;

import org.junit.Test;

import java.util.Arrays;

import static com.cyvono.wogogo.SearchTest.favourites;
import static com.cyvono.wogogo.SearchTest.list;
import static com.cyvono.wogogo.SearchTest.names;
import static com.cyvono.wogogo.SearchTest.text;
import static org.junit.Assert.assertEquals;

public class CollectionTest extends AppHost {

    @Test
    public void hubOpensFavouriteGuidesCollectedPlansAndPlaces() {
        MainActivity main = startMain();
        click(openHub(main).findViewById(R.id.btn_guide_collection));
        shown(main, CollectionGuidesFragment.class);
        main.onBackPressed();
        // Back returns to the hub, so its view is looked up again before each next button is
        // tapped.
        click(shown(main, CollectionFragment.class).getView().findViewById(R.id.btn_plans_collection));
        shown(main, CollectionPlanFragment.class);
        main.onBackPressed();
        click(shown(main, CollectionFragment.class).getView().findViewById(R.id.btn_lanscape_collection));
        shown(main, CollectTripFragment.class);
    }

    @Test
    public void favouriteGuidesListRemoveAndOpen() {
        MainActivity main = startMain();
        favour("101");
        favour("104");
        click(openHub(main).findViewById(R.id.btn_guide_collection));
        View guides = shown(main, CollectionGuidesFragment.class).getView();
        // Both favourites are listed, Mei Lin above Jin Park, once the list has loaded.
        waitUntil(() -> names(guides, GuideListAdapter.class).equals(Arrays.asList("Mei Lin", "Jin Park")));

        // Tapping the first row's favourite button removes Mei Lin, and afterwards only "104" is
        // left in favourites(). So the row removed here is the one favoured as "101".
        click(list(guides, GuideListAdapter.class).getChildAt(0).findViewById(R.id.btn_favorite));
        waitUntil(() -> names(guides, GuideListAdapter.class).equals(Arrays.asList("Jin Park")));
        assertEquals(Arrays.asList("104"), favourites());

        click(list(guides, GuideListAdapter.class).getChildAt(0));
        View page = shown(main, GuideInfoFragment.class).getView();
        // The detail page shows the name without a space, "JinPark", while the list shows "Jin
        // Park".
        waitUntil(() -> "JinPark".equals(text(page, R.id.tv_guide_name)));
    }

    /** From the My-info tab, the collections hub. */
    private static View openHub(MainActivity main) {
        click(main.findViewById(R.id.footer_btn5));
        click(shown(main, MyInfoPageFragment.class).getView().findViewById(R.id.btn_collection));
        return shown(main, CollectionFragment.class).getView();
    }

    private static void favour(String tid) {
        // A one-element array lets the anonymous callback set a flag the method can read. Locals
        // captured by an inner class must be effectively final.
        boolean[] done = new boolean[1];
        HttpMethods2.getInstance().updCollectListService(new Quiet<HttpResult_obj>() {
            @Override
            public void onCompleted() {
                done[0] = true;
            }
        }, "0", tid);
        // Blocks until onCompleted has run. A call that never completes leaves the flag false.
        waitUntil(() -> done[0]);
    }
}
