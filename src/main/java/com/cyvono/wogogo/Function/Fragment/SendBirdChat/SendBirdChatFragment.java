/*
 * Runs a chat screen for one group channel and routes taps on link messages to the order or plan
 * screens. onResume registers a handler that appends incoming messages for this channel, then
 * enters the channel at once if SendBird is connected, or asks MainActivity to connect and lets
 * the EmptyEvent subscription enter it later. enterChannel fills mMessages, which MessageAdapter
 * renders, and sent and received messages append to that same list. A link tap asks the presenter
 * for data, which comes back through getOderOrderByOrderId or replaceToTravelPlane.
 */
package com.cyvono.wogogo.Function.Fragment.SendBirdChat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BaseFragment;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.BaseActivity;
import com.cyvono.wogogo.Function.Fragment.BookingDetail.BookingDetailFragment;
import com.cyvono.wogogo.Function.Fragment.OrderConfirmDetail.OrderConfirmDetailFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.MyTravelPlanListModeFragment;
import com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode.PlanListExpandableDataProviderFragment;
import com.cyvono.wogogo.GsonBean.GetOrderByOrderIdBean;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.wogogoUtils.Business.OrderStatus;
import com.cyvono.wogogo.wogogoUtils.SendBirdUtils.SendBirdHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One SendBird group channel, given by "Channel_Url". A user message with custom type "order"
 * (data: order id) or "plan" (data: "type/id") opens that order or plan when tapped.
 */
