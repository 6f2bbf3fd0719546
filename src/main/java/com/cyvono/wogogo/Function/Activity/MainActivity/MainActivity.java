/*
 * On creation, fills SearchModel from the guide's bundle and shows SearchFragment. When the intent
 * source is 5000 or 5001 and a channel URL is present, that chat replaces the search screen. It
 * then connects to SendBird; on success it registers the FCM token, stores the unread count for
 * the badge and posts EmptyEvent. Footer taps move the highlight and open each tab's fragment
 * through replaceAndClearFragment, while setFooterBtnClick only moves the highlight.
 */
package com.cyvono.wogogo.Function.Activity.MainActivity;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.UnReadMessageSP;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.CustomView.MainFooterBar;
import com.cyvono.wogogo.Fcm.MyFirebaseMessagingService;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.BookingList.BookingListFragment;
import com.cyvono.wogogo.Function.Fragment.MyInfoPage.MyInfoPageFragment;
import com.cyvono.wogogo.Function.Fragment.Planning.PlanningFragment;
import com.cyvono.wogogo.Function.Fragment.SearchFragment.SearchFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.Function.Fragment.SendBirdChatList.SendBirdChatListFragment;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.SearchModel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Home screen with the five footer tabs. It opens on the search tab with the first-run guide's
 * choices, or on a chat when started from a chat notification.
 */
public class MainActivity extends BaseActivity {

    /**
     * Footer button ids in tab order; setFooterBtnClick maps tab n to index n - 1.
     */
    private static final int[] FOOTER_BTN_IDS = new int[]{
            R.id.footer_btn1, R.id.footer_btn2, R.id.footer_btn3, R.id.footer_btn4, R.id.footer_btn5};

    private MainFooterBar mFooterBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the intent has no such extra, so each use of bundle below is guarded.
        Bundle bundle = getIntent().getBundleExtra("Intent_Bundle");
        if (bundle != null) {
            // SearchModel is filled before SearchFragment is created, because the fragment reads
            // its filters from SearchModel.
            initSearchModel(bundle);
        }
        // The search screen is always shown first; the chat branch below replaces it only when the
        // bundle names a channel.
        replaceFragment(SearchFragment.newInstance(new Bundle()));

        if (bundle != null) {
            int from = bundle.getInt("Intent_From");
            String channelUrl = bundle.getString("Channel_Url");
            // Both source values open the same chat. A missing Intent_From reads as 0, and an
            // empty or missing Channel_Url leaves the search screen showing.
            if ((from == 5000 || from == 5001) && !TextUtils.isEmpty(channelUrl)) {
                Bundle chatBundle = new Bundle();
                chatBundle.putString("Channel_Url", channelUrl);
                replaceFragment(SendBirdChatFragment.newInstance(chatBundle));
            }
        }

        // SendBird.connect answers through a callback, so onCreate returns before any of the
        // handler code below runs.
        connect();
    }

    /**
     * Copies the first-run guide's choices into SearchModel, where SearchFragment reads its
     * filters. Keys the guide left null keep SearchModel's empty defaults.
     */
    private void initSearchModel(Bundle bundle) {
        SearchModel searchModel = SearchModel.getInstance();
        // Bundle.getString with a default also returns the default when the key holds null, so
        // these five setters get an empty string, never null.
        searchModel.setLocation(bundle.getString("location", ""));
        searchModel.setLocationId(bundle.getString("locationId", ""));
        searchModel.setLanguage(bundle.getString("language", ""));
        searchModel.setStartDate(bundle.getString("start_time", ""));
        searchModel.setEndDate(bundle.getString("end_time", ""));
        String languageId = bundle.getString("languageId");
        if (!TextUtils.isEmpty(languageId)) {
            // languageId is stored as a one-element list, and only when it is non-empty. The
            // ArrayList wrapper keeps the stored list mutable, unlike the singletonList it copies.
            searchModel.setLanguageId(new ArrayList<>(Collections.singletonList(languageId)));
        }
    }

    @Override
    public void initFooterBar() {
        // Adds the footer bar to the base activity's footer container. Each tap moves the
        // highlight first and then swaps in a new instance of that tab's fragment.
        mFooterBar = new MainFooterBar(this);
        getFooterLinearLayout().addView(mFooterBar);
        mFooterBar.setFooterBtnOnClickListener(view -> {
            mFooterBar.setBtnClick(view.getId());
            switch (view.getId()) {
                case R.id.footer_btn1:
                    replaceAndClearFragment(SearchFragment.newInstance(new Bundle()));
                    break;
                case R.id.footer_btn2:
                    replaceAndClearFragment(BookingListFragment.newInstance());
                    break;
                case R.id.footer_btn3:
                    replaceAndClearFragment(SendBirdChatListFragment.newInstance());
                    break;
                case R.id.footer_btn4:
                    replaceAndClearFragment(PlanningFragment.newInstance());
                    break;
                case R.id.footer_btn5:
                    replaceAndClearFragment(MyInfoPageFragment.newInstance("", ""));
                    break;
            }
        });
    }

    /**
     * Highlights footer tab n (1-based) without opening its screen.
     */
    public void setFooterBtnClick(int n) {
        // n must be between 1 and 5, or the array access throws. mFooterBar is set in
        // initFooterBar, which must have run first.
        mFooterBar.setBtnClick(FOOTER_BTN_IDS[n - 1]);
    }

    /**
     * Connects the signed-in user to SendBird, registers this device for chat pushes, then
     * refreshes the unread count and tells the chat screens (EmptyEvent) to load.
     */
    public void connect() {
        SendBird.connect(MyInfo.getInstance().getUniqeAct(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
                // On failure only a log line is written: no token registration, unread count or
                // EmptyEvent follows, and nothing here retries.
                if (e != null) {
                    TLog.d("ooxx", getClass().getSimpleName() + " SendBird connect e : " + e);
                    return;
                }
                // The registration result is only logged; the unread count and the event below do
                // not wait for it.
                SendBird.registerPushTokenForCurrentUser(FirebaseInstanceId.getInstance().getToken(), new SendBird.RegisterPushTokenWithStatusHandler() {
                    @Override
                    public void onRegistered(SendBird.PushTokenRegistrationStatus status, SendBirdException e) {
                        TLog.d("ooxx", getClass().getSimpleName() + " registerPushTokenForCurrentUser " + status + " e : " + e);
                    }
                });
                getTotalUnreadMessageCount();
                RxBus.getInstance().post(new RxBusEvent.EmptyEvent());
            }
        });
    }

    /**
     * Stores the total unread chat count and shows it on the launcher badge.
     */
    public void getTotalUnreadMessageCount() {
        // Asynchronous. On error, the stored count and the badge keep their earlier values.
        GroupChannel.getTotalUnreadMessageCount(new GroupChannel.GroupChannelTotalUnreadMessageCountHandler() {
            @Override
            public void onResult(int count, SendBirdException e) {
                if (e == null) {
                    // The key is spelled unReadMassage; any code reading the count must use the
                    // same spelling.
                    UnReadMessageSP.getInstances().setInt("unReadMassage", count);
                    MyFirebaseMessagingService.setBadge(MainActivity.this);
                }
            }
        });
    }
}
