/*
 * Renders group channels as rows and keeps their order, with the most recently updated channel
 * moved to the top. Each instance owns mChannelList. The static sSavedList is shared by all
 * instances, so save() in one adapter and load() in a new one carry the rows across screens. Click
 * and long-click callbacks are optional and receive the bound channel.
 */
package com.cyvono.wogogo.Function.Fragment.SendBirdChatList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.wogogoUtils.SendBirdUtils.SendBirdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of group channels: title, last message and unread count. The list is kept across screens
 * by save() and load().
 */
public class GroupChannelListAdapter extends RecyclerView.Adapter<GroupChannelListAdapter.ChannelHolder> {

    /**
     * Static, so it outlives any adapter; save replaces its contents and load copies them out.
     */
    private static final List<GroupChannel> sSavedList = new ArrayList<>();

    private Context mContext;
    private List<GroupChannel> mChannelList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(GroupChannel channel);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(GroupChannel channel, int position);
    }

    public GroupChannelListAdapter(Context context) {
        mContext = context;
    }

    public void load() {
        // Copies the saved list, so later edits to this adapter's list leave the saved list
        // unchanged.
        mChannelList = new ArrayList<>(sSavedList);
        notifyDataSetChanged();
    }

    public void save() {
        // Replaces rather than merges, so only the latest saved list is kept.
        sSavedList.clear();
        sSavedList.addAll(mChannelList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public void setGroupChannelList(List<GroupChannel> channelList) {
        // Holds the given list itself, so later edits by the caller show up here.
        mChannelList = channelList;
        notifyDataSetChanged();
    }

    public void addLast(GroupChannel channel) {
        mChannelList.add(channel);
        notifyItemInserted(mChannelList.size() - 1);
    }

    public GroupChannel getItem(int position) {
        return mChannelList.get(position);
    }

    public void remove(int position) {
        // There is no notify call here, so the caller must tell the view of the removal.
        mChannelList.remove(position);
    }

    /**
     * Moves the channel to the top, or inserts it there when it is new to the list.
     */
    public void updateOrInsert(BaseChannel channel) {
        if (!(channel instanceof GroupChannel)) return;
        // Only the first row with the same URL is removed. For example, [A, B, C] with B updated
        // gives [B, A, C], and a new D gives [D, A, B, C].
        for (int i = 0; i < mChannelList.size(); i++) {
            if (mChannelList.get(i).getUrl().equals(channel.getUrl())) {
                mChannelList.remove(i);
                break;
            }
        }
        mChannelList.add(0, (GroupChannel) channel);
        // Uses a whole-list notify, since both a move and an insert shift positions.
        notifyDataSetChanged();
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        GroupChannel channel = mChannelList.get(position);
        holder.tvChannelName.setText(SendBirdHelper.getGroupChannelTitle(channel));
        // Only user messages have text to show; any other last message, or none, leaves the line
        // empty.
        holder.tvLastMessage.setText(channel.getLastMessage() instanceof UserMessage ? ((UserMessage) channel.getLastMessage()).getMessage() : "");
        int unread = channel.getUnreadMessageCount();
        holder.tvUnreadCount.setText(String.valueOf(unread));
        // A zero count hides the badge instead of showing 0.
        holder.tvUnreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) mItemClickListener.onItemClick(channel);
        });
        holder.itemView.setOnLongClickListener(v -> {
            // getAdapterPosition gives the current position after any moves since binding, or -1
            // (NO_POSITION) while an update is pending.
            if (mItemLongClickListener != null) mItemLongClickListener.onItemLongClick(channel, holder.getAdapterPosition());
            // Returning true consumes the long press, so it does not also count as a click.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mChannelList.size();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        TextView tvChannelName, tvLastMessage, tvUnreadCount;

        ChannelHolder(View itemView) {
            super(itemView);
            tvChannelName = (TextView) itemView.findViewById(R.id.tv_channel_name);
            tvLastMessage = (TextView) itemView.findViewById(R.id.tv_last_message);
            tvUnreadCount = (TextView) itemView.findViewById(R.id.tv_unread_count);
        }
    }
}
