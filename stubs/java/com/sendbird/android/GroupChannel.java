// Stand-in for SendBird Android SDK 3.x GroupChannel (not served): group channels of the in-process service with members, distinct reuse, hiding and per-member read state.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GroupChannel extends BaseChannel {
    static final Map<String, GroupChannel> channels = new LinkedHashMap<>();
    private final List<User> members = new ArrayList<>();
    private final Set<String> hiddenFor = new HashSet<>();
    private final Map<String, Long> lastReadIds = new HashMap<>();
    private final long createdSequence = ++sequence;
    private boolean distinct;

    private GroupChannel(String url) {
        super(url);
    }

    public static void createChannelWithUserIds(List<String> userIds, boolean isDistinct, GroupChannelCreateHandler handler) {
        createChannelWithUserIds(userIds, isDistinct, null, null, null, null, handler);
    }

    /**
     * This stub ignores coverUrl, data and customType, unlike the SDK, which stores them on a
     * newly created channel.
     */
    public static void createChannelWithUserIds(List<String> userIds, boolean isDistinct, String name, String coverUrl,
                                                String data, String customType, final GroupChannelCreateHandler handler) {
        User me = SendBird.getCurrentUser();
        if (me == null) {
            SendBird.post(() -> handler.onResult(null, SendBird.notConnected()));
            return;
        }
        Set<String> ids = new HashSet<>(userIds);
        ids.add(me.getUserId());
        GroupChannel channel = null;
        for (GroupChannel c : channels.values()) {
            if (isDistinct && c.distinct && c.memberIds().equals(ids)) {
                channel = c;
            }
        }
        if (channel == null) {
            channel = new GroupChannel("sendbird_group_channel_" + UUID.randomUUID().toString().replace("-", ""));
            for (String id : ids) {
                channel.members.add(SendBird.user(id));
            }
            channel.distinct = isDistinct;
            channel.name = name;
            channels.put(channel.getUrl(), channel);
        }
        final GroupChannel result = channel;
        SendBird.post(() -> handler.onResult(result, null));
    }

    public static void getChannel(String channelUrl, final GroupChannelGetHandler handler) {
        final GroupChannel channel = channels.get(channelUrl);
        final SendBirdException e = SendBird.getCurrentUser() == null ? SendBird.notConnected()
                : channel == null ? new SendBirdException("Channel not found.") : null;
        SendBird.post(() -> handler.onResult(e == null ? channel : null, e));
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    public static void getTotalUnreadMessageCount(final GroupChannelTotalUnreadMessageCountHandler handler) {
        User me = SendBird.getCurrentUser();
        int total = 0;
        for (GroupChannel c : channels.values()) {
            if (me != null && c.hasMember(me)) {
                total += c.getUnreadMessageCount();
            }
        }
        final int count = total;
        SendBird.post(() -> handler.onResult(me == null ? 0 : count, me == null ? SendBird.notConnected() : null));
    }

    Set<String> memberIds() {
        Set<String> ids = new HashSet<>();
        for (User u : members) {
            ids.add(u.getUserId());
        }
        return ids;
    }

    boolean hasMember(User user) {
        return members.contains(user);
    }

    boolean isHiddenFor(User user) {
        return hiddenFor.contains(user.getUserId());
    }

    long lastActivity() {
        BaseMessage last = getLastMessage();
        return last == null ? createdSequence : last.getMessageId();
    }

    @Override
    UserMessage add(User sender, String text, String data, String customType) {
        hiddenFor.clear();
        return super.add(sender, text, data, customType);
    }

    public List<User> getMembers() {
        return new ArrayList<>(members);
    }

    public BaseMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMessageCount() {
        User me = SendBird.getCurrentUser();
        if (me == null) {
            return 0;
        }
        Long lastRead = lastReadIds.get(me.getUserId());
        int count = 0;
        for (BaseMessage m : messages) {
            if ((lastRead == null || m.getMessageId() > lastRead) && !((UserMessage) m).getSender().equals(me)) {
                count++;
            }
        }
        return count;
    }

    public void markAsRead() {
        User me = SendBird.getCurrentUser();
        if (me != null && !messages.isEmpty()) {
            lastReadIds.put(me.getUserId(), getLastMessage().getMessageId());
        }
    }

    public void hide(final GroupChannelHideHandler handler) {
        User me = SendBird.getCurrentUser();
        if (me != null) {
            hiddenFor.add(me.getUserId());
        }
        SendBird.post(() -> handler.onResult(me == null ? SendBird.notConnected() : null));
    }

    /**
     * This stub ignores coverUrl, data and customType, unlike the SDK, which applies them to the
     * channel.
     */
    public void updateChannel(boolean isDistinct, String name, String coverUrl, String data, String customType,
                              final GroupChannelUpdateHandler handler) {
        distinct = isDistinct;
        if (name != null) {
            this.name = name;
        }
        if (handler != null) {
            SendBird.post(() -> handler.onResult(this, null));
        }
    }

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelUpdateHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelHideHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelTotalUnreadMessageCountHandler {
        void onResult(int totalUnreadMessageCount, SendBirdException e);
    }
}
