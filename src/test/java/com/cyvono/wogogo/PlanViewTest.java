/*
 * Robolectric tests for viewing travel plans: a recommended plan from the search tab, the plans
 * the user collected, and the plan chooser on a guide's page. tapFirst waits for the RecyclerView
 * that SearchTest.list finds to have items, then lays it out and clicks the first row.
 * collectedPlans reads the stored collection with PlanningTest.ask, so each toggle on screen is
 * checked against what the server holds. Tests seed server data with ask before they open screens,
 * and assertions on the server run after the screen has shown the result.
 */
package com.cyvono.wogogo;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.ChooseTravelPlan.ChooseTravelPlanFragment;
import com.cyvono.wogogo.Function.Fragment.CollectionPlan.CollectionPlanFragment;
import com.cyvono.wogogo.Function.Fragment.GuideDetail.GuideInfoFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.GuideListAdapter;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.TourListAdapter;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.Model.OrderModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.cyvono.wogogo.PlanningTest.ask;
import static com.cyvono.wogogo.PlanningTest.tap;
import static com.cyvono.wogogo.PlanningTest.text;
import static com.cyvono.wogogo.SearchTest.list;
import static org.junit.Assert.assertEquals;

public class PlanViewTest extends AppHost {

    /** Waits for the list under the screen, lays it out and taps its first row. */
    static void tapFirst(View screen, Class<?> adapter) {
        // The list is looked up on every poll, since it may not be in the view yet when the screen
        // opens, and looked up once more after the wait.
        waitUntil(() -> list(screen, adapter) != null && list(screen, adapter).getAdapter().getItemCount() > 0);
        RecyclerView list = list(screen, adapter);
        layout(list);
        // A row with an ll_item child takes the click there; any other row is clicked as a whole.
        View item = list.getChildAt(0).findViewById(R.id.ll_item);
        click(item != null ? item : list.getChildAt(0));
    }

    static List<UsrTravelPlanBean> collectedPlans() {
        return ask(s -> HttpMethods2.getInstance().getCollectionPlan(s));
    }

    @Test
    public void viewARecommendedPlanCopyAndCollectIt() {
        MainActivity main = startMain();
        View search = shown(main, SearchFragment.class).getView();
        ((TabLayout) search.findViewById(R.id.tablayout)).getTabAt(1).select();
        tapFirst(search, TourListAdapter.class);
        View plan = shown(main, MyTravelPlanListModeFragment.class).getView();
        assertEquals("Lumen in One Day", text(plan, R.id.tv_plan_name));

        // Copying shows the copy toast and adds the plan, under its own name, as the first entry
        // of myPlans.
        click(plan.findViewById(R.id.tv_copy_plan));
        waitUntil(() -> main.getString(R.string.planning_my_travel_plan_copy_plan).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Lumen in One Day", PlanningTest.myPlans().get(0).getTripName());

        String add = main.getString(R.string.planning_my_travel_add_to_collection);
        String remove = main.getString(R.string.planning_my_travel_cancel_collection);
        // One button toggles: it shows the add string while the plan is not collected and the
        // cancel string while it is. The first click stores mid 301, and the second click empties
        // the collection.
        assertEquals(add, text(plan, R.id.tv_add_collect_plan));
        click(plan.findViewById(R.id.tv_add_collect_plan));
        waitUntil(() -> remove.equals(text(plan, R.id.tv_add_collect_plan)));
        assertEquals("301", collectedPlans().get(0).getMid());
        click(plan.findViewById(R.id.tv_add_collect_plan));
        waitUntil(() -> add.equals(text(plan, R.id.tv_add_collect_plan)));
        assertEquals(0, collectedPlans().size());
    }

    @Test
    public void savedPlansOpenOneAndRemoveOne() {
        MainActivity main = startMain();
        // Two plans are collected before the list opens; the first argument differs per plan, 3
        // for plan 302 and 2 for plan 202.
        ask(s -> HttpMethods2.getInstance().updTravelFavorService(s, "3", "302", "1"));
        ask(s -> HttpMethods2.getInstance().updTravelFavorService(s, "2", "202", "1"));
        click(PlacesTest.collections(main).findViewById(R.id.btn_plans_collection));
        ListView plans = shown(main, CollectionPlanFragment.class).getView().findViewById(R.id.lv_plans);
        waitUntil(() -> plans.getCount() == 2);
        // Row 1 opens Temples and Markets, which is already collected, so its button offers to
        // cancel.
        tap(plans, 1);
        View plan = shown(main, MyTravelPlanListModeFragment.class).getView();
        assertEquals("Temples and Markets", text(plan, R.id.tv_plan_name));
        assertEquals(main.getString(R.string.planning_my_travel_cancel_collection), text(plan, R.id.tv_add_collect_plan));

        main.onBackPressed();
        // The list is found again through the fragment shown after going back, instead of reusing
        // plans from the earlier view.
        ListView again = shown(main, CollectionPlanFragment.class).getView().findViewById(R.id.lv_plans);
        waitUntil(() -> again.getCount() == 2);
        layout(again);
        // The favourite button on row 0 removes that plan; the one left is 202, so row 0 held 302.
        click(again.getChildAt(0).findViewById(R.id.btn_favorite));
        waitUntil(() -> again.getCount() == 1);
        assertEquals("202", collectedPlans().get(0).getMid());
    }

    @Test
    public void chooseATravelPlanForAGuideBooking() {
        MainActivity main = startMain();
        // A plan of the user's own exists before the chooser opens, so the my-plans tab has a row
        // to pick later.
        PlanningTest.addPlan("Lumen weekend", "2");
        tapFirst(shown(main, SearchFragment.class).getView(), GuideListAdapter.class);
        View page = shown(main, GuideInfoFragment.class).getView();
        // rl_travel_plan is clicked only once the tours RecyclerView has an adapter.
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv_tours)).getAdapter() != null);
        click(page.findViewById(R.id.rl_travel_plan));
        // The chooser first lists the guide's plans; picking the first one shows Old Town Food
        // Walk and puts id 201 into OrderModel as the booking's travel plan.
        tapFirst(shown(main, ChooseTravelPlanFragment.class).getView(), Object.class);
        View guide = shown(main, GuideInfoFragment.class).getView();
        assertEquals("Old Town Food Walk", text(guide, R.id.tv_travel_name));
        assertEquals("201", OrderModel.getInstance().getTravelPlanId());

        click(guide.findViewById(R.id.iv_travel_status));
        click(guide.findViewById(R.id.rl_travel_plan));
        View choose = shown(main, ChooseTravelPlanFragment.class).getView();
        // My plans load as the chooser opens, and the tab shows them as they stand when it is checked.
        waitUntil(() -> {
            click(choose.findViewById(R.id.rb_guide_plan));
            click(choose.findViewById(R.id.rb_my_plan));
            return list(choose, Object.class).getAdapter().getItemCount() > 0;
        });
        // Picking from my plans replaces the earlier choice: OrderModel now holds the mid of the
        // user's first plan instead of 201.
        tapFirst(choose, Object.class);
        assertEquals("Lumen weekend", text(shown(main, GuideInfoFragment.class).getView(), R.id.tv_travel_name));
        assertEquals(PlanningTest.myPlans().get(0).getMid(), OrderModel.getInstance().getTravelPlanId());
    }
}
