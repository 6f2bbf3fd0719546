// Stand-in for SendBird Android SDK 3.x GroupChannelListQuery (not served): pages through the current user's visible channels, latest activity first.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelListQuery {
    private static final int LIMIT = 20;
    private boolean includeEmpty = true;
    private int next;

    GroupChannelListQuery() {
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    /**
     * Unlike the SDK, which asks the SendBird server, this stub builds each page from channels
     * held in this process.
     */
    public void next(final GroupChannelListQueryResultHandler handler) {
        User me = SendBird.getCurrentUser();
        if (me == null) {
            SendBird.post(() -> handler.onResult(null, SendBird.notConnected()));
            return;
        }
        List<GroupChannel> mine = new ArrayList<>();
        for (GroupChannel c : GroupChannel.channels.values()) {
            if (c.hasMember(me) && !c.isHiddenFor(me) && (includeEmpty || c.getLastMessage() != null)) {
                mine.add(c);
            }
        }
        mine.sort((a, b) -> Long.compare(b.lastActivity(), a.lastActivity()));
        final List<GroupChannel> page = new ArrayList<>(mine.subList(Math.min(next, mine.size()), Math.min(next + LIMIT, mine.size())));
        next += page.size();
        SendBird.post(() -> handler.onResult(page, null));
    }

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }
}
