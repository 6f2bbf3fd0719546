/*
 * Lists the user's SendBird group channels in a RecyclerView and opens a chat fragment when a row
 * is tapped; the queries and the message handler leave out channels that have the service account
 * as a member. onCreateView builds the adapter and the list. onResume registers channel and
 * connection handlers and loads the first page through a fresh query, and scrolling to the end
 * pages that same query onward. onPause removes the handlers, onStart loads the adapter and onStop
 * saves it. The title bar button opens a distinct chat with the service account, and a long press
 * offers to hide a channel.
 */
package com.cyvono.wogogo.Function.Fragment.SendBirdChatList;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.SendBirdChat.SendBirdChatFragment;
import com.cyvono.wogogo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class SendBirdChatListFragment extends BaseFragment<SendBirdChatListPresenter> implements SendBirdChatListContract.View, View.OnClickListener {

    private static final String TAG = SendBirdChatListFragment.class.getSimpleName();
    /**
     * One id names both the channel handler and the connection handler, so onPause can remove
     * exactly the pair that onResume added.
     */
    private static final String CHANNEL_HANDLER_ID = "SendBirdChatListFragment";

    @BindView(R.id.rv_chat_list)
    RecyclerView rvChatList;

    private GroupChannelListAdapter mChannelListAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the paging position: refreshChannelList replaces it with a new query, and
     * loadNextChannelList keeps asking it for the following page.
     */
    private GroupChannelListQuery mChannelListQuery;

    public static SendBirdChatListFragment newInstance() {
        SendBirdChatListFragment fragment = new SendBirdChatListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The adapter is created in onCreateView, which runs before onStart, so it exists by this
        // point.
        mChannelListAdapter.load();
    }

    @Override
    public void onStop() {
        super.onStop();

        mChannelListAdapter.save();
    }

    @Override
    public void onResume() {
        Log.d("LIFECYCLE", "GroupChannelListFragment onResume()");

        refreshChannelList(15);

        // Registered only while the fragment is resumed; a message in any channel other than a
        // service chat moves or adds its row through updateOrInsert.
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                // Service chats are kept out of the list, so incoming messages for them must not
                // put them back.
                if (baseChannel instanceof GroupChannel && hasServiceMember((GroupChannel) baseChannel)) {
                    return;
                }
                mChannelListAdapter.updateOrInsert(baseChannel);
            }

            @Override
            public void onTypingStatusUpdated(GroupChannel channel) {
                // A typing change redraws all rows without querying SendBird again.
                mChannelListAdapter.notifyDataSetChanged();
            }
        });

        SendBird.addConnectionHandler(CHANNEL_HANDLER_ID, new SendBird.ConnectionHandler() {

            @Override
            public void onReconnectStarted() {
                TLog.d("ooxx", getClass().getSimpleName() + " chat addConnectionHandler onReconnectStarted");
            }

            @Override
            public void onReconnectSucceeded() {
                TLog.d("ooxx", getClass().getSimpleName() + " chat addConnectionHandler onReconnectSucceeded");
                // After reconnecting, the list is rebuilt from a new first-page query.
                refreshChannelList(15);
            }

            @Override
            public void onReconnectFailed() {
                TLog.d("ooxx", getClass().getSimpleName() + " chat addConnectionHandler onReconnectFailed");
            }
        });

        TLog.d("ooxx", getClass().getSimpleName() + " chatList getConnectionState : " + SendBird.getConnectionState());

        // With an open connection the list loads again now; otherwise MainActivity is asked to
        // connect, which requires the host activity to be a MainActivity.
        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
            refreshChannelList(15);
        } else if (getActivity() != null) {
            TLog.d("ooxx", getClass().getSimpleName() + " chatList getActivity connect");
            ((MainActivity) getActivity()).connect();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d("LIFECYCLE", "GroupChannelListFragment onPause()");

        // Removing both handlers here stops SendBird callbacks from updating the adapter while the
        // fragment is paused.
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID);
        SendBird.removeConnectionHandler(CHANNEL_HANDLER_ID);
        super.onPause();
    }

    @Override
    public void onDetach() {
        Log.d("LIFECYCLE", "GroupChannelListFragment onDetach()");

        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
        updateUnreadCount();

        // The fragment object is kept across configuration changes instead of being recreated;
        // onCreateView still runs again and builds a new adapter.
        setRetainInstance(true);

        ButterKnife.bind(this, view);

        // The adapter must exist before setUpRecyclerView attaches it and setUpChannelListAdapter
        // sets its listeners.
        mChannelListAdapter = new GroupChannelListAdapter(getActivity());
        setUpRecyclerView();
        setUpChannelListAdapter();

        connectSendBird();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected Class<SendBirdChatListPresenter> getPresenterClass() {
        return SendBirdChatListPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        // The host activity must be a BaseActivity, or this cast throws.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(false, false, false, true);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_white_FFFFFF);
        activity.setContainerPadding56();

        activity.getTvTitle().setText(getString(R.string.chat_title));
        activity.setTitleBarIconResource(R.drawable.icon_stour, 0, 0, R.drawable.ic_chat_title_service);
        activity.getBtnRight01().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatWithService();
            }
        });

        activity.isShowFooterBar(true);
    }

    @Override
    protected void initFooterBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowFooterBar(true);
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onClick(android.view.View v) {
    }

    private void chatWithService() {
        List<String> ids = new ArrayList<>();
        // Only the service account is listed here; the list-building code filters out this same
        // id, so this chat is reached through the title button rather than through a row.
        ids.add("wogogo25326111");

        // With isDistinct true, SendBird returns the existing channel with these members instead
        // of creating a new one on each tap. On error its message is shown.
        GroupChannel.createChannelWithUserIds(ids, true, "Service", null, null, "Service", new GroupChannel.GroupChannelCreateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                // The callback can arrive after the fragment has left its activity, in which case
                // nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                if (e == null) {
                    // Reapplies the Service name and custom type to a channel that may have
                    // existed before; no handler is passed, so the result is ignored and the
                    // channel opens without waiting for the update.
                    groupChannel.updateChannel(true, "Service", null, null, "Service", null);
                    enterGroupChannel(groupChannel);
                } else {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setUpRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getContext());
        rvChatList.setLayoutManager(mLayoutManager);
        rvChatList.setAdapter(mChannelListAdapter);
        rvChatList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This runs on any scroll state change while the last row is visible; with 20
                // rows, the next page loads once position 19 shows. On an empty list both sides
                // are -1, so it fires as well.
                int ilast = mLayoutManager
                        .findLastVisibleItemPosition();
                if (ilast == mChannelListAdapter
                        .getItemCount() - 1) {
                    loadNextChannelList();
                }
            }

        });
    }

    private void setUpChannelListAdapter() {
        mChannelListAdapter.setOnItemClickListener(new GroupChannelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GroupChannel channel) {
                enterGroupChannel(channel);
            }
        });

        mChannelListAdapter.setOnItemLongClickListener(new GroupChannelListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final GroupChannel channel, final int position) {
                showNormalDialog(null, getString(R.string.chat_delete_message), getString(R.string.chat_hide), getString(R.string.chat_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The long-pressed channel is hidden; its row is found again
                                // by URL once the hide completes.
                                channel.hide(new GroupChannel.GroupChannelHideHandler() {
                                    @Override
                                    public void onResult(SendBirdException e) {
                                        // A failed hide leaves the row in place.
                                        if (e != null) {
                                            return;
                                        }

                                        // Only the first row with a matching URL is removed; if no
                                        // row matches, the list is simply redrawn.
                                        for (int i = 0; i < mChannelListAdapter.getItemCount(); i++) {
                                            if (mChannelListAdapter.getItem(i).getUrl().equals(channel.getUrl())) {
                                                mChannelListAdapter.remove(i);
                                                break;
                                            }
                                        }
                                        mChannelListAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }, null);
            }
        });
    }

    /**
     * Requires the host activity to be a MainActivity; only the channel URL is handed to the chat
     * fragment, under the key Channel_Url.
     */
    void enterGroupChannel(GroupChannel channel) {
        Bundle bundle = new Bundle();
        bundle.putString("Channel_Url", channel.getUrl());
        ((MainActivity) getActivity()).replaceFragment(SendBirdChatFragment.newInstance(bundle));
    }

    private void refreshChannelList(int numChannels) {
        // A new query starts paging from the beginning, so each refresh replaces the list with the
        // first page rather than adding to it.
        mChannelListQuery = GroupChannel.createMyGroupChannelListQuery();
        // Channels that have no messages are left out.
        mChannelListQuery.setIncludeEmpty(false);
        mChannelListQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                // On error the current rows are kept unchanged.
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                // Hide channels that include the customer service account
                Iterator<GroupChannel> iter = list.iterator();
                // Removing through the iterator drops each channel that has the service account as
                // a member; the break stops after the first match, so remove is called at most
                // once per channel.
                while (iter.hasNext()) {
                    GroupChannel channel = iter.next();
                    for (User u : channel.getMembers()) {
                        if (u != null && u.getUserId().equals("wogogo25326111")) {
                            iter.remove();
                            break;
                        }
                    }
                }

                mChannelListAdapter.setGroupChannelList(list);
            }
        });
    }

    /**
     * Continues the query last created by refreshChannelList, so that method must have run first;
     * each page is filtered with hasServiceMember and appended to the end of the list.
     */
    private void loadNextChannelList() {
        mChannelListQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                for (GroupChannel channel : list) {
                    if (!hasServiceMember(channel)) {
                        mChannelListAdapter.addLast(channel);
                    }
                }
            }
        });
    }

    /**
     * Null members are skipped; the method returns true at the first member whose id is the
     * service account's, and false if none matches.
     */
    private static boolean hasServiceMember(GroupChannel channel) {
        for (User u : channel.getMembers()) {
            if (u != null && u.getUserId().equals("wogogo25326111")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes the channel list whenever an EmptyEvent is posted on the RxBus.
     */
    public void connectSendBird() {
        Subscription rxSubConnectSendBird = RxBus.getInstance().toObservable(RxBusEvent.EmptyEvent.class)
                .subscribe(new Action1<RxBusEvent.EmptyEvent>() {
                    @Override
                    public void call(RxBusEvent.EmptyEvent emptyEvent) {

                        refreshChannelList(15);
                    }
                });
        addSubscription(rxSubConnectSendBird);
    }
}
