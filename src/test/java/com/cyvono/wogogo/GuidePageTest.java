/*
 * Exercises the guide detail page through Robolectric. Most tests open it from the first row of
 * the search list via openGuide. Others open it directly with a unique-act argument or with a tid
 * whose guide does not load. The tests step the price through people count, transport, duration,
 * start time and dates. They also cover favouriting the guide, attaching one of the user's plans
 * and carrying the booking on to the order screen. Further tests cover opening a guide tour, the
 * chat gate that asks for verified contacts, and the full-screen photo viewers. The main field is
 * set by whichever call starts the activity and is read by every later step in that test.
 */
package com.cyvono.wogogo;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Activity.PagerImgActivity.PagerImgActivity;
import com.cyvono.wogogo.Function.Fragment.ChooseTravelPlan.ChooseTravelPlanFragment;
import com.cyvono.wogogo.Function.Fragment.ConfirmOrder.ConfirmOrderFragment;
import com.cyvono.wogogo.Function.Fragment.DrawerVerifyPage.VerifyPageFragment;
import com.cyvono.wogogo.Function.Fragment.GuideDetail.GuideInfoFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.GuideListAdapter;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.GsonBean.AddUsrTravelPlanBean;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.GsonBean2.ResetEmailBean;
import com.cyvono.wogogo.GsonBean2.ResetPhoneBean;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.OrderModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.User;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.cyvono.wogogo.SearchTest.favourites;
import static com.cyvono.wogogo.SearchTest.list;
import static com.cyvono.wogogo.SearchTest.names;
import static com.cyvono.wogogo.SearchTest.popup;
import static com.cyvono.wogogo.SearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GuidePageTest extends AppHost {

    /**
     * Set by openGuide or by the test itself before any helper that reads it runs.
     */
    private MainActivity main;

    @Test
    public void priceFollowsPeopleTransportDurationTimeAndDates() {
        View page = openGuide(0, "MeiLin");
        // 80.00 is the starting price for the first guide with default choices.
        waitUntil(() -> "80.00".equals(text(page, R.id.tv_price)));
        // The transport buttons ask for the same price once more, 300 ms after they are set up:
        // let that answer land before the next tap.
        long settled = System.currentTimeMillis() + 500;
        idle(400);
        // This waits on the wall clock, not only on the idle call, so at least 500 ms of real time
        // pass before the next tap.
        waitUntil(() -> System.currentTimeMillis() > settled);

        // One more person raises the price from 80.00 to 100.00.
        click(page.findViewById(R.id.ib_add));
        idle(200);
        waitUntil(() -> "100.00".equals(text(page, R.id.tv_price)));

        // The chauffeur option doubles it to 200.00.
        click(page.findViewById(R.id.rb_guide_chauffeur));
        idle(400);
        waitUntil(() -> "200.00".equals(text(page, R.id.tv_price)));

        // Picking the third hour entry in the duration wheel and confirming moves the price to
        // 300.00.
        click(day(page).findViewById(R.id.tv_duration));
        ((WheelPicker) popup().findViewById(R.id.wheel_picker_hour)).setSelectedItemPosition(2);
        click(popup().findViewById(R.id.btn_done));
        waitUntil(() -> "300.00".equals(text(page, R.id.tv_price)));

        // Moving the start to 19:00 brings the price down to 250.00, and the day row then shows
        // that start time.
        click(day(page).findViewById(R.id.tv_start_time));
        ((WheelPicker) popup().findViewById(R.id.wheel_picker_hour)).setSelectedItemPosition(19);
        click(popup().findViewById(R.id.btn_done));
        waitUntil(() -> "250.00".equals(text(page, R.id.tv_price)));
        assertEquals("19:00", text(day(page), R.id.tv_start_time));

        click(day(page).findViewById(R.id.tv_date));
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, 1);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DATE, 1);
        // Picking a two-day range starting tomorrow gives two journey rows and a price of 400.00.
        SearchTest.pickDays(from, to);
        waitUntil(() -> "400.00".equals(text(page, R.id.tv_price)));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_journey)).getAdapter().getItemCount());
    }

    @Test
    public void favouriteAttachMyPlanAndGoOnToConfirm() {
        // The plan is made before the page opens, so the chooser can list it under my plans.
        String mid = addPlan("Lumen weekend");
        View page = openGuide(0, "MeiLin");

        click(main.findViewById(R.id.btnRight01));
        // The header favourite button favours the guide shown, here tid "101", and swaps its icon
        // to the active drawable.
        waitUntil(() -> favourites().equals(Arrays.asList("101")));
        assertEquals(R.drawable.ic_addtofavorite_active,
                shadowOf(((ImageView) main.findViewById(R.id.btnRight01)).getDrawable()).getCreatedFromResId());

        click(page.findViewById(R.id.rl_travel_plan));
        View chooser = shown(main, ChooseTravelPlanFragment.class).getView();
        RecyclerView plans = chooser.findViewById(R.id.rv_travel);
        // My plans arrive after the screen opens; the tab shows them once picked again.
        waitUntil(() -> {
            click(chooser.findViewById(R.id.rb_guide_plan));
            click(chooser.findViewById(R.id.rb_my_plan));
            layout(plans);
            return plans.getChildCount() == 1;
        });
        // Picking the only plan returns to the guide page with the plan's name filled in.
        click(plans.getChildAt(0));
        View back = shown(main, GuideInfoFragment.class).getView();
        waitUntil(() -> "Lumen weekend".equals(text(back, R.id.tv_travel_name)));

        ((EditText) back.findViewById(R.id.et_note)).setText("Meet at the hotel");
        click(back.findViewById(R.id.tv_next));
        shown(main, ConfirmOrderFragment.class);
        OrderModel order = OrderModel.getInstance();
        // The order singleton holds the tid, the new plan's id, the plan type, the note, the
        // traffic and the people count, in that order. A single travel date is also stored.
        assertEquals(Arrays.asList("101", mid, "1", "Meet at the hotel", "1", "1"), Arrays.asList(order.getTid(),
                order.getTravelPlanId(), order.getTravelPlanType(), order.getFurtherNotice(), order.getTraffic(), order.getPeopleCount()));
        assertEquals(1, order.getTravelDateList().size());
    }

    @Test
    public void guideTourOpensItsPlan() {
        View page = openGuide(0, "MeiLin");
        RecyclerView tours = page.findViewById(R.id.rv_tours);
        layout(tours);
        click(tours.getChildAt(1));
        MyTravelPlanListModeFragment plan = shown(main, MyTravelPlanListModeFragment.class);
        assertEquals("Temples and Markets", text(plan.getView(), R.id.tv_plan_name));
    }

    @Test
    public void chatNeedsVerifiedContactsThenOpensTheGuideChannel() {
        View page = openGuide(0, "MeiLin");
        click(page.findViewById(R.id.ib_fab));
        // The prompt dialog is registered under the tag "GuideInfoFragment". Confirming it leads
        // to the verify page because the account's contacts are not yet verified.
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GuideInfoFragment");
        click(ask.getDialog().findViewById(R.id.btn_custom_simple_dialog_positive));
        shown(main, VerifyPageFragment.class);

        main.onBackPressed();
        // After both contacts are verified, the same chat button opens the chat screen instead.
        verifyEmailAndPhone();
        View again = shown(main, GuideInfoFragment.class).getView();
        click(again.findViewById(R.id.ib_fab));
        SendBirdChatFragment chat = shown(main, SendBirdChatFragment.class);
        List<String> members = new ArrayList<>();
        // The channel URL comes from the chat fragment's arguments. The fetched channel's member
        // ids are gathered until the guide's id, "ua-g101", appears among them.
        GroupChannel.getChannel(chat.getArguments().getString("Channel_Url"), (channel, e) -> {
            for (User u : channel.getMembers()) members.add(u.getUserId());
        });
        waitUntil(() -> members.contains("ua-g101"));
    }

    @Test
    public void avatarAndGalleryOpenFullScreen() {
        View page = openGuide(0, "MeiLin");
        click(page.findViewById(R.id.iv_guide_photo));
        // The avatar opens the viewer with exactly one photo.
        PagerImgActivity avatar = next(PagerImgActivity.class);
        assertEquals(1, ((ViewPager) avatar.findViewById(R.id.vp_photos)).getAdapter().getCount());

        ViewPager gallery = page.findViewById(R.id.vp_photos);
        // The gallery jumps one page on, without smooth scrolling, and is laid out so its children
        // have positions.
        gallery.setCurrentItem(gallery.getCurrentItem() + 1, false);
        layout(gallery);
        for (int i = 0; i < gallery.getChildCount(); i++) {
            // Only the child whose left edge matches the scroll offset is the page currently in
            // view, so only that one is clicked.
            if (gallery.getChildAt(i).getLeft() == gallery.getScrollX()) click(gallery.getChildAt(i));
        }
        PagerImgActivity photos = next(PagerImgActivity.class);
        ViewPager pager = photos.findViewById(R.id.vp_photos);
        // The gallery viewer gets all three photos and opens on the page that was shown, index 1.
        assertEquals(Arrays.asList(3, 1), Arrays.asList(pager.getAdapter().getCount(), pager.getCurrentItem()));
    }

    @Test
    public void guideOpenedByUniqeActIsPricedAndFavouritedUnderItsId() {
        main = startMain();
        Bundle args = new Bundle();
        // The page is opened by unique-act id alone. It must still resolve to Jin Park, price him
        // at 88.00 and favour him under tid "104".
        args.putString(GuideInfoFragment.ARG_UNIQE_ACT, "ua-g104");
        main.replaceFragment(GuideInfoFragment.newInstance(args));
        View page = shown(main, GuideInfoFragment.class).getView();
        waitUntil(() -> "JinPark".equals(text(page, R.id.tv_guide_name)) && "88.00".equals(text(page, R.id.tv_price)));
        click(main.findViewById(R.id.btnRight01));
        waitUntil(() -> favourites().equals(Arrays.asList("104")));
    }

    @Test
    public void theTravelPlanRowOfAGuideThatDidNotLoadLeavesThePageOpen() {
        main = startMain();
        Bundle args = new Bundle();
        // Tid "999" is used as a guide that does not load. Tapping the travel plan row must leave
        // the guide page shown.
        args.putString(GuideInfoFragment.ARG_TID, "999");
        main.replaceFragment(GuideInfoFragment.newInstance(args));
        View page = shown(main, GuideInfoFragment.class).getView();
        idle(1000);
        click(page.findViewById(R.id.rl_travel_plan));
        shown(main, GuideInfoFragment.class);
    }

    /** Signed in on the search tab, opens the guide on this row of the list. */
    private View openGuide(int row, String name) {
        main = startMain();
        View root = shown(main, SearchFragment.class).getView();
        // Waits until all five search results are listed before tapping a row.
        waitUntil(() -> names(root, GuideListAdapter.class).size() == 5);
        click(list(root, GuideListAdapter.class).getChildAt(row));
        View page = shown(main, GuideInfoFragment.class).getView();
        // Returns only after the page shows the expected name, so the guide's data has arrived.
        waitUntil(() -> name.equals(text(page, R.id.tv_guide_name)));
        return page;
    }

    /** The first day row of the booking. */
    private static View day(View page) {
        RecyclerView days = page.findViewById(R.id.rv_journey);
        // A RecyclerView creates its child views only during layout, so layout must run before
        // getChildAt.
        layout(days);
        return days.getChildAt(0);
    }

    /** Makes a plan of mine through the planning call, and gives its id. */
    private String addPlan(String name) {
        // Signing in comes first, so both planning calls act for the account.
        signIn();
        boolean[] made = new boolean[1];
        HttpMethods2.getInstance().addUsrTravelPlanService(new Quiet<AddUsrTravelPlanBean>() {
            @Override
            public void onCompleted() {
                made[0] = true;
            }
        }, name, "2");
        waitUntil(() -> made[0]);
        String[] mid = new String[1];
        HttpMethods2.getInstance().getUsrTravelPlanService(new Quiet<List<UsrTravelPlanBean>>() {
            @Override
            public void onNext(List<UsrTravelPlanBean> plans) {
                // Takes the first plan returned. The test expects the new plan to be the account's
                // only plan, so its id is this one.
                mid[0] = plans.get(0).getMid();
            }
        });
        // mid[0] stays null until onNext runs, so this waits for the list call to answer.
        waitUntil(() -> mid[0] != null);
        return mid[0];
    }

    /** Verifies the account's email and phone with the codes the server sends, as the profile screens do. */
    private void verifyEmailAndPhone() {
        String[] code = new String[1];
        boolean[] done = new boolean[2];
        // The first call goes out with an empty code. The test then polls server.lastCode until a
        // code has been recorded for that address.
        HttpMethods2.getInstance().resetEmailService(new Quiet<HttpResult_obj<ResetEmailBean>>(), "0", EMAIL, "", "en");
        // The assignment inside the condition stores the code it finds, so it can be sent back in
        // the next call.
        waitUntil(() -> (code[0] = server.lastCode(EMAIL)) != null);
        HttpMethods2.getInstance().resetEmailService(new Quiet<HttpResult_obj<ResetEmailBean>>() {
            @Override
            public void onNext(HttpResult_obj<ResetEmailBean> r) {
                MyInfo.getInstance().setIsEmailVerified(r.getObj().getMailVerify().equals("1"));
                done[0] = true;
            }
        }, "1", EMAIL, code[0], "en");
        HttpMethods2.getInstance().resetPhoneService(new Quiet<HttpResult_obj<ResetPhoneBean>>(), "0", "+886", "912345678", "", "en");
        // The same slot is reused for the phone code, which is looked up by the phone number
        // alone.
        waitUntil(() -> (code[0] = server.lastCode("912345678")) != null);
        HttpMethods2.getInstance().resetPhoneService(new Quiet<HttpResult_obj<ResetPhoneBean>>() {
            @Override
            public void onNext(HttpResult_obj<ResetPhoneBean> r) {
                MyInfo.getInstance().setIsPhoneVerified(r.getObj().getPhoneVerify().equals("1"));
                done[1] = true;
            }
        }, "1", "+886", "912345678", code[0], "en");
        // Waits for both replies, whatever order they arrive in.
        waitUntil(() -> done[0] && done[1]);
    }
}