public class SendBirdChatFragment extends BaseFragment<SendBirdChatPresenter> implements SendBirdChatContract.View {
    /**
     * The same key is used for adding the handler in onResume and removing it in onPause, so the
     * two calls pair up.
     */
    private static final String CHANNEL_HANDLER_ID = "SendBirdChatFragment";

    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_send)
    Button btnSend;

    private String mChannelUrl;
    /**
     * Null until getChannel succeeds; sendMessage does nothing until then.
     */
    private GroupChannel mChannel;
    /**
     * Rows shown by MessageAdapter; holds only user messages, with new ones appended at the end.
     */
    private List<UserMessage> mMessages = new ArrayList<>();
    private MessageAdapter mAdapter = new MessageAdapter();

    public static SendBirdChatFragment newInstance(Bundle bundle) {
        SendBirdChatFragment fragment = new SendBirdChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mChannelUrl = getArguments().getString("Channel_Url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end lines a short conversation up against the bottom edge, where the
        // newest message sits.
        layoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(mAdapter);
        // MainActivity posts EmptyEvent once SendBird is connected.
        addSubscription(RxBus.getInstance().toObservable(RxBusEvent.EmptyEvent.class)
                .subscribe(emptyEvent -> enterChannel()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // SendBird calls this handler for every channel, so the URL check below keeps only this
        // one.
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                if (baseChannel.getUrl().equals(mChannelUrl)) {
                    // Messages of other kinds are not shown, but the channel is still marked read
                    // for them.
                    if (baseMessage instanceof UserMessage) addMessage((UserMessage) baseMessage);
                    ((GroupChannel) baseChannel).markAsRead();
                    updateUnreadCount();
                }
            }
        });
        // The host activity must be MainActivity, because the cast below throws otherwise. When
        // the connection is not yet open, entry waits for the EmptyEvent posted after connecting.
        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
            enterChannel();
        } else {
            ((MainActivity) getActivity()).connect();
        }
    }

    @Override
    public void onPause() {
        // Messages that arrive while paused are not appended; the next resume reloads the last 30.
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID);
        super.onPause();
    }

    @Override
    protected Class<SendBirdChatPresenter> getPresenterClass() {
        return SendBirdChatPresenter.class;
    }

    @Override
    protected void initTitleBar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.isShowTitleBar(true);
        activity.setTitleBarIconShown(true, false, false, false);
        activity.setTitleBarIconResource(R.drawable.icon_back, 0, 0, 0);
        activity.setTitleBarBackgroundColor(R.color.aa_titlebar_white_FFFFFF);
        activity.getTvTitle().setText(getString(R.string.chat_title));
        activity.getBtnLeft10().setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    protected void initFooterBar() {
        ((BaseActivity) getActivity()).isShowFooterBar(false);
    }

    @Override
    protected void setListeners() {
        // throttleFirst passes one tap and then drops taps for one second. Taps at 0 ms, 400 ms
        // and 1200 ms send twice, at 0 and at 1200.
        addSubscription(RxView.clicks(btnSend).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> sendMessage()));
    }

    /**
     * Loads the channel and its last 30 messages, and marks them read.
     */
    private void enterChannel() {
        GroupChannel.getChannel(mChannelUrl, (groupChannel, e) -> {
            // On an SDK error, or when the fragment has left its activity, entry stops silently
            // and mChannel keeps its old value.
            if (e != null || getActivity() == null) return;
            mChannel = groupChannel;
            ((BaseActivity) getActivity()).getTvTitle().setText(SendBirdHelper.getGroupChannelTitle(groupChannel));
            mChannel.markAsRead();
            updateUnreadCount();
            // Asks for the latest 30 messages. Only user messages are kept, so the list may hold
            // fewer rows.
            mChannel.createPreviousMessageListQuery().load(30, false, (list, e1) -> {
                if (e1 != null) return;
                // Cleared first because entry runs on every resume and every EmptyEvent, and
                // appending would duplicate rows.
                mMessages.clear();
                for (BaseMessage message : list) {
                    if (message instanceof UserMessage) mMessages.add((UserMessage) message);
                }
                mAdapter.notifyDataSetChanged();
                rvChat.scrollToPosition(mMessages.size() - 1);
            });
        });
    }

    private void sendMessage() {
        String text = etMessage.getText().toString();
        // Text is not trimmed, so a message of spaces is sent. An empty field or an unloaded
        // channel sends nothing.
        if (mChannel == null || TextUtils.isEmpty(text)) return;
        mChannel.sendUserMessage(text, (userMessage, e) -> {
            // On failure the typed text stays in the field so the user can retry.
            if (e != null) {
                toastShow(e.getMessage());
                return;
            }
            etMessage.setText("");
            addMessage(userMessage);
        });
    }

    private void addMessage(UserMessage message) {
        mMessages.add(message);
        // Notifies an insert at the new last index, so only one row is bound instead of the whole
        // list.
        mAdapter.notifyItemInserted(mMessages.size() - 1);
        rvChat.scrollToPosition(mMessages.size() - 1);
    }

    private boolean isMine(UserMessage message) {
        // Compares the sender id with the logged-in user's id, so a current user must exist.
        return message.getSender().getUserId().equals(SendBird.getCurrentUser().getUserId());
    }

    private void openLink(UserMessage message) {
        if ("order".equals(message.getCustomType())) {
            // For "order", the message data is the order id itself.
            mPresenter.callApiGetOrderByOrderId(message.getData());
        } else if ("plan".equals(message.getCustomType())) {
            // For "plan", data "3/57" splits to type "3" and id "57". Data with no slash leaves
            // one element, and plan[1] then throws ArrayIndexOutOfBoundsException.
            String[] plan = message.getData().split("/");
            mPresenter.callApiGetTravelData(plan[0], plan[1], isMine(message));
        }
    }

    /**
     * Opens the order as the booking list does: a guide-confirmed order waiting for payment goes
     * to the confirm screen, any other to the booking detail.
     */
    @Override
    public void getOderOrderByOrderId(GetOrderByOrderIdBean dataBean) {
        // A non-numeric MStatus makes parseInt throw NumberFormatException; the parsed value is
        // then mapped by OrderStatus.getStatus.
        int status = OrderStatus.getStatus(Integer.parseInt(dataBean.getMStatus()));
        if (status == 9000 && "1".equals(dataBean.getDStatus())) {
            replaceFragment(OrderConfirmDetailFragment.newInstance(dataBean.getOrderId()));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("booking_key", dataBean.getOrderId());
            // Negative statuses reach the detail screen as 0: -1 becomes 0, while 3 stays 3.
            bundle.putInt("booking_status", status < 0 ? 0 : status);
            replaceFragment(BookingDetailFragment.newInstance(bundle));
        }
    }

    @Override
    public void replaceToTravelPlane(String type, String id, boolean isMyTravelPlan) {
        // The data provider is added without a view, under the tag FRAGMENT_TAG_DATA_PROVIDER2,
        // before the plan list replaces this screen. Each call adds another provider.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(new PlanListExpandableDataProviderFragment(), "FRAGMENT_TAG_DATA_PROVIDER2")
                .commit();
        replaceFragment(MyTravelPlanListModeFragment.newInstance(id, type, isMyTravelPlan));
    }

    /**
     * Inner, not static, because it reads mMessages and calls the fragment's isMine, openLink and
     * getResources.
     */
    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            UserMessage userMessage = mMessages.get(position);
            boolean isLink = "order".equals(userMessage.getCustomType()) || "plan".equals(userMessage.getCustomType());
            ((LinearLayout) holder.itemView).setGravity(isMine(userMessage) ? Gravity.END : Gravity.START);
            holder.tvSender.setText(userMessage.getSender().getNickname());
            holder.tvMessage.setText(userMessage.getMessage());
            holder.tvMessage.setTextColor(getResources().getColor(isLink ? R.color.aa_bg_purple_800067 : R.color.aa_text_black_000000));
            // Setting null for plain messages matters because holders are recycled: a holder that
            // once showed a link would otherwise keep opening it.
            holder.itemView.setOnClickListener(isLink ? v -> openLink(userMessage) : null);
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }

        class MessageHolder extends RecyclerView.ViewHolder {
            TextView tvSender, tvMessage;

            MessageHolder(View itemView) {
                super(itemView);
                tvSender = (TextView) itemView.findViewById(R.id.tv_sender);
                tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            }
        }
    }
}
